/* Stand-in for Forge's WorldEvent, not the real class. */
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event {
    private final World world;

    public WorldEvent(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Not cancelable here, unlike Forge, where PotentialSpawns is cancelable; this stub's Event
     * keeps no canceled state.
     */
    public static class PotentialSpawns extends WorldEvent {
        private final EnumCreatureType type;
        private final BlockPos pos;
        private final List<Biome.SpawnListEntry> list;

        /** The list is the one handed in, which handlers change in place. */
        public PotentialSpawns(World world, EnumCreatureType type, BlockPos pos, List<Biome.SpawnListEntry> list) {
            super(world);
            this.type = type;
            this.pos = pos;
            this.list = list;
        }

        public EnumCreatureType getType() {
            return type;
        }

        public BlockPos getPos() {
            return pos;
        }

        public List<Biome.SpawnListEntry> getList() {
            return list;
        }
    }
}
