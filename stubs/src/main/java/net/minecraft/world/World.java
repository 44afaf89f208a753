/* Stand-in for Minecraft's World, not the real class: one biome, blocks kept in a map, entities ticked in order. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {

    /** isRemote: a client's copy of the world. */
    public final boolean field_72995_K;
    /** playerEntities. */
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    /** provider. */
    public final WorldProvider field_73011_w;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final Random rand = new Random();

    private final Biome biome;
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final List<IWorldEventListener> listeners = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private long worldTime;
    private int topY;

    public World(int dimension, Biome biome, boolean isRemote) {
        this.field_72995_K = isRemote;
        this.field_73011_w = new WorldProvider(dimension);
        this.biome = biome;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.func_176223_P() : state;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.func_177230_c() == Blocks.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.toImmutable(), state);
            topY = Math.max(topY, pos.func_177956_o());
        }
        return true;
    }

    /** Inside the world's height. */
    public boolean func_175667_e(BlockPos pos) {
        // Every column counts as loaded in this stub; Minecraft also requires a loaded chunk and a
        // position within the world border.
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256;
    }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        // The dropBlock flag is ignored, and no break sound or particles are sent, unlike
        // Minecraft, which plays both and can drop the block.
        if (func_180495_p(pos).func_177230_c() == Blocks.AIR) {
            return false;
        }
        return func_175656_a(pos, Blocks.AIR.func_176223_P());
    }

    /** getHeight: the first open block above the column's highest solid or liquid one. */
    public BlockPos func_175725_q(BlockPos pos) {
        for (int y = topY; y >= 0; y--) {
            BlockPos at = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
            if (func_180495_p(at).func_177230_c() != Blocks.AIR) {
                return at.func_177984_a();
            }
        }
        return new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p());
    }

    public Biome func_180494_b(BlockPos pos) {
        return biome;
    }

    public DifficultyInstance func_175649_E(BlockPos pos) {
        // A fresh instance regardless of the position; Minecraft derives it from the difficulty
        // setting, the time and the chunk's inhabited time.
        return new DifficultyInstance();
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public long func_72820_D() {
        return worldTime;
    }

    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    /** Day runs from dawn (0) to dusk (13000). */
    public boolean func_72935_r() {
        // Only the time of day counts here; Minecraft judges day by sky light, so rain or thunder
        // can make it night earlier.
        return worldTime % 24000L < 13000L;
    }

    public void func_72954_a(IWorldEventListener listener) {
        listeners.add(listener);
    }

    public void func_184133_a(@Nullable EntityPlayer except, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        playSound(except, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(@Nullable EntityPlayer except, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        listeners.forEach(l -> l.func_184375_a(except, sound, category, x, y, z, volume, pitch));
    }

    public void func_175688_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        // The int parameters reach no listener here; Minecraft passes them on to each one.
        listeners.forEach(l -> l.func_180442_a(particle, x, y, z, xSpeed, ySpeed, zSpeed));
    }

    public void func_175715_c(int breakerId, BlockPos pos, int progress) {
        listeners.forEach(l -> l.func_180441_b(breakerId, pos, progress));
    }

    public void func_72960_a(Entity entity, byte state) {
        listeners.forEach(l -> l.onEntityState(entity, state));
    }

    /** spawnEntity: Forge hears of it first, then the world holds and ticks it. */
    public boolean func_72838_d(Entity entity) {
        // The event's result is ignored, so a cancelled join still adds the entity, where Forge's
        // World would refuse it and return false.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            field_73010_i.add((EntityPlayer) entity);
        }
        listeners.forEach(l -> l.onEntityAdded(entity));
        return true;
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : loadedEntityList) {
            if (type.isInstance(entity) && !entity.isDead && entity.func_174813_aQ().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** One game tick: time moves on, each entity updates, the dead are removed. */
    public void tick() {
        ++worldTime;
        for (Entity entity : new ArrayList<>(loadedEntityList)) {
            if (!entity.isDead) {
                entity.field_70142_S = entity.field_70165_t;
                entity.field_70137_T = entity.field_70163_u;
                entity.field_70136_U = entity.field_70161_v;
                entity.func_70071_h_();
            }
        }
        loadedEntityList.removeIf(entity -> entity.isDead);
        field_73010_i.removeIf(entity -> entity.isDead);
    }
}
