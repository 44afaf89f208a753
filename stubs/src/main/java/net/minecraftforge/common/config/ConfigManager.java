/* Stand-in for Forge's ConfigManager, not the real class. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.*;

/**
 * Keeps a mod's @Config fields (int, double, boolean, int[], String[]; nested objects' public fields as
 * "object.field") in the text file gameDir/config/modid.cfg: "key=value" lines, each under "# " lines with its
 * comment and "# range: min ~ max"; "## object" lines head a nested object; arrays are comma-separated.
 * Sync rule: the first sync after {@link #register} reads every key from the file into its field (a key missing or
 * unreadable takes the default, the field's value when its class was first synced in this JVM; numbers out of range
 * are clamped). A later sync compares fields and file with what the previous sync left: a field changed in memory
 * (migrate) keeps its value, else a key changed in the file (edited before OnConfigChangedEvent) is read into its
 * field; memory wins when both changed. Every sync then writes the file from the fields.
 */
public final class ConfigManager {
    private static final Map<String, List<Class<?>>> CLASSES = new HashMap<>();
    private static final Map<String, File> FILES = new HashMap<>();
    private static final Map<String, Map<String, String>> SYNCED = new HashMap<>();
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    private ConfigManager() {
    }

    /** The loader tells a mod's @Config classes and the game folder; the next sync is a first sync. */
    public static void register(String modid, File gameDir, List<Class<?>> classes) {
        CLASSES.put(modid, new ArrayList<>(classes));
        FILES.put(modid, new File(gameDir, "config/" + modid + ".cfg"));
        SYNCED.remove(modid);
    }

    public static void sync(String modid, Config.Type type) {
        File file = FILES.get(modid);
        if (file == null) {
            return;
        }
        Map<String, String> last = SYNCED.get(modid);
        Map<String, String> disk = new HashMap<>();
        Map<String, String> now = new HashMap<>();
        StringBuilder out = new StringBuilder("# Settings of " + modid + ": name=value, arrays comma-separated\n");
        try {
            for (String line : file.isFile() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.trim().startsWith("#")) {
                    disk.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
            for (Class<?> cls : CLASSES.get(modid)) {
                Map<String, Object[]> settings = new LinkedHashMap<>();
                walk(cls, null, "", settings);
                for (Map.Entry<String, Object[]> e : settings.entrySet()) {
                    Field f = (Field) e.getValue()[0];
                    Object owner = e.getValue()[1];
                    String key = e.getKey();
                    String value = text(f, owner);
                    Config.Comment comment = f.getAnnotation(Config.Comment.class);
                    out.append(value == null ? "\n## " + key + "\n" : "\n");
                    for (String line : comment == null ? new String[0] : comment.value()) {
                        out.append(value == null ? "## " : "# ").append(line).append('\n');
                    }
                    if (value == null) {
                        continue;
                    }
                    DEFAULTS.putIfAbsent(cls.getName() + "#" + key, value);
                    String fallback = DEFAULTS.get(cls.getName() + "#" + key);
                    String before = last == null ? null : last.get(key);
                    String edited = disk.get(key);
                    if (last == null || value.equals(before) && edited != null && !edited.equals(before)) {
                        try {
                            f.set(owner, parse(f, edited == null ? fallback : edited));
                        } catch (IllegalArgumentException unreadable) {
                            f.set(owner, parse(f, fallback));
                        }
                        value = text(f, owner);
                    }
                    Config.RangeInt ri = f.getAnnotation(Config.RangeInt.class);
                    Config.RangeDouble rd = f.getAnnotation(Config.RangeDouble.class);
                    if (ri != null || rd != null) {
                        out.append("# range: ").append(ri != null ? ri.min() + " ~ " + ri.max()
                                : rd.min() + " ~ " + rd.max()).append('\n');
                    }
                    out.append(key).append('=').append(value).append('\n');
                    now.put(key, value);
                }
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes("UTF-8"));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SYNCED.put(modid, now);
    }

    /** Adds key -> {field, owner}: public static fields of cls (owner null) or public fields of owner, depth first. */
    private static void walk(Class<?> cls, Object owner, String prefix, Map<String, Object[]> into)
            throws IllegalAccessException {
        for (Field f : cls.getDeclaredFields()) {
            int mod = f.getModifiers();
            Class<?> t = f.getType();
            if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) != (owner == null) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            boolean setting = t == int.class || t == double.class || t == boolean.class || t == int[].class
                    || t == String[].class;
            Object group = setting || t.isPrimitive() || t.isArray() || t.isEnum() || t == String.class
                    ? null : f.get(owner);
            if (setting ? !Modifier.isFinal(mod) : group != null) {
                into.put(prefix + f.getName(), new Object[] {f, owner});
            }
            if (group != null) {
                walk(group.getClass(), group, prefix + f.getName() + ".", into);
            }
        }
    }

    /** The setting's value as written in the file; null for a nested object. */
    private static String text(Field f, Object owner) throws IllegalAccessException {
        Object v = f.get(owner);
        if (v != null && v.getClass().isArray()) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < Array.getLength(v); i++) {
                b.append(i > 0 ? "," : "").append(Array.get(v, i));
            }
            return b.toString();
        }
        return v instanceof Number || v instanceof Boolean ? String.valueOf(v) : null;
    }

    /** The field's value read from text; IllegalArgumentException when unreadable. */
    private static Object parse(Field f, String text) {
        Class<?> t = f.getType();
        if (!t.isArray()) {
            return parse(f, t, text);
        }
        String[] parts = text.isEmpty() ? new String[0] : text.split(",");
        Object array = Array.newInstance(t.getComponentType(), parts.length);
        for (int i = 0; i < parts.length; i++) {
            Array.set(array, i, parse(f, t.getComponentType(), parts[i].trim()));
        }
        return array;
    }

    /** One value of type t, clamped to the field's range. */
    private static Object parse(Field f, Class<?> t, String text) {
        Config.RangeInt ri = f.getAnnotation(Config.RangeInt.class);
        Config.RangeDouble rd = f.getAnnotation(Config.RangeDouble.class);
        if (t == String.class) {
            return text;
        }
        if (t == boolean.class) {
            if (!text.matches("true|false")) {
                throw new IllegalArgumentException(text);
            }
            return Boolean.valueOf(text);
        }
        if (t == int.class) {
            int i = Integer.parseInt(text);
            return ri == null ? i : Math.max(ri.min(), Math.min(ri.max(), i));
        }
        double d = Double.parseDouble(text);
        return rd == null ? d : Math.max(rd.min(), Math.min(rd.max(), d));
    }
}
