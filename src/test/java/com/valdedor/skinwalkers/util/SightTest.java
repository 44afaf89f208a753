/*
 * Tests Sight and HandBreaking: line of sight through world blocks, the order in which a segment
 * visits blocks, aim checks against a padded box, and breaking strength from hardness and a tool
 * flag.
 */
package com.valdedor.skinwalkers.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valdedor.skinwalkers.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class SightTest {

    @Test
    void seesThroughAirAndGlassButNotStone() {
        Game game = new Game(Side.SERVER);
        Vec3d from = new Vec3d(0.5, 65.5, 0.5);
        Vec3d to = new Vec3d(0.5, 65.5, 8.5);
        assertTrue(Sight.canSee(game.world, from, to));
        // Glass at z 4 on the path still lets the line through.
        game.world.func_175656_a(new BlockPos(0, 65, 4), Blocks.GLASS.func_176223_P());
        assertTrue(Sight.canSee(game.world, from, to));
        // Stone at z 5 blocks the line to z 8.5, but not a target at z 4.9, which ends inside
        // block 4 before the stone.
        game.world.func_175656_a(new BlockPos(0, 65, 5), Blocks.STONE.func_176223_P());
        assertFalse(Sight.canSee(game.world, from, to));
        assertTrue(Sight.canSee(game.world, from, new Vec3d(0.5, 65.5, 4.9)));
        // Swapping the stone for water clears the line again, so liquid does not block sight.
        game.world.func_175656_a(new BlockPos(0, 65, 5), Blocks.WATER.func_176223_P());
        assertTrue(Sight.canSee(game.world, from, to));
    }

    @Test
    void walksEveryBlockTheLineCrossesInOrder() {
        List<BlockPos> visited = new ArrayList<>();
        // ArrayList.add always returns true, so the callback always returns false, the walk never
        // stops early and traverse returns true. Direction (2,0,1): x crosses 1 at t 0.25, z
        // crosses 1 at t 0.5 and x crosses 2 at t 0.75, giving the four blocks below.
        assertTrue(Sight.traverse(new Vec3d(0.5, 0.5, 0.5), new Vec3d(2.5, 0.5, 1.5), pos -> !visited.add(new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()))));
        assertEquals(Arrays.asList(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0), new BlockPos(1, 0, 1), new BlockPos(2, 0, 1)), visited);
        visited.clear();
        // Walking down from y 3, y 3 and y 2 are added; at y 1 the callback returns true, which
        // stops the walk and makes traverse return false.
        assertFalse(Sight.traverse(new Vec3d(0.5, 3.5, 0.5), new Vec3d(0.5, 0.5, 0.5), pos -> pos.func_177956_o() == 1 || !visited.add(pos)));
        assertEquals(2, visited.size());
    }

    @Test
    void aimCountsWithinAPaddingThatGrowsWithDistance() {
        // lookTarget pads the box: minX goes from -0.3 to -0.9 and maxY from 1.8 to 2.0.
        AxisAlignedBB box = Sight.lookTarget(new AxisAlignedBB(-0.3, 0, 10, 0.3, 1.8, 10.6));
        assertEquals(-0.9, box.field_72340_a, 1e-9);
        assertEquals(2.0, box.field_72337_e, 1e-9);
        Vec3d ahead = new Vec3d(0, 0, 1);
        assertTrue(Sight.isAimedAt(new Vec3d(0, 1, 0), ahead, box));
        // An eye 1.2 to the side, looking straight along z, misses the padded box 10 blocks ahead.
        assertFalse(Sight.isAimedAt(new Vec3d(1.2, 1, 0), ahead, box));
        // The same box 40 blocks further out is hit from that eye, so the allowed miss grows with
        // distance.
        AxisAlignedBB far = box.offset(0, 0, 40);
        assertTrue(Sight.isAimedAt(new Vec3d(1.2, 1, 0), ahead, far));
        // An eye at z 10.3, inside the box's z range of 10 to 10.6, counts as aimed even when
        // looking away from most of it.
        assertTrue(Sight.isAimedAt(new Vec3d(0, 1, 10.3), new Vec3d(0, 0, -1), box));
    }

    @Test
    void handBreakingStrengthFollowsHardnessAndTool() {
        // Negative hardness gives 0 and zero hardness gives 1, whatever the flag.
        assertEquals(0.0F, HandBreaking.strength(-1.0F, true));
        assertEquals(1.0F, HandBreaking.strength(0.0F, false));
        // 0.6 with true gives 1/(0.6*30) = 1/18, and 1.5 with false gives 1/(1.5*100) = 1/150.
        assertEquals(1.0F / 18.0F, HandBreaking.strength(0.6F, true), 1e-6F);
        assertEquals(1.0F / 150.0F, HandBreaking.strength(1.5F, false), 1e-6F);
        // The block-state form for stone must match hardness 1.5 with false, with null as its
        // second argument.
        assertEquals(HandBreaking.strength(1.5F, false), HandBreaking.strength(Blocks.STONE.func_176223_P(), null, new BlockPos(0, 0, 0)));
        // isBroken leaves room for float error: 0.99995 counts as broken, 0.999 does not.
        assertTrue(HandBreaking.isBroken(0.99995F));
        assertFalse(HandBreaking.isBroken(0.999F));
    }
}
