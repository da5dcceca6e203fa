package me.banana.no_render.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class NoRenderFabricClient implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Mod Menu gets the plain ConfigurationScreen, not NoRenderConfigurationScreen.create.
        return ConfigurationScreen::new;
    }
}
