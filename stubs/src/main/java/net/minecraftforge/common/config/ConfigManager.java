/* Stand-in for Forge's ConfigManager, not the real class: settings kept as name=value lines in config/<modid>.cfg. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class ConfigManager {

    private static final Map<String, File> FILES = new HashMap<>();
    private static final Map<String, List<Class<?>>> CLASSES = new HashMap<>();
    /** What each mod's last sync wrote; none before its first. */
    private static final Map<String, Map<String, String>> SYNCED = new HashMap<>();
    /** Each setting's value when its class was first synced. */
    private static final Map<Field, String> DEFAULTS = new HashMap<>();

    private ConfigManager() {
    }

    /** The loader names a mod's @Config classes and its game folder; its next sync is a first one. */
    public static void register(String modid, File gameDir, List<Class<?>> classes) {
        FILES.put(modid, new File(gameDir, "config/" + modid + ".cfg"));
        CLASSES.put(modid, classes);
        SYNCED.remove(modid);
    }

    /**
     * A first sync reads each setting from the file, or takes its default where the file has none. A later one
     * reads a setting edited in the file since the last sync (an edit before OnConfigChangedEvent), unless the mod
     * changed it meanwhile (as migrate does). Each then writes the file, every setting under its comment and range.
     */
    public static void sync(String modid, Config.Type type) {
        File file = FILES.get(modid);
        if (file == null) {
            return;
        }
        Map<String, String> last = SYNCED.get(modid);
        Map<String, String> now = new HashMap<>();
        StringBuilder out = new StringBuilder("# Settings of " + modid + ": name=value, arrays comma-separated\n");
        try {
            Map<String, String> disk = file.isFile() ? Files.readAllLines(file.toPath()).stream()
                    .filter(line -> !line.startsWith("#") && line.indexOf('=') > 0)
                    .collect(Collectors.toMap(line -> line.substring(0, line.indexOf('=')).trim(),
                            line -> line.substring(line.indexOf('=') + 1).trim(), (a, b) -> b)) : new HashMap<>();
            for (Class<?> config : CLASSES.get(modid)) {
                for (Field field : config.getFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Object group = field.get(null);
                    if (isSetting(field)) {
                        now.put(field.getName(), sync(field, null, field.getName(), disk, last, out));
                        continue;
                    }
                    out.append("\n## ").append(field.getName()).append('\n').append(comment(field, "## "));
                    for (Field inner : group.getClass().getFields()) {
                        String key = field.getName() + "." + inner.getName();
                        now.put(key, sync(inner, group, key, disk, last, out));
                    }
                }
            }
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        SYNCED.put(modid, now);
    }

    private static boolean isSetting(Field field) {
        return field.getType().isPrimitive() || field.getType().isArray();
    }

    private static String sync(Field field, Object owner, String key, Map<String, String> disk,
            Map<String, String> last, StringBuilder out) throws IllegalAccessException {
        String value = text(field.get(owner));
        DEFAULTS.putIfAbsent(field, value);
        String edited = disk.get(key);
        String before = last == null ? null : last.get(key);
        if (last == null || value.equals(before) && edited != null && !edited.equals(before)) {
            try {
                field.set(owner, parse(field.getType(), edited == null ? DEFAULTS.get(field) : edited));
            } catch (IllegalArgumentException unreadable) {
                field.set(owner, parse(field.getType(), DEFAULTS.get(field)));
            }
            value = text(field.get(owner));
        }
        Config.RangeInt ints = field.getAnnotation(Config.RangeInt.class);
        Config.RangeDouble doubles = field.getAnnotation(Config.RangeDouble.class);
        out.append('\n').append(comment(field, "# "));
        if (ints != null || doubles != null) {
            out.append("# range: ").append(ints != null ? ints.min() + " ~ " + ints.max() : doubles.min() + " ~ " + doubles.max()).append('\n');
        }
        out.append(key).append('=').append(value).append('\n');
        return value;
    }

    private static String comment(Field field, String prefix) {
        Config.Comment comment = field.getAnnotation(Config.Comment.class);
        return comment == null ? "" : Arrays.stream(comment.value()).map(line -> prefix + line + "\n").collect(Collectors.joining());
    }

    private static String text(Object value) {
        if (value instanceof int[]) {
            return Arrays.stream((int[]) value).mapToObj(String::valueOf).collect(Collectors.joining(","));
        }
        return value instanceof String[] ? String.join(",", (String[]) value) : String.valueOf(value);
    }

    /** The value of a setting of that type written as text; IllegalArgumentException when unreadable. */
    private static Object parse(Class<?> type, String text) {
        String[] parts = text.isEmpty() ? new String[0] : text.split("\\s*,\\s*");
        if (type == int[].class) {
            return Arrays.stream(parts).mapToInt(Integer::parseInt).toArray();
        }
        if (type == String[].class) {
            return parts;
        }
        if (type == boolean.class && !text.matches("true|false")) {
            throw new IllegalArgumentException(text);
        }
        return type == int.class ? (Object) Integer.parseInt(text) : type == double.class ? (Object) Double.parseDouble(text) : (Object) Boolean.parseBoolean(text);
    }
}
