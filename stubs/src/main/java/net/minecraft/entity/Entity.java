/* Stand-in for Minecraft's Entity, not the real class: no gravity; moves only where the way is open. */
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {

    private static int nextEntityId;

    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70122_E, field_70160_al;
    public float field_70140_Q, field_70141_P;
    public World field_70170_p;
    public Random field_70146_Z;
    public int field_70173_aa;
    protected EntityDataManager field_70180_af;
    protected UUID entityUniqueID;
    public boolean isDead;
    private int entityId = nextEntityId++;
    private boolean invisible;
    private int nextStepDistance = 1;

    public Entity(World world) {
        this.field_70170_p = world;
        // Seeded from the world's generator, unlike Minecraft's Entity, which makes an unseeded
        // Random.
        this.field_70146_Z = world == null ? new Random() : new Random(world.rand.nextLong());
        // Two raw random longs, without the version 4 and variant bits that Minecraft's random
        // UUIDs carry.
        this.entityUniqueID = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
        this.field_70180_af = new EntityDataManager(this);
        this.func_70088_a();
    }

    protected void func_70088_a() {
    }

    public int func_145782_y() {
        return entityId;
    }

    /** The id that a client's copy takes from its server's entity. */
    public void setEntityId(int id) {
        this.entityId = id;
    }

    public UUID func_110124_au() {
        return entityUniqueID;
    }

    public EntityDataManager func_184212_Q() {
        return field_70180_af;
    }

    public void func_184206_a(DataParameter<?> key) {
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70177_z = this.field_70126_B = yaw;
        this.field_70125_A = this.field_70127_C = pitch;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = field_70130_N / 2.0;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half,
                field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    public Vec3d func_174791_d() {
        return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
    }

    public Vec3d func_174824_e(float partialTicks) {
        // partialTicks is ignored here; Minecraft blends in the previous position when it is not
        // 1.
        return func_174791_d().func_72441_c(0, func_70047_e(), 0);
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, 90 faces -x; pitch 90 faces down. */
    public Vec3d func_70676_i(float partialTicks) {
        // partialTicks is ignored here; Minecraft blends in the previous rotation when it is not
        // 1.
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70089_S() {
        return !isDead;
    }

    public void func_70106_y() {
        this.isDead = true;
    }

    public void func_70071_h_() {
        this.field_70169_q = field_70165_t;
        this.field_70167_r = field_70163_u;
        this.field_70166_s = field_70161_v;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        this.field_70141_P = field_70140_Q;
        // Set from the block just below the feet each tick; Minecraft's Entity sets it in move,
        // from whether falling was blocked.
        this.field_70122_E = hasCollisionBox(new BlockPos(field_70165_t, field_70163_u - 0.05, field_70161_v));
        ++this.field_70173_aa;
    }

    /**
     * Moves by the amounts unless a block with a collision box stands at the new feet or head; a walk plays
     * a step sound on each block's worth of distance. Returns whether it moved.
     */
    public boolean move(double dx, double dy, double dz) {
        double x = field_70165_t + dx;
        double y = field_70163_u + dy;
        double z = field_70161_v + dz;
        // Only two points are tested and the whole move is refused; Minecraft's Entity clips the
        // motion against each box it meets and slides along them.
        if (hasCollisionBox(new BlockPos(x, y, z)) || hasCollisionBox(new BlockPos(x, y + func_70047_e(), z))) {
            return false;
        }
        func_70107_b(x, y, z);
        this.field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
        if (field_70140_Q > nextStepDistance) {
            nextStepDistance = (int) field_70140_Q + 1;
            BlockPos below = new BlockPos(x, y - 0.2, z);
            Block block = field_70170_p.func_180495_p(below).func_177230_c();
            if (block != Blocks.AIR && !block.material.func_76224_d()) {
                func_180429_a(below, block);
            }
        }
        return true;
    }

    private boolean hasCollisionBox(BlockPos pos) {
        return field_70170_p.func_180495_p(pos).func_185890_d(field_70170_p, pos) != Block.field_185506_k;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70103_a(byte id) {
    }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        if (!func_174814_R()) {
            field_70170_p.playSound(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
        }
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.NEUTRAL;
    }

    /** Nothing silences an entity here. */
    public boolean func_174814_R() {
        return false;
    }

    protected void func_180429_a(BlockPos pos, Block block) {
        IBlockState state = block.func_176223_P();
        SoundType type = block.getSoundType(state, field_70170_p, pos, this);
        func_184185_a(type.getStepSound(), type.func_185843_a() * 0.15F, type.func_185847_b());
    }

    protected SoundEvent func_184184_Z() {
        return SoundEvents.field_187549_bG;
    }

    protected SoundEvent func_184181_aa() {
        return SoundEvents.field_187547_bF;
    }

    public boolean func_184207_aI() {
        return false;
    }

    public void func_82142_c(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean func_82150_aj() {
        return invisible;
    }

    /** writeWithoutTypeId: what the entity's own class writes. */
    public NBTTagCompound func_189511_e(NBTTagCompound compound) {
        // Minecraft's Entity also writes position, motion, rotation, UUID and its other common
        // fields here.
        func_70014_b(compound);
        return compound;
    }

    /** readFromNBT: what the tag lacks stays as it was. */
    public void func_70020_e(NBTTagCompound compound) {
        func_70037_a(compound);
    }

    protected void func_70014_b(NBTTagCompound compound) {
    }

    protected void func_70037_a(NBTTagCompound compound) {
    }

    @Override
    public String toString() {
        return String.format("%s#%d(%.1f, %.1f, %.1f)", getClass().getSimpleName(), entityId, field_70165_t, field_70163_u, field_70161_v);
    }
}
