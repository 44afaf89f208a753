/* Stand-in for Forge's Event, not the real class. */
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
