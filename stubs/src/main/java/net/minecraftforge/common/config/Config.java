/* Stand-in for Forge's Config, not the real annotation. */
package net.minecraftforge.common.config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    /**
     * Forge's Config also has name, type and category.
     */
    String modid();

    enum Type {
        INSTANCE
    }

    /** Lines written above the setting (or the group of a nested object) in the file. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Comment {
        String[] value();
    }

    /** Bounds of an int setting, written above it in the file. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface RangeInt {
        int min();

        int max();
    }

    /** Bounds of a double setting, written above it in the file. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface RangeDouble {
        double min();

        double max();
    }
}
