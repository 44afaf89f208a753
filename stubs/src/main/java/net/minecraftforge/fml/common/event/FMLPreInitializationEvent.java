/* Stand-in for Forge's FMLPreInitializationEvent, not the real class. */
package net.minecraftforge.fml.common.event;

/**
 * Has none of Forge's accessors, such as getModLog.
 */
public class FMLPreInitializationEvent {
}
