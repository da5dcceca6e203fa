/*
 * Builds a config editor out of option screens from the mod's NeoForge config specs. The top
 * screen adds one button per config registered under no_render, and a press asks the sectionScreen
 * function for the screen to open. A section screen walks its Context: each subsection becomes a
 * button that opens a cached child screen with a narrowed Context. Each value becomes a labelled
 * row only when createList or createOtherValue returns an element, which neither does in this
 * class. The list screen edits a copy of one list value, ends its rows with an add control and an
 * undo button backed by UndoManager, and writes the copy back on close only when changed is set.
 */
package me.banana.no_render.fabric;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4667;
import net.minecraft.class_4926;
import net.minecraft.class_7842;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.config.ModConfigs;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.Nullable;

/**
 * The mod's config screen: a button per config of the mod opens the screen that sectionScreen makes.
 */
public class ConfigurationScreen extends class_4667 {
    private static final String LANG_PREFIX = "neoforge.configuration.uitext.";
    /**
     * Called with this screen, the config's type, the config and the button title at each press;
     * whatever screen it returns is shown.
     */
    private final class_4926.class_6291<ConfigurationScreen, ModConfig.Type, ModConfig, class_2561, class_437> sectionScreen;

    public ConfigurationScreen(class_437 parent, class_4926.class_6291<ConfigurationScreen, ModConfig.Type, ModConfig, class_2561, class_437> sectionScreen) {
        super(parent, class_310.method_1551().field_1690, class_2561.method_43471(LANG_PREFIX + "title"));
        this.sectionScreen = sectionScreen;
    }

    @Override
    protected void method_60325() {
        // Each config of mod id no_render gets a button-only row titled by its type, so CLIENT
        // gives the key neoforge.configuration.uitext.type.client.
        for (ModConfig modConfig : ModConfigs.getModConfigs("no_render")) {
            class_2561 title = class_2561.method_43471(LANG_PREFIX + "type." + modConfig.getType().name().toLowerCase(Locale.ROOT));
            field_51824.method_20407(class_4185.method_46430(title, button ->
                    field_22787.method_1507(sectionScreen.method_35906(this, modConfig.getType(), modConfig, title))).method_46431(), null);
        }
    }

    /** One row per entry of a config section: a label, then the entry's widget. */
    public static class ConfigurationSectionScreen extends class_4667 {
        protected final Context context;
        /**
         * Child screens by key, so reopening a subsection rebuilds the same screen, keeping its
         * changed flag, instead of making a new one.
         */
        protected final Map<String, ConfigurationSectionScreen> sectionCache = new HashMap<>();
        /**
         * Set by onChanged and never cleared; ConfigurationListScreen reads it on close.
         */
        protected boolean changed;

        public ConfigurationSectionScreen(Context context, class_2561 title) {
            super(context.parent(), class_310.method_1551().field_1690, title);
            this.context = context;
        }

        @Override
        protected void method_60325() {
            rebuild();
        }

        /**
         * Clearing first keeps a second call, after an undo or on reopening a cached section, from
         * doubling the rows; before init there is no list and nothing happens. A subsection's spec
         * is cast to UnmodifiableConfig, so the spec tree must mirror the values tree key for key.
         */
        @SuppressWarnings("unchecked")
        protected ConfigurationSectionScreen rebuild() {
            if (field_51824 != null) {
                field_51824.method_25339();
                for (UnmodifiableConfig.Entry entry : context.entries()) {
                    String key = entry.getKey();
                    if (entry.getRawValue() instanceof UnmodifiableConfig subsection) {
                        addRow(createSection(key, (UnmodifiableConfig) context.valueSpecs().get(key), subsection));
                    } else if (entry.getRawValue() instanceof ModConfigSpec.ConfigValue<?> value) {
                        // The filter may pass the spec on, swap it, or return null to drop the
                        // row; for a key whose spec is not a ValueSpec it receives null.
                        ModConfigSpec.ValueSpec spec = context.filter().filterEntry(context, key, getValueSpec(key));
                        if (spec instanceof ModConfigSpec.ListValueSpec listSpec) {
                            addRow(createList(key, listSpec, (ModConfigSpec.ConfigValue<List<Object>>) value));
                        } else if (spec != null) {
                            addRow(createOtherValue(key, value));
                        }
                    }
                }
            }
            return this;
        }

        /**
         * A row is two widgets, a 150 by 20 label then the element's widget; the tooltip and
         * undoable parts are not used here.
         */
        protected void addRow(@Nullable Element element) {
            if (element != null) {
                field_51824.method_20407(new class_7842(150, 20, element.name(), field_22793), element.widget());
            }
        }

        @Nullable
        protected ModConfigSpec.ValueSpec getValueSpec(String key) {
            return context.valueSpecs().get(key) instanceof ModConfigSpec.ValueSpec spec ? spec : null;
        }

        protected class_2561 getTranslationComponent(String key) {
            // Mod id no_render and key entities give the key no_render.configuration.entities.
            return class_2561.method_43471(context.modId() + ".configuration." + key);
        }

        protected class_2561 getTooltipComponent(String key, @Nullable ModConfigSpec.Range<?> range) {
            return class_2561.method_43471(context.modId() + ".configuration." + key + ".tooltip");
        }

        /**
         * The key is ignored; any change marks the whole screen.
         */
        protected void onChanged(String key) {
            changed = true;
        }

        /**
         * The child's Context keeps this screen as parent, so closing the child comes back here;
         * the child is rebuilt at each press before it is shown.
         */
        protected Element createSection(String key, UnmodifiableConfig valueSpecs, UnmodifiableConfig subsection) {
            return new Element(getTranslationComponent(key), getTooltipComponent(key, null),
                    class_4185.method_46430(getTranslationComponent(key), button -> field_22787.method_1507(
                            sectionCache.computeIfAbsent(key, k -> new ConfigurationSectionScreen(
                                    Context.section(context, this, subsection.entrySet(), valueSpecs.valueMap(), key),
                                    getTranslationComponent(key))).rebuild())).method_46431());
        }

        @Nullable
        protected <T> Element createList(String key, ModConfigSpec.ListValueSpec spec, ModConfigSpec.ConfigValue<List<T>> list) {
            // Lists fall through to createOtherValue, so overriding that method alone covers lists
            // too.
            return createOtherValue(key, list);
        }

        /** No editor for other kinds of value: they get no row. */
        @Nullable
        protected Element createOtherValue(String key, ModConfigSpec.ConfigValue<?> value) {
            return null;
        }

        public record Element(class_2561 name, class_2561 tooltip, class_339 widget, boolean undoable) {
            public Element(class_2561 name, class_2561 tooltip, class_339 widget) {
                this(name, tooltip, widget, true);
            }
        }

        public interface Filter {
            ModConfigSpec.ValueSpec filterEntry(Context context, String key, ModConfigSpec.ValueSpec original);
        }

        public record Context(String modId, class_437 parent, ModConfig modConfig, Set<? extends UnmodifiableConfig.Entry> entries,
                Map<String, Object> valueSpecs, Filter filter) {
            public static Context top(String modId, class_437 parent, ModConfig modConfig, Filter filter) {
                // Pairs the values tree's root with the spec tree's root, so rebuild can find each
                // entry's spec under the same key.
                return new Context(modId, parent, modConfig, modConfig.getSpec().getValues().entrySet(),
                        modConfig.getSpec().getSpec().valueMap(), filter);
            }

            public static Context section(Context context, class_437 parent, Set<? extends UnmodifiableConfig.Entry> entries,
                    Map<String, Object> valueSpecs, String key) {
                // The key argument is not stored; mod id, config and filter pass down unchanged.
                return new Context(context.modId, parent, context.modConfig, entries, valueSpecs, context.filter);
            }

            public static Context list(Context context, class_437 parent) {
                return section(context, parent, context.entries, context.valueSpecs, null);
            }
        }
    }

    /** Edits a copy of a list value and writes it back when left after a change. */
    public abstract static class ConfigurationListScreen<T> extends ConfigurationSectionScreen {
        protected final String key;
        protected final ModConfigSpec.ListValueSpec spec;
        protected final UndoManager undoManager = new UndoManager();
        protected List<T> cfgList;
        private final ModConfigSpec.ConfigValue<List<T>> valueList;

        public ConfigurationListScreen(Context context, String key, class_2561 label, ModConfigSpec.ListValueSpec spec, ModConfigSpec.ConfigValue<List<T>> valueList) {
            super(context, label);
            this.key = key;
            this.spec = spec;
            this.valueList = valueList;
            // Edits go to this copy, leaving the config untouched until close; the raw value must
            // not be null.
            this.cfgList = new ArrayList<>(valueList.getRaw());
        }

        @Override
        protected ConfigurationSectionScreen rebuild() {
            if (field_51824 != null) {
                field_51824.method_25339();
                // Non-String elements get no row, but idx counts every element, so
                // createStringListValue gets the element's real position in cfgList.
                for (int idx = 0; idx < cfgList.size(); idx++) {
                    if (cfgList.get(idx) instanceof String value) {
                        addRow(createStringListValue(idx, value));
                    }
                }
                createAddElementButton();
                field_51824.method_20407(class_4185.method_46430(class_2561.method_43471(LANG_PREFIX + "undo"), button -> {
                    undoManager.undo();
                    rebuild();
                }).method_46431(), null);
            }
            return this;
        }

        protected abstract Element createStringListValue(int idx, String value);

        protected abstract void createAddElementButton();

        @Override
        public void method_25419() {
            // Writes the copy back and saves before returning to the parent; undo does not clear
            // changed, so a list undone to its start is still written.
            if (changed) {
                valueList.set(cfgList);
                valueList.save();
            }
            super.method_25419();
        }
    }

    public static class UndoManager {
        private final List<Runnable> undos = new ArrayList<>();

        public <T> void add(Consumer<T> newSetter, T newValue, Consumer<T> oldSetter, T oldValue) {
            // Applies the new value at once and records the way back; undo then pops only the
            // newest record, and does nothing when none is left.
            newSetter.accept(newValue);
            undos.add(() -> oldSetter.accept(oldValue));
        }

        public void undo() {
            if (!undos.isEmpty()) {
                undos.remove(undos.size() - 1).run();
            }
        }
    }
}
