/*
 * Stand-in for Minecraft's dedicated server, not the real one: loads the mod on the server side as Forge would,
 * builds a small flat world with one player on it and ticks it, printing what happens.
 * Arguments: [ticks (1200)] [world time to start at (14000, night)] [seed (0)].
 */
package net.minecraft.server.dedicated;

import com.mojang.authlib.GameProfile;
import com.valdedor.skinwalkers.Skinwalkers;
import com.valdedor.skinwalkers.entity.Appearance;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldEventListener;
import net.minecraft.world.World;
import net.minecraft.world.WorldEntitySpawner;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public final class DedicatedServer {

    /**
     * Minecraft's own caps for these types are 70 monsters and 10 creatures, scaled by the number
     * of chunks near players.
     */
    private static final int MONSTER_CAP = 2;
    private static final int CREATURE_CAP = 6;

    private static long tick;

    private DedicatedServer() {
    }

    public static void main(String[] args) {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 1200;
        long startTime = args.length > 1 ? Long.parseLong(args[1]) : 14000L;
        long seed = args.length > 2 ? Long.parseLong(args[2]) : 0L;

        Loader.load(Side.SERVER, new File("run"), Skinwalkers.class);

        Biome plains = new Biome();
        // Minecraft's plains also spawn horses, donkeys and the usual night monsters; here only
        // these five entries, with Minecraft's weights and group sizes.
        plains.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntitySheep.class, 12, 4, 4));
        plains.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntityPig.class, 10, 4, 4));
        plains.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntityChicken.class, 10, 4, 4));
        plains.func_76747_a(EnumCreatureType.CREATURE).add(new Biome.SpawnListEntry(EntityCow.class, 8, 4, 4));
        plains.func_76747_a(EnumCreatureType.MONSTER).add(new Biome.SpawnListEntry(EntityEnderman.class, 10, 1, 4));

        World world = new World(0, plains, false);
        world.rand.setSeed(seed);
        for (int x = -48; x < 48; x++) {
            for (int z = -48; z < 48; z++) {
                world.func_175656_a(new BlockPos(x, 63, z), Blocks.GRASS.func_176223_P());
            }
        }
        world.func_72877_b(startTime);
        world.func_72954_a(new Printer());

        EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(new UUID(seed, 1L), "Steve"));
        player.func_70012_b(0.5, 64.0, 0.5, 0.0F, 0.0F);
        world.func_72838_d(player);

        Map<EntitySkinwalker, String> shapes = new HashMap<>();
        // Ticks run back to back with no 50 ms wait, where Minecraft's server runs 20 ticks a
        // second.
        for (tick = 0; tick < ticks && player.func_70089_S(); tick++) {
            // The player slowly looks around.
            player.field_70177_z += 0.5F;
            // Minecraft's WorldServer.tick runs the spawner itself; here it is called by hand,
            // monsters first, before each world tick.
            WorldEntitySpawner.findChunksForSpawning(world, EnumCreatureType.MONSTER, MONSTER_CAP);
            WorldEntitySpawner.findChunksForSpawning(world, EnumCreatureType.CREATURE, CREATURE_CAP);
            world.tick();
            for (Entity entity : world.loadedEntityList) {
                if (entity instanceof EntitySkinwalker) {
                    String shape = shape((EntitySkinwalker) entity);
                    if (!shape.equals(shapes.put((EntitySkinwalker) entity, shape))) {
                        log("%s now wears %s", entity, shape);
                    }
                }
            }
        }

        System.out.printf("== after %d ticks (world time %d) ==%n", tick, world.func_72820_D());
        for (Entity entity : world.loadedEntityList) {
            if (entity instanceof EntitySkinwalker) {
                EntitySkinwalker skinwalker = (EntitySkinwalker) entity;
                System.out.printf("%s wears %s, target %s, health %.1f%n", skinwalker, shape(skinwalker),
                        skinwalker.func_70638_az(), skinwalker.func_110143_aJ());
            }
        }
        System.out.printf("%s health %.1f%n", player.func_146103_bH().getName(), player.func_110143_aJ());
    }

    /** The disguise's id, or the player whose form it wears, read from its synced appearance. */
    private static String shape(EntitySkinwalker skinwalker) {
        for (EntityDataManager.DataEntry<?> entry : skinwalker.func_184212_Q().func_187231_c()) {
            if (entry.getValue() instanceof NBTTagCompound) {
                NBTTagCompound appearance = (NBTTagCompound) entry.getValue();
                return Appearance.isPlayer(appearance)
                        ? "the form of " + appearance.func_74775_l("Profile").func_74779_i("Name")
                        : String.valueOf(Appearance.mobId(appearance));
            }
        }
        return "nothing";
    }

    private static void log(String format, Object... args) {
        System.out.printf("[%5d] %s%n", tick, String.format(format, args));
    }

    private static final class Printer implements IWorldEventListener {

        @Override
        public void func_184375_a(EntityPlayer except, SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
            log("sound %s (%s) at (%.1f, %.1f, %.1f)", sound, category, x, y, z);
        }

        @Override
        public void func_180442_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            log("particle %s at (%.1f, %.1f, %.1f)", particle, x, y, z);
        }

        @Override
        public void func_180441_b(int breakerId, BlockPos pos, int progress) {
            log("block %s cracked to %d by #%d", pos, progress, breakerId);
        }

        @Override
        public void onEntityState(Entity entity, byte state) {
            log("%s sends status %d", entity, state);
        }

        @Override
        public void onEntityAdded(Entity entity) {
            log("spawned %s", entity);
        }
    }
}
