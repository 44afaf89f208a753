/* Stand-in for Mojang authlib's MinecraftProfileTexture, not the real class. */
package com.mojang.authlib.minecraft;

import java.util.Map;

public class MinecraftProfileTexture {

    private final String url;
    private final Map<String, String> metadata;

    public MinecraftProfileTexture(String url, Map<String, String> metadata) {
        this.url = url;
        this.metadata = metadata;
    }

    /** The last part of the texture's address, which names it. */
    public String getHash() {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    public String getMetadata(String key) {
        return metadata == null ? null : metadata.get(key);
    }

    public enum Type {
        SKIN, CAPE
    }
}
