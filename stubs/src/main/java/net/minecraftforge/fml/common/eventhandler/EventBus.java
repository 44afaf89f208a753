/* Stand-in for Forge's EventBus, not the real class. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;

import net.minecraftforge.event.RegistryEvent;

public class EventBus {
    private final Set<Class<?>> registered = new HashSet<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Adds the class's static @SubscribeEvent methods of one parameter; a class registered already is ignored. */
    public void register(Class<?> subscriber) {
        if (!registered.add(subscriber)) {
            return;
        }
        for (Method m : subscriber.getDeclaredMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())
                    && m.getParameterTypes().length == 1) {
                m.setAccessible(true);
                handlers.add(m);
            }
        }
    }

    /**
     * Calls each method whose parameter type the event is an instance of, a RegistryEvent.Register&lt;T&gt; only those
     * whose parameter names that T. Returns false: nothing here cancels an event.
     */
    public boolean post(Event event) {
        for (Method m : new ArrayList<>(handlers)) {
            if (!m.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (event instanceof RegistryEvent.Register) {
                Type p = m.getGenericParameterTypes()[0];
                if (!(p instanceof ParameterizedType) || ((ParameterizedType) p).getActualTypeArguments()[0]
                        != ((RegistryEvent.Register<?>) event).getGenericType()) {
                    continue;
                }
            }
            try {
                m.invoke(null, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }
}
