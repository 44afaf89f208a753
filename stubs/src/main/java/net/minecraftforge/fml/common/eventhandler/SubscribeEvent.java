/* Stand-in for Forge's SubscribeEvent, not the real annotation. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

/**
 * No priority or receiveCanceled, unlike Forge's annotation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
}
