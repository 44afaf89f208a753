/*
 * Test fixture that loads the mod through Forge's Loader in a fresh temporary folder, optionally
 * writing config lines first, then builds the world on a shared biome and puts the player in it.
 * Tests spawn skinwalkers with skinwalker(), move things with put() and lookAt(), and advance time
 * with tick(). Then they read the four lists this class fills while it is registered as the
 * world's listener: sounds, particles, block cracks and entity state bytes. The world's random is
 * seeded with 1 before anything spawns, so spawning and random choices repeat from run to run.
 */
package com.valdedor.skinwalkers;

import com.mojang.authlib.GameProfile;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldEventListener;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod loaded as Forge loads it, in a fresh game folder, and a small stone-floored world at night (a full moon)
 * whose biome holds cows and endermen, with the player Steve at the origin looking south (+z). The world's
 * listener records what it tells clients.
 */
public class Game implements IWorldEventListener {

    /**
     * Registry name of the skinwalker entity; used both to build one through EntityList and to
     * look up its registry entry.
     */
    public static final ResourceLocation SKINWALKER = new ResourceLocation("skinwalkers", "skinwalker");

    /**
     * New for each Game, so no config from an earlier test is seen; Loader reads
     * config/skinwalkers.cfg from it, and SettingsTest reads back what the mod saved there.
     */
    public final File folder;
    /**
     * The world is built on this biome; tests add to or clear its spawn lists after construction,
     * and later spawn and disguise picks see those changes.
     */
    public final Biome biome = new Biome();
    public final World world;
    public final EntityPlayerMP player;
    /** "name category" of each sound played. */
    public final List<String> sounds = new ArrayList<>();
    /**
     * Each particle type the world reports, in order, with position and speed dropped.
     */
    public final List<EnumParticleTypes> particles = new ArrayList<>();
    /** "x,y,z:progress" of each crack shown. */
    public final List<String> cracks = new ArrayList<>();
    /**
     * Each entity state byte the world broadcasts, for any entity; tests look for particular
     * values such as 70 and 71.
     */
    public final List<Byte> states = new ArrayList<>();

    /** Loads the mod on the side, with these lines in config/skinwalkers.cfg, and builds the world. */
    public Game(Side side, String... config) {
        // Dimension 0 unless a test asks for another.
        this(side, 0, config);
    }

    public Game(Side side, int dimension, String... config) {
        // An IOException is rethrown unchecked, so Game can be built in a field initialiser and in
        // tests without a throws clause.
        try {
            folder = Files.createTempDirectory("game").toFile();
            // With no config lines no file is written, so the mod starts from its own defaults and
            // writes the file itself; SettingsTest reads such a file back.
            if (config.length > 0) {
                new File(folder, "config").mkdirs();
                Files.write(new File(folder, "config/skinwalkers.cfg").toPath(), Arrays.asList(config));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Loading comes before the world exists, so config, registries and proxy are in place
        // before any entity is built.
        Loader.load(side, folder, Skinwalkers.class);
        // Cows become the only creature and endermen the only monster; disguises are drawn from
        // creatures, and the spawn handler adds skinwalkers where endermen spawn.
        biome.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntityCow.class, 8, 4, 4));
        biome.func_76747_a(EnumCreatureType.MONSTER).add(new Biome.SpawnListEntry(EntityEnderman.class, 10, 1, 4));
        world = new World(dimension, biome, false);
        // Seeded after the world is built and before any spawn or random choice.
        world.rand.setSeed(1L);
        // Registers this Game as a listener, so the overrides at the end of the class start
        // filling the lists.
        world.func_72954_a(this);
        // The floor covers x and z from -24 to 24 at y 63, 49 by 49 blocks, so an entity put at y
        // 64 stands on it.
        fill(-24, 63, -24, 24, 63, 24, Blocks.STONE.func_176223_P());
        world.func_72877_b(14000L);
        player = new EntityPlayerMP(world, new GameProfile(new UUID(7L, 7L), "Steve"));
        put(player, 0.5, 0.5);
        world.func_72838_d(player);
    }

    /**
     * Both corners are inclusive and each range must run low to high; with x1 > x2 nothing is
     * placed. fill(-3, 64, 3, 3, 65, 3, s) places 7 x 1 x 2 = 14 blocks.
     */
    public void fill(int x1, int y1, int z1, int x2, int y2, int z2, IBlockState state) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) {
                    world.func_175656_a(new BlockPos(x, y, z), state);
                }
            }
        }
    }

    /**
     * Always y 64, on top of the floor, with both rotation arguments zero.
     */
    public static void put(Entity entity, double x, double z) {
        entity.func_70012_b(x, 64.0, z, 0.0F, 0.0F);
    }

    /** A skinwalker spawned as natural spawning does it. */
    public EntitySkinwalker skinwalker(double x, double z) {
        // Built from its registry name, as LoadingTest also checks, rather than by calling a
        // constructor.
        EntitySkinwalker skinwalker = (EntitySkinwalker) EntityList.func_188429_b(SKINWALKER, world);
        put(skinwalker, x, z);
        // Done before the entity joins the world, with a null second argument; tests read its
        // first disguise as soon as this method returns.
        skinwalker.func_180482_a(world.func_175649_E(new BlockPos(skinwalker)), null);
        world.func_72838_d(skinwalker);
        return skinwalker;
    }

    /**
     * One world tick per step; the one-second gaze and redisguise times configured in other tests
     * take 20 of these.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    /** Turns the entity to look at the middle of the target's body. */
    public static void lookAt(Entity viewer, Entity target) {
        // Yaw is atan2(dz, dx) in degrees minus 90. A target straight south (dx 0, dz 5) gives 90
        // - 90 = 0, the rotation put() leaves; a target due east (dx 10, dz 0) gives -90.
        double dx = target.field_70165_t - viewer.field_70165_t;
        // Measured from the viewer's eye height to half the target's height above its feet; a
        // positive dy gives a negative pitch, so looking up is negative.
        double dy = target.field_70163_u + target.field_70131_O / 2.0 - viewer.field_70163_u - viewer.func_70047_e();
        double dz = target.field_70161_v - viewer.field_70161_v;
        viewer.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        viewer.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    public static NBTTagCompound appearance(EntitySkinwalker skinwalker) {
        // Saves the whole entity into a new compound and returns only its Appearance child;
        // Appearance.mobId and isPlayer parse that child in the tests.
        return skinwalker.func_189511_e(new NBTTagCompound()).func_74775_l("Appearance");
    }

    public boolean heard(String sound) {
        // The sound path must be followed by a space, so heard("entity.skinwalker.shift") does not
        // match a recorded "entity.skinwalker.shift_layer ..." entry.
        return sounds.stream().anyMatch(s -> s.startsWith(sound + " "));
    }

    @Override
    public void func_184375_a(EntityPlayer except, SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        // Keeps only the path of the sound's name, without its namespace; position, volume and
        // pitch are dropped.
        sounds.add(sound.getSoundName().getPath() + " " + category);
    }

    @Override
    public void func_180442_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    @Override
    public void func_180441_b(int breakerId, BlockPos pos, int progress) {
        // Progress is recorded as given, including -1, which HuntTest expects once a block's
        // cracks go.
        cracks.add(pos.func_177958_n() + "," + pos.func_177956_o() + "," + pos.func_177952_p() + ":" + progress);
    }

    @Override
    public void onEntityState(Entity entity, byte state) {
        states.add(state);
    }
}
