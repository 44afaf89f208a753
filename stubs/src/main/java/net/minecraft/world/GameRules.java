/* Stand-in for Minecraft's GameRules, not the real class. */
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {

    private final Map<String, String> rules = new HashMap<>();

    /**
     * Only mobGriefing is preset; Minecraft presets every vanilla rule.
     */
    public GameRules() {
        rules.put("mobGriefing", "true");
    }

    public void setOrCreateGameRule(String name, String value) {
        rules.put(name, value);
    }

    public boolean getBoolean(String name) {
        return Boolean.parseBoolean(rules.get(name));
    }
}
