/*
 * A configuration section screen that defers to its parent class and logs to standard output as it
 * is built, rebuilt and asked for elements. The constructor prints every context entry's key and
 * raw value type. For config values it also prints their spec class. Sub-sections open another
 * screen of this same class, so nested sections keep this behaviour. Screens are cached per key in
 * sectionCache. The key "hiddenEntityIds" is turned into a button that opens an
 * EntityIdListScreen. That path is reached from createList, and also from createOtherValue when
 * the value holds a List and its spec is a list spec.
 */
package me.banana.no_render.fabric;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_7919;
import net.neoforged.neoforge.common.ModConfigSpec;

public class NoRenderConfigScreen extends ConfigurationScreen.ConfigurationSectionScreen {
    private static final String LANG_PREFIX = "neoforge.configuration.uitext.";
    private static final String SECTION = LANG_PREFIX + "section";
    private static final String CRUMB = LANG_PREFIX + "breadcrumb";

    public NoRenderConfigScreen(Context context, class_2561 title) {
        super(context, title);
        System.out.println("================================================");
        System.out.println(">>> NoRenderConfigScreen CONSTRUCTOR CALLED <<<");
        System.out.println(">>> Title: " + title.getString());
        System.out.println("================================================");
        
        // Debug: Print all context entries
        System.out.println("Context entries:");
        for (var entry : context.entries()) {
            System.out.println("  Key: " + entry.getKey() + ", Value type: " + entry.getRawValue().getClass().getName());
            // A spec is looked up only for entries whose raw value is a ConfigValue. Other entries
            // print only their key and type.
            if (entry.getRawValue() instanceof ModConfigSpec.ConfigValue<?> cv) {
                ModConfigSpec.ValueSpec spec = getValueSpec(entry.getKey());
                System.out.println("    ValueSpec type: " + (spec != null ? spec.getClass().getName() : "null"));
                System.out.println("    ConfigValue class: " + cv.getClass().getName());
                System.out.println("    Raw value type: " + cv.getRaw().getClass().getName());
            }
        }
        System.out.println("================================================");
    }

    @Override
    protected ConfigurationScreen.ConfigurationSectionScreen rebuild() {
        System.out.println("=== NoRenderConfigScreen rebuild() ===");
        // The parent's return value is passed through unchanged, so callers can chain rebuild()
        // right after creating or fetching a screen.
        return super.rebuild();
    }

    @Override
    protected Element createSection(String key, UnmodifiableConfig valueSpecs, UnmodifiableConfig subsection) {
        System.out.println("NoRenderConfigScreen.createSection called with key: " + key);
        // Sub-sections open another NoRenderConfigScreen
        return new Element(
            class_2561.method_43469(SECTION, this.getTranslationComponent(key)),
            this.getTooltipComponent(key, null),
            class_4185.method_46430(
                class_2561.method_43469(SECTION, this.getTranslationComponent(key)),
                button -> {
                    // When field_22787 is null, the click does nothing.
                    if (this.field_22787 != null) {
                        // computeIfAbsent builds the sub-screen only on the first click for this
                        // key and reuses it on later clicks. rebuild() is called on every opening.
                        // The breadcrumb title combines method_25440() with the key's translation
                        // under CRUMB.
                        this.field_22787.method_1507(
                            this.sectionCache.computeIfAbsent(key, k -> 
                                new NoRenderConfigScreen(
                                    Context.section(this.context, this, subsection.entrySet(), valueSpecs.valueMap(), key),
                                    class_2561.method_43469(CRUMB, this.method_25440(), this.getTranslationComponent(key))
                                )
                            ).rebuild()
                        );
                    }
                }
            ).method_46436(class_7919.method_47407(this.getTooltipComponent(key, null))).method_46431(),
            false
        );
    }

    @Override
    protected <T> Element createList(String key, ModConfigSpec.ListValueSpec spec, ModConfigSpec.ConfigValue<List<T>> list) {
        System.out.println("NoRenderConfigScreen.createList called with key: " + key);
        
        // Special handling for hiddenEntityIds - show as a button to open sub-screen
        if ("hiddenEntityIds".equals(key)) {
            // The cast goes through ConfigValue<?> because ConfigValue<List<T>> cannot be cast
            // directly to ConfigValue<List<String>>. The compiler rejects such a cast between
            // unrelated parameterizations. The cast is unchecked, so element types are not
            // verified at runtime.
            System.out.println("Using custom EntityIdListScreen for hiddenEntityIds");
            // Cast to the String list type EntityIdListScreen expects
            @SuppressWarnings("unchecked")
            ModConfigSpec.ConfigValue<List<String>> entityList = (ModConfigSpec.ConfigValue<List<String>>) (ModConfigSpec.ConfigValue<?>) list;
            return new Element(
                class_2561.method_43469(SECTION, this.getTranslationComponent(key)),
                this.getTooltipComponent(key, null),
                class_4185.method_46430(
                    class_2561.method_43469(SECTION, this.getTranslationComponent(key)),
                    button -> {
                        if (this.field_22787 != null) {
                            // This uses the same per-key sectionCache as sub-sections, so repeated
                            // clicks reopen one EntityIdListScreen with its existing state. Its
                            // context comes from Context.list with this screen as the parent.
                            this.field_22787.method_1507(
                                this.sectionCache.computeIfAbsent(key, k -> 
                                    new EntityIdListScreen(
                                        Context.list(this.context, this),
                                        key,
                                        class_2561.method_43469(CRUMB, this.method_25440(), this.getTranslationComponent(key)),
                                        spec,
                                        entityList
                                    )
                                ).rebuild()
                            );
                        }
                    }
                ).method_46436(class_7919.method_47407(this.getTooltipComponent(key, null))).method_46431(),
                false
            );
        }
        
        // Every other list key gets the parent class's default list element.
        return super.createList(key, spec, list);
    }

    /**
     * This handles the case where hiddenEntityIds does not arrive through createList. The custom
     * screen is used only when the raw value is a List and the looked-up spec is a ListValueSpec.
     * Any other combination goes to the parent.
     */
    @Override
    protected Element createOtherValue(String key, ModConfigSpec.ConfigValue<?> value) {
        System.out.println("NoRenderConfigScreen.createOtherValue called with key: " + key);
        System.out.println("  Value type: " + value.getClass().getName());
        System.out.println("  Value raw: " + value.getRaw());
        System.out.println("  Value raw class: " + value.getRaw().getClass().getName());
        ModConfigSpec.ValueSpec spec = getValueSpec(key);
        System.out.println("  ValueSpec: " + (spec != null ? spec.getClass().getName() : "null"));
        
        // Special handling for hiddenEntityIds when treated as "other value"
        if ("hiddenEntityIds".equals(key) && value.getRaw() instanceof List) {
            System.out.println("  Detected hiddenEntityIds as 'other value' - creating custom list screen");
            // This is a plain unchecked cast, which compiles because the source type is a
            // wildcard.
            @SuppressWarnings("unchecked")
            ModConfigSpec.ConfigValue<List<String>> entityList = (ModConfigSpec.ConfigValue<List<String>>) value;
            
            // Redirect to createList only when the spec is a list spec
            if (spec instanceof ModConfigSpec.ListValueSpec listSpec) {
                System.out.println("  ValueSpec IS a ListValueSpec, redirecting to createList");
                // The redirect reuses the button path in createList, so both entry points produce
                // the same element.
                return createList(key, listSpec, entityList);
            } else {
                System.out.println("  ValueSpec is NOT a ListValueSpec: " + (spec != null ? spec.getClass().getName() : "null"));
            }
        }
        // This is also reached when hiddenEntityIds holds a List but its spec is null or not a
        // list spec.
        return super.createOtherValue(key, value);
    }
}
