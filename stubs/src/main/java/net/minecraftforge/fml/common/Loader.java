/* Stand-in for Forge's Loader, not the real class. */
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public final class Loader {
    private Loader() {
    }

    /**
     * Does FML's part for one mod: creates the @Mod class and sets its @SidedProxy fields; finds the mod's @Config and
     * EventBusSubscriber classes under its package in the folder holding it, registering the subscribers;
     * syncs the config from gameDir/config; posts RegistryEvent.Register for entities, then sounds; calls the
     * pre-init handlers, builds the entity renderers (client), calls the init and load-complete handlers.
     */
    public static Object load(Side side, File gameDir, Class<?> modClass) {
        try {
            String modid = modClass.getAnnotation(Mod.class).modid();
            ClassLoader loader = modClass.getClassLoader();
            Object mod = modClass.getDeclaredConstructor().newInstance();
            for (Field f : modClass.getDeclaredFields()) {
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    f.setAccessible(true);
                    f.set(null, Class.forName(name, true, loader).getDeclaredConstructor().newInstance());
                }
            }
            String name = modClass.getName();
            String pkg = name.substring(0, name.lastIndexOf('.') + 1).replace('.', '/');
            // The mod's classes lie in a folder, as a build leaves them.
            Path base = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
            List<String> files;
            // Jars are not searched here, unlike FML, which also scans mod jars for annotated
            // classes.
            try (Stream<Path> walk = Files.walk(base.resolve(pkg))) {
                files = walk.map(p -> base.relativize(p).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
            }
            Collections.sort(files);
            List<Class<?>> configs = new ArrayList<>();
            for (String file : files) {
                if (file.startsWith(pkg) && file.endsWith(".class") && !file.contains("-")) {
                    Class<?> c = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader);
                    Config config = c.getAnnotation(Config.class);
                    Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                    if (config != null && config.modid().equals(modid)) {
                        configs.add(c);
                    }
                    if (subscriber != null && subscriber.modid().equals(modid)) {
                        MinecraftForge.EVENT_BUS.register(c);
                    }
                }
            }
            ConfigManager.register(modid, gameDir, configs);
            if (!configs.isEmpty()) {
                ConfigManager.sync(modid, Config.Type.INSTANCE);
            }
            // Only these two registry events are posted, unlike Forge, which fires
            // RegistryEvent.Register for every registry, blocks and items included.
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<EntityEntry>(ForgeRegistries.ENTITIES));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<SoundEvent>(ForgeRegistries.SOUND_EVENTS));
            // No FMLConstructionEvent handlers run before this, unlike FML, which fires
            // construction ahead of pre-init.
            handle(mod, new FMLPreInitializationEvent());
            if (side == Side.CLIENT) {
                RenderingRegistry.loadEntityRenderers(Minecraft.func_71410_x().getRenderManager());
            }
            handle(mod, new FMLInitializationEvent());
            // No FMLPostInitializationEvent handlers run before this, unlike FML, which fires
            // post-init between init and load-complete.
            handle(mod, new FMLLoadCompleteEvent());
            return mod;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /** Calls the mod's @Mod.EventHandler methods whose parameter is the event's class. */
    private static void handle(Object mod, Object event) throws Exception {
        for (Method m : mod.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class) && Arrays.equals(m.getParameterTypes(),
                    new Class<?>[] {event.getClass()})) {
                m.setAccessible(true);
                m.invoke(mod, event);
            }
        }
    }
}
