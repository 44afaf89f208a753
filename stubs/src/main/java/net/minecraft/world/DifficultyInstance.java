/* Stand-in for Minecraft's DifficultyInstance, not the real class: every place is equally hard. */
package net.minecraft.world;

/**
 * Has no methods, unlike Minecraft's class.
 */
public class DifficultyInstance {
}
