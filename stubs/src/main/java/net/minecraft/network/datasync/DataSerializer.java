/* Stand-in for Minecraft's DataSerializer, not the real class: no wire format, only copies. */
package net.minecraft.network.datasync;

public interface DataSerializer<T> {

    /** A copy that a client may hold without sharing the server's object. */
    T copyValue(T value);
}
