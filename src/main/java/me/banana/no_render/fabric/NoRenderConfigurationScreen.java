package me.banana.no_render.fabric;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_4926;
import net.neoforged.fml.config.ModConfig;

/**
 * Custom ConfigurationScreen factory that replaces the default with our custom screens
 */
public class NoRenderConfigurationScreen {
    /**
     * Every config type's top screen is a NoRenderConfigScreen. The filter returns each spec
     * unchanged, so no entry is hidden.
     */
    public static ConfigurationScreen create(class_437 parent) {
        return new ConfigurationScreen(
            parent,
            (class_4926.class_6291<ConfigurationScreen, ModConfig.Type, ModConfig, class_2561, class_437>) (configScreen, type, modConfig, title) ->
                new NoRenderConfigScreen(
                    ConfigurationScreen.ConfigurationSectionScreen.Context.top(
                        modConfig.getModId(), 
                        configScreen, 
                        modConfig, 
                        (ctx, key, spec) -> spec
                    ), 
                    title
                )
        );
    }
}
