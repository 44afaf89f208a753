/* Stand-in for Forge's FMLLoadCompleteEvent, not the real class. */
package net.minecraftforge.fml.common.event;

public class FMLLoadCompleteEvent {
}
