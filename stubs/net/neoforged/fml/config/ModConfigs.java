// Stand-in for NeoForge's ModConfigs: the registered configs by file name.
package net.neoforged.fml.config;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModConfigs {
    public static final Map<String, ModConfig> FILES = new LinkedHashMap<>();

    public static List<ModConfig> getModConfigs(String modId) {
        return FILES.values().stream().filter(config -> config.getModId().equals(modId)).toList();
    }
}
