/* Stand-in for Minecraft's EntityDataManager, not the real class. */
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.entity.Entity;

public class EntityDataManager {

    /** Last id handed out to each class; a subclass's ids follow its superclass's. */
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataEntry<?>> entries = new TreeMap<>();

    public EntityDataManager(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> owner, DataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
            if (LAST_IDS.containsKey(type)) {
                id = LAST_IDS.get(type) + 1;
                break;
            }
        }
        // The game rejects ids above 254; this stub has no cap.
        LAST_IDS.put(owner, id);
        return new DataParameter<>(id, serializer);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (entries.containsKey(key.getId())) {
            throw new IllegalArgumentException("Duplicate id " + key.getId() + " for " + entity.getClass());
        }
        entries.put(key.getId(), new DataEntry<>(key, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        return ((DataEntry<T>) entries.get(key.getId())).value;
    }

    @SuppressWarnings("unchecked")
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        DataEntry<T> entry = (DataEntry<T>) entries.get(key.getId());
        if (!Objects.equals(entry.value, value)) {
            // The game also marks the entry dirty to send it; this stub keeps no dirty flag.
            entry.value = value;
            entity.func_184206_a(key);
        }
    }

    /** Copies of every value, as a server sends them to a client. */
    public List<DataEntry<?>> func_187231_c() {
        // The game returns null when empty; this returns an empty list.
        List<DataEntry<?>> all = new ArrayList<>();
        for (DataEntry<?> entry : entries.values()) {
            all.add(entry.copy());
        }
        return all;
    }

    /** Takes values sent by the server, telling the entity of each. */
    public void func_187218_a(List<DataEntry<?>> received) {
        for (DataEntry<?> entry : received) {
            set(entry);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void set(DataEntry<T> received) {
        // The game skips received ids it does not hold; this stub expects each one registered.
        DataEntry<T> entry = (DataEntry<T>) entries.get(received.key.getId());
        entry.value = received.key.getSerializer().copyValue(received.value);
        entity.func_184206_a(entry.key);
    }

    public static class DataEntry<T> {

        private final DataParameter<T> key;
        private T value;

        DataEntry(DataParameter<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public DataParameter<T> getKey() {
            return key;
        }

        public T getValue() {
            return value;
        }

        DataEntry<T> copy() {
            return new DataEntry<>(key, key.getSerializer().copyValue(value));
        }
    }
}
