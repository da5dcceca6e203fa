/*
 * Defines a client config spec with one list entry and registers it under the mod id "no_render"
 * when the client initializes. It also gives Mod Menu a factory that opens the custom
 * configuration screen.
 */
package me.banana.no_render.fabric;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class NoRenderFabricClient implements ModMenuApi, ClientModInitializer {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * The list defaults to empty, and new elements default to "minecraft:creeper". Only String
     * elements pass validation, and the size must be between 0 and 64. With 64 entries,
     * createAddElementButton in EntityIdListScreen adds no button, because 65 fails this range.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> HIDDEN_ENTITY_IDS = BUILDER.defineList(
            "entities.hiddenEntityIds", List.of(), () -> "minecraft:creeper", id -> id instanceof String, ModConfigSpec.Range.of(0, 64));
    /**
     * build() must run after every define call, which the order of these static initializers
     * ensures.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    @Override
    public void onInitializeClient() {
        NeoForgeConfigRegistry.INSTANCE.register("no_render", ModConfig.Type.CLIENT, SPEC);
    }

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return NoRenderConfigurationScreen::create;
    }
}
