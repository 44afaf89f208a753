/*
 * Tests how a skinwalker chooses and wears a disguise. Natural spawning with a raised full-moon
 * weight brings one in dressed as an allowed biome creature, taking on that creature's size.
 * Disguises.pick draws by spawn weight, never returns the mob it is told to avoid, and uses a
 * fallback list when the biome has no creatures. A cooldown controls when it changes shape, with
 * its sounds and a state byte. Saved data restores the disguise and cooldown. Appearance.create
 * returns null for a mob that throws when built and for a player profile without an id.
 */
package com.valdedor.skinwalkers.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.Game;
import com.valdedor.skinwalkers.client.PlayerDouble;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldEntitySpawner;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class DisguiseTest {

    /**
     * The ids accepted when the biome has no creature; one test swaps them through config for two
     * monsters.
     */
    private static final List<String> FALLBACKS = Arrays.asList("minecraft:cow", "minecraft:pig", "minecraft:sheep", "minecraft:chicken");
    private static final ResourceLocation SHEEP = new ResourceLocation("sheep");

    @Test
    void spawnsNaturallyInAnAllowedDisguiseFromTheBiomeAndTakesItsShape() {
        // The fixture's night world with full-moon factor 10 makes a natural skinwalker likely
        // within the 50 spawning rounds below.
        Game game = new Game(Side.SERVER, "spawning.fullMoonWeightFactor=10.0");
        // A villager of weight 1000 outweighs the cow's 8, yet the skinwalker must still come out
        // a cow, so villagers are not an allowed disguise.
        game.biome.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntityVillager.class, 1000, 1, 1));
        EntitySkinwalker skinwalker = null;
        // Stops at the first round in which any skinwalker is in the world; if none spawns in 50
        // rounds, skinwalker stays null and the next assertion throws.
        for (int i = 0; i < 50 && skinwalker == null; i++) {
            WorldEntitySpawner.findChunksForSpawning(game.world, EnumCreatureType.MONSTER, 50);
            skinwalker = (EntitySkinwalker) game.world.loadedEntityList.stream().filter(EntitySkinwalker.class::isInstance).findFirst().orElse(null);
        }
        assertTrue(skinwalker.getDisguise() instanceof EntityCow);
        // Width, height and eye height are all the cow's.
        assertEquals(0.9F, skinwalker.field_70130_N);
        assertEquals(1.4F, skinwalker.field_70131_O);
        assertEquals(skinwalker.getDisguise().func_70047_e(), skinwalker.func_70047_e());

        game.biome.func_76747_a(EnumCreatureType.CREATURE).clear();
        // With every creature gone, a freshly spawned one must wear a fallback.
        assertTrue(FALLBACKS.contains(Appearance.mobId(Game.appearance(game.skinwalker(0.5, 5.5))).toString()));
    }

    @Test
    void picksByWeightOnlyUsableMobsAndNeverTheOneToAvoid() {
        Game game = new Game(Side.SERVER);
        List<Biome.SpawnListEntry> creatures = game.biome.func_76747_a(EnumCreatureType.CREATURE);
        // Sheep at weight 92 against the cow's 8 should make about 92 of 100 unrestricted picks
        // sheep, hence the window of 81 to 99.
        creatures.add(new Biome.SpawnListEntry(EntitySheep.class, 92, 4, 4));
        Random rand = new Random(1L);
        BlockPos pos = new BlockPos(0, 64, 0);
        int sheep = 0;
        for (int i = 0; i < 100; i++) {
            sheep += SHEEP.equals(Disguises.pick(game.world, pos, null, rand)) ? 1 : 0;
            // Told to avoid sheep, pick must not return sheep even though it is the heavier entry.
            assertNotEquals(SHEEP, Disguises.pick(game.world, pos, SHEEP, rand));
        }
        assertTrue(sheep > 80 && sheep < 100, "sheep " + sheep);
        creatures.clear();
        assertTrue(FALLBACKS.contains(Disguises.pick(game.world, pos, null, rand).toString()));

        // With only enderman and zombie as fallbacks and no creatures, pick returns null, yet a
        // spawned skinwalker is still expected to wear a cow.
        game = new Game(Side.SERVER, "behaviour.fallbackDisguises=minecraft:enderman,minecraft:zombie");
        game.biome.func_76747_a(EnumCreatureType.CREATURE).clear();
        assertNull(Disguises.pick(game.world, pos, null, rand));
        assertTrue(game.skinwalker(0.5, 5.5).getDisguise() instanceof EntityCow);
    }

    @Test
    void shapeshiftsOnceTheCooldownIsOverIntoAnotherDisguiseWithItsSounds() {
        Game game = new Game(Side.SERVER, "behaviour.shapeshiftCooldownSeconds=1");
        game.world.func_72877_b(1000L);
        // Pitch -90 looks straight up, so the player's gaze cannot reveal the skinwalker while the
        // test waits for a shapeshift.
        game.player.field_70125_A = -90.0F;
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        ResourceLocation first = Appearance.mobId(Game.appearance(skinwalker));
        int ticks = 0;
        // Ticks until the worn mob id changes, up to 10000; with a one-second cooldown the change
        // must not come within 20 ticks.
        while (first.equals(Appearance.mobId(Game.appearance(skinwalker))) && ticks++ < 10000) {
            game.tick(1);
        }
        assertTrue(ticks > 20 && ticks < 10000, "ticks " + ticks);
        assertTrue(game.heard("entity.skinwalker.shift") && game.heard("entity.skinwalker.shift_layer"));
        assertTrue(game.states.contains((byte) 71));
    }

    @Test
    void aLoadedOneWearsItsSavedDisguiseAndCooldown() {
        Game game = new Game(Side.SERVER);
        game.world.func_72877_b(1000L);
        // Sheep replace the cow as the only creature, so the first disguise has a fleece colour to
        // compare.
        game.biome.func_76747_a(EnumCreatureType.CREATURE).set(0, new Biome.SpawnListEntry(EntitySheep.class, 12, 4, 4));
        EntitySkinwalker skinwalker = game.skinwalker(0.5, 5.5);
        // After five ticks, the saved cooldown must survive loading unchanged, as the 995 check
        // shows.
        game.tick(5);
        NBTTagCompound saved = skinwalker.func_189511_e(new NBTTagCompound());

        EntitySkinwalker loaded = (EntitySkinwalker) EntityList.func_188429_b(Game.SKINWALKER, game.world);
        loaded.func_70020_e(saved);
        assertEquals(((EntitySheep) skinwalker.getDisguise()).getFleeceColor(), ((EntitySheep) loaded.getDisguise()).getFleeceColor());
        // 1.3 is the sheep's height, taken on load with no spawn call.
        assertEquals(1.3F, loaded.field_70131_O);
        assertEquals(995, loaded.func_189511_e(new NBTTagCompound()).func_74762_e("ShapeshiftCooldown"));
    }

    @Test
    void aMobThatFailsToBuildOrAPlayerWithoutAnIdWearsNothing() {
        Game game = new Game(Side.CLIENT);
        // Registers a mob whose constructor throws, so Appearance.create meets a failing build.
        ForgeRegistries.ENTITIES.register(new EntityEntry(Broken.class).setRegistryName(new ResourceLocation("test", "broken")));
        NBTTagCompound mob = new NBTTagCompound();
        mob.func_74778_a("Kind", "mob");
        mob.func_74778_a("Id", "test:broken");
        // The failure must come back as null, not as an exception.
        assertNull(Appearance.create(game.world, mob));

        // The player cases use a World built with the flag true, like ClientTest's client world.
        World client = new World(0, game.biome, true);
        NBTTagCompound player = new NBTTagCompound();
        player.func_74778_a("Kind", "player");
        NBTTagCompound profile = new NBTTagCompound();
        profile.func_74778_a("Name", "Steve");
        player.func_74782_a("Profile", profile);
        // A profile with only a name gives null.
        assertNull(Appearance.create(client, player));
        // With an id added, the same compound must give a PlayerDouble; this string is the UUID
        // (7, 7) that Game gives Steve.
        profile.func_74778_a("Id", "00000000-0000-0007-0000-000000000007");
        assertTrue(Appearance.create(client, player) instanceof PlayerDouble);
    }

    /**
     * A cow subclass that throws right after its super constructor, so each attempt to build one
     * fails.
     */
    public static class Broken extends EntityCow {

        public Broken(World world) {
            super(world);
            throw new IllegalStateException("broken");
        }
    }
}
