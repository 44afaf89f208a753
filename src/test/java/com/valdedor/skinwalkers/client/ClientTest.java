/*
 * Tests how a skinwalker appears on the client. The twin helper puts a copy into a separate World
 * built with the flag true, giving it the server entity's id and position. It copies over all
 * func_184212_Q entries once. It then copies them again and replays the byte on every state the
 * server world broadcasts for that skinwalker. Tests render the copy and check the disguise's type
 * and size, the shadow, the head turn toward the viewer, and the player double's skin and model.
 * They also check how the double's cape trails the body and how many smoke particles appear.
 */
package com.valdedor.skinwalkers.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.valdedor.skinwalkers.Game;
import com.valdedor.skinwalkers.entity.EntitySkinwalker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorldEventListener;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class ClientTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets fresh worlds and
     * lists.
     */
    private final Game game = new Game(Side.CLIENT);
    /**
     * Shares the server game's biome; the copies made by twin live here.
     */
    private final World client = new World(0, game.biome, true);
    /**
     * Stays empty unless a test registers a listener that adds the client world's particles to it.
     */
    private final List<EnumParticleTypes> smoke = new ArrayList<>();

    /** The client's copy of a server skinwalker, kept in step as the network would keep it. */
    private EntitySkinwalker twin(EntitySkinwalker server) {
        EntitySkinwalker twin = (EntitySkinwalker) EntityList.func_188429_b(Game.SKINWALKER, client);
        // Same entity id as the server entity, as the network would give it.
        twin.setEntityId(server.func_145782_y());
        Game.put(twin, server.field_70165_t, server.field_70161_v);
        client.func_72838_d(twin);
        // Copies every entry now, because the listener below only copies again when a state is
        // broadcast.
        twin.func_184212_Q().func_187218_a(server.func_184212_Q().func_187231_c());
        // The copy's values are refreshed before the byte is replayed, so the state handler on the
        // client already sees the new appearance data.
        game.world.func_72954_a(new IWorldEventListener() {
            @Override
            public void onEntityState(Entity entity, byte state) {
                if (entity == server) {
                    twin.func_184212_Q().func_187218_a(server.func_184212_Q().func_187231_c());
                    twin.func_70103_a(state);
                }
            }
        });
        return twin;
    }

    private static float shadow(Render<?> render) throws ReflectiveOperationException {
        // Read by reflection because the field is not public; a missing field makes
        // getDeclaredField throw, failing the test.
        Field field = Render.class.getDeclaredField("field_76989_e");
        field.setAccessible(true);
        return field.getFloat(render);
    }

    @Test
    void aClientSkinwalkerWearsTheServersDisguiseDrawnByItsRendererFacingItsPrey() throws ReflectiveOperationException {
        // The same 1000 that HuntTest and RevealTest use for day.
        game.world.func_72877_b(1000L);
        EntitySkinwalker server = game.skinwalker(0.5, 4.5);
        EntitySkinwalker twin = twin(server);
        assertTrue(twin.getDisguise() instanceof EntityCow);
        assertEquals(server.field_70131_O, twin.field_70131_O);

        Render<Entity> render = Minecraft.func_71410_x().getRenderManager().func_78713_a(twin);
        // The shadow is checked only after a render call; 0.7 here as a cow, against 0.5 for a
        // revealed player double in the next test.
        render.func_76986_a(twin, 0, 0, 0, 0, 1);
        assertEquals(0.7F, shadow(render));

        EntityOtherPlayerMP viewer = new EntityOtherPlayerMP(client, game.player.func_146103_bH());
        // The viewer takes the server player's id so that the stalked entity sent to the copy
        // names this client entity.
        viewer.setEntityId(game.player.func_145782_y());
        Game.put(viewer, 10.5, 4.5);
        Minecraft.func_71410_x().setRenderViewEntity(viewer);
        // No state is broadcast for this, so the new values reach the copy only through the manual
        // copy on the next line.
        server.setStalked(game.player);
        twin.func_184212_Q().func_187218_a(server.func_184212_Q().func_187231_c());
        render.func_76986_a(twin, 0, 0, 0, 0, 1);
        // The viewer is due east at x 10.5 on the same z; by the yaw rule in Game.lookAt, atan2(0,
        // 10) - 90 = -90, the head yaw the disguise should take.
        assertEquals(-90.0F, twin.getDisguise().field_70759_as, 0.01F);
    }

    @Test
    void revealedItIsAPlayerDoubleWithTheProfilesSkinATrailingCapeAndSmoke() throws ReflectiveOperationException {
        client.func_72954_a(new IWorldEventListener() {
            @Override
            public void func_180442_a(EnumParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
                smoke.add(particle);
            }
        });
        GameProfile alex = new GameProfile(UUID.randomUUID(), "Alex");
        // Caches a skin whose model is slim for the profile before the double is made.
        Minecraft.func_71410_x().func_152342_ad().cacheTextures(alex, Collections.singletonMap(MinecraftProfileTexture.Type.SKIN,
                new MinecraftProfileTexture("http://textures/abc", Collections.singletonMap("model", "slim"))));
        EntityPlayerMP player = new EntityPlayerMP(game.world, alex);
        Game.put(player, 0.5, 9.5);
        EntitySkinwalker twin = twin(game.skinwalker(0.5, 4.5));
        // Replaying state 71 on the copy alone adds 16 particles to the client world.
        twin.func_70103_a((byte) 71);
        assertEquals(16, smoke.size());

        // The player joins the server world only now, after the state replay above.
        game.world.func_72838_d(player);
        // Alex hurts the server skinwalker, which reveals it; the broadcast state reaches the copy
        // through twin's listener and adds 40 more particles, 56 in all.
        game.world.loadedEntityList.stream().filter(EntitySkinwalker.class::isInstance).findFirst().get()
                .func_70097_a(DamageSource.func_76365_a(player), 1.0F);
        assertEquals(56, smoke.size());
        PlayerDouble body = (PlayerDouble) twin.getDisguise();
        assertEquals("slim", body.func_175154_l());
        assertEquals(new ResourceLocation("skins/abc"), body.func_110306_p());
        Render<Entity> render = Minecraft.func_71410_x().getRenderManager().func_78713_a(twin);
        render.func_76986_a(twin, 0, 0, 0, 0, 1);
        assertEquals(0.5F, shadow(render));

        // After one tick to settle, a 4-block step moves the cape by a quarter of the gap each
        // tick: from c it goes to c + (x - c) * 0.25.
        client.tick();
        twin.field_70165_t += 4.0;
        double cape = body.field_71094_bP;
        client.tick();
        assertEquals(cape + (twin.field_70165_t - cape) * 0.25, body.field_71094_bP, 1.0E-9);
        // A 20-block jump makes the cape land on the body's position in one tick instead of easing
        // toward it.
        twin.field_70165_t += 20.0;
        client.tick();
        assertEquals(twin.field_70165_t, body.field_71094_bP, 1.0E-9);

        // Without textures for its profile, the default skin for its id.
        EntitySkinwalker other = game.skinwalker(2.5, 4.5);
        EntitySkinwalker otherTwin = twin(other);
        // Steve's profile has no cached textures, so the double should use the default skin and
        // model for his UUID (7, 7).
        other.func_70097_a(DamageSource.func_76365_a(game.player), 1.0F);
        PlayerDouble steve = (PlayerDouble) otherTwin.getDisguise();
        UUID id = game.player.func_110124_au();
        assertEquals(DefaultPlayerSkin.func_177334_a(id), steve.func_110306_p());
        assertEquals(DefaultPlayerSkin.func_177332_b(id), steve.func_175154_l());
    }
}
