/*
 * Edits a list of string config entries in which each entry is picked from a sorted list of every
 * key in a registry, read once when the class loads. Each row gets a widget built from that option
 * list and the row's current value. Its callback writes the picked value into cfgList at the row's
 * index and records the change with undoManager. An add button appends a default entry through
 * undoManager and rebuilds the screen, unless the spec's size range would reject one more entry.
 */
package me.banana.no_render.fabric;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4185;
import net.minecraft.class_5676;
import net.minecraft.class_7842;
import net.minecraft.class_7923;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.Nullable;

public class EntityIdListScreen extends ConfigurationScreen.ConfigurationListScreen<String> {
    private static final String LANG_PREFIX = "neoforge.configuration.uitext.";
    private static final class_2561 NEW_LIST_ELEMENT = class_2561.method_43471(LANG_PREFIX + "newlistelement");
    
    // Get all entity IDs from the registry
    private static final List<String> ALL_ENTITY_IDS = class_7923.field_41177.method_10235().stream()
            .map(class_2960::toString)
            .sorted(Comparator.naturalOrder())
            .toList();

    public EntityIdListScreen(Context context, String key, class_2561 label, ModConfigSpec.ListValueSpec spec, ModConfigSpec.ConfigValue<List<String>> valueList) {
        super(context, key, label, spec, valueList);
        System.out.println("EntityIdListScreen initialized with " + ALL_ENTITY_IDS.size() + " entities");
    }

    @Override
    @Nullable
    protected Element createStringListValue(int idx, String currentValue) {
        System.out.println("EntityIdListScreen.createStringListValue called for index " + idx + " with value: " + currentValue);
        
        // If current value isn't in our list, add it to a copy of the options
        if (!ALL_ENTITY_IDS.contains(currentValue)) {
            // The copy is required because Stream.toList() returns an unmodifiable list, and the
            // static list is shared by every row. For example, a stored value "modid:custom" that
            // is not in the registry is added to this copy only, so the widget can still show it
            // as its current value.
            List<String> extendedList = new ArrayList<>(ALL_ENTITY_IDS);
            extendedList.add(currentValue);
            // Re-sorting places the extra value in alphabetical order among the others, instead of
            // leaving it at the end.
            extendedList.sort(Comparator.naturalOrder());
            return createCycleButton(idx, currentValue, extendedList);
        }
        
        return createCycleButton(idx, currentValue, ALL_ENTITY_IDS);
    }

    /**
     * The widget's options come from the given list and its starting value is currentValue, so
     * currentValue must be present in options. createStringListValue ensures this before calling.
     */
    private Element createCycleButton(int idx, String currentValue, List<String> options) {
        class_5676<String> cycleButton = class_5676.<String>method_32606(class_2561::method_43470)
                .method_32620(options)
                .method_32619(currentValue)
                .method_32616()
                .method_32617(0, 0, 150, 20, 
                        class_2561.method_43470("Entity"), 
                        (button, newValue) -> {
                            // If the picked value equals what is already stored at idx, nothing is
                            // written and no undo step is recorded.
                            if (!newValue.equals(cfgList.get(idx))) {
                                // This snapshot is taken before set() so that it still holds the
                                // previous value for the undo step.
                                List<String> oldList = new ArrayList<>(cfgList);
                                cfgList.set(idx, newValue);
                                // The first action and value apply a copy of the edited list, and
                                // the second apply oldList. Both replace cfgList and call
                                // onChanged with this screen's key. The copy keeps the recorded
                                // state from changing when cfgList is edited again later.
                                undoManager.add(
                                        (v) -> {
                                            this.cfgList = v;
                                            this.onChanged(this.key);
                                        },
                                        new ArrayList<>(cfgList),
                                        (v) -> {
                                            this.cfgList = v;
                                            this.onChanged(this.key);
                                        },
                                        oldList
                                );
                            }
                        });

        // The tooltip text includes currentValue as it was when this row was built.
        return new Element(
                class_2561.method_43470("Entity ID"),
                class_2561.method_43470("Click to cycle through entities. Current: " + currentValue + "\nTip: Left click to go forward, right click to go backward"),
                cycleButton
        );
    }

    @Override
    protected void createAddElementButton() {
        // The add button appears unless a size range exists and one more entry won't fit. For
        // example, with a maximum of 5 and 5 entries, no button is added.
        ModConfigSpec.Range<Integer> sizeRange = spec.getSizeRange();
        if (sizeRange != null && !sizeRange.test(cfgList.size() + 1)) {
            return;
        }
        
        // The add button is created only when field_51824 is set.
        if (field_51824 != null) {
            field_51824.method_20407(
                    new class_7842(150, 20, class_2561.method_43473(), this.field_22793),
                    class_4185.method_46430(NEW_LIST_ELEMENT, (button) -> {
                        // The new list is a copy with "minecraft:creeper" appended, so cfgList
                        // itself is not changed here. The change reaches cfgList only through the
                        // first action passed to undoManager.
                        List<String> newValue = new ArrayList<>(cfgList);
                        newValue.add("minecraft:creeper");
                        
                        this.undoManager.add(
                                (v) -> {
                                    this.cfgList = v;
                                    this.onChanged(this.key);
                                },
                                newValue,
                                (v) -> {
                                    this.cfgList = v;
                                    this.onChanged(this.key);
                                },
                                this.cfgList
                        );
                        
                        // rebuild() runs after the undo step is recorded, so the rebuilt rows
                        // reflect the list as it stands at that point.
                        this.rebuild();
                    }).method_46431()
            );
        }
    }
}
