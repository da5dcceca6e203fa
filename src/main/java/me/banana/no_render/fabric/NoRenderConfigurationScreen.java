/*
 * Creates the configuration screen for a given parent screen. Its factory always returns a
 * NoRenderConfigScreen built from a top-level context for each mod config, so the custom handling
 * applies from the root section down. The context's final lambda returns each spec unchanged.
 */
package me.banana.no_render.fabric;

import net.minecraft.class_437;

/**
 * Custom ConfigurationScreen factory that replaces the default with our custom screens
 */
public class NoRenderConfigurationScreen {
    public static ConfigurationScreen create(class_437 parent) {
        return new ConfigurationScreen(
            parent,
            (configScreen, type, modConfig, title) ->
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
