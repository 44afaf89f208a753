/* Stand-in for Minecraft's NBTTagCompound, not the real class: values are kept as plain Java objects. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void setDouble(String key, double value) {
        tags.put(key, value);
    }

    public double getDouble(String key) {
        return number(key).doubleValue();
    }

    public void setFloat(String key, float value) {
        tags.put(key, value);
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    /** The compound under the key, or a new empty one. */
    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** Whether the key holds a tag of that type id: 1 byte, 3 int, 5 float, 6 double, 8 string, 10 compound, 99 any number. */
    public boolean func_150297_b(String key, int type) {
        Object value = tags.get(key);
        return type == 99 ? value instanceof Number : value != null && typeOf(value) == type;
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public NBTTagCompound copy() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof NBTTagCompound ? ((NBTTagCompound) value).copy() : value));
        return copy;
    }

    private Number number(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    private static int typeOf(Object value) {
        return value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Float ? 5
                : value instanceof Double ? 6 : value instanceof String ? 8 : 10;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // The game prints key:value pairs with type suffixes such as 1b or 1.0d; this prints a
        // Java map, key=value.
        return tags.toString();
    }
}
