// Stand-in for Forge Config API Port's NeoForgeConfigRegistry: loads config/<modid>-<type>.toml with night-config.
package fuzs.forgeconfigapiport.fabric.api.neoforge.v4;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.File;
import java.util.Locale;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.config.ModConfigs;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Loads config/<modId>-<type>.toml at once, binds the spec to it and records it by path.
 */
public enum NeoForgeConfigRegistry {
    INSTANCE;

    public void register(String modId, ModConfig.Type type, ModConfigSpec spec) {
        String file = "config/" + modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
        new File("config").mkdirs();
        FileConfig config = FileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        spec.acceptConfig(config);
        ModConfigs.FILES.put(file, new ModConfig(type, spec, modId));
    }
}
