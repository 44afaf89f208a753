/* Stand-in for Minecraft's WorldEntitySpawner, not the real class: one try at a group near a player. */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public final class WorldEntitySpawner {

    private WorldEntitySpawner() {
    }

    /**
     * Tries once to spawn a group of the type on the surface 8 to 24 blocks from a player, unless the world
     * already holds {@code cap} of that type. Returns how many spawned.
     */
    public static int findChunksForSpawning(World world, EnumCreatureType type, int cap) {
        Random rand = world.rand;
        // A fixed world-wide count in this stub; Minecraft scales each type's cap with the chunks
        // loaded around players.
        if (world.field_73010_i.isEmpty()
                || world.loadedEntityList.stream().filter(type.getCreatureClass()::isInstance).count() >= cap) {
            return 0;
        }
        EntityPlayer player = world.field_73010_i.get(rand.nextInt(world.field_73010_i.size()));
        double angle = rand.nextDouble() * Math.PI * 2.0;
        // A group may start 8 blocks from the player here; Minecraft spawns nothing within 24
        // blocks of a player.
        double distance = 8.0 + rand.nextDouble() * 16.0;
        BlockPos pos = world.func_175725_q(new BlockPos(player.field_70165_t + Math.cos(angle) * distance, 0, player.field_70161_v + Math.sin(angle) * distance));

        List<Biome.SpawnListEntry> list = new ArrayList<>(world.func_180494_b(pos).func_76747_a(type));
        MinecraftForge.EVENT_BUS.post(new WorldEvent.PotentialSpawns(world, type, pos, list));
        Biome.SpawnListEntry entry = pick(list, rand);
        if (entry == null) {
            return 0;
        }

        int spawned = 0;
        int count = entry.minGroupCount + rand.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
        for (int i = 0; i < count; i++) {
            BlockPos at = world.func_175725_q(pos.func_177972_a(EnumFacing.values()[2 + rand.nextInt(4)]));
            if (!canSpawnAt(EntitySpawnPlacementRegistry.getPlacementTypeForEntity(entry.field_76300_b), world, at)) {
                continue;
            }
            EntityLiving entity = (EntityLiving) EntityList.newEntity(entry.field_76300_b, world);
            entity.func_70012_b(at.func_177958_n() + 0.5, at.func_177956_o(), at.func_177952_p() + 0.5, rand.nextFloat() * 360.0F, 0.0F);
            // No Forge CheckSpawn event is posted here, unlike Minecraft's spawner under Forge,
            // where a handler can allow or deny the spawn.
            if (entity.func_70601_bi()) {
                entity.func_180482_a(world.func_175649_E(at), null);
                if (world.func_72838_d(entity)) {
                    ++spawned;
                }
            }
        }
        return spawned;
    }

    private static Biome.SpawnListEntry pick(List<Biome.SpawnListEntry> list, Random rand) {
        int total = 0;
        for (Biome.SpawnListEntry entry : list) {
            total += entry.field_76292_a;
        }
        if (total <= 0) {
            return null;
        }
        int roll = rand.nextInt(total);
        for (Biome.SpawnListEntry entry : list) {
            roll -= entry.field_76292_a;
            if (roll < 0) {
                return entry;
            }
        }
        return null;
    }

    /** On the ground: a solid floor below and room for a body; in water: water at both. */
    private static boolean canSpawnAt(EntityLiving.SpawnPlacementType placement, World world, BlockPos pos) {
        if (placement == EntityLiving.SpawnPlacementType.IN_WATER) {
            return world.func_180495_p(pos).func_185904_a().func_76224_d() && world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76224_d();
        }
        return world.func_180495_p(pos.func_177977_b()).isSideSolid(world, pos.func_177977_b(), EnumFacing.UP)
                && world.func_180495_p(pos).func_185890_d(world, pos) == null
                && world.func_180495_p(pos.func_177984_a()).func_185890_d(world, pos.func_177984_a()) == null;
    }
}
