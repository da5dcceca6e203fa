// Stand-in for NeoForge's ModConfigSpec: night-config's ConfigSpec corrects the loaded file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final Config spec = Config.inMemory();
    private final Config values = Config.inMemory();
    private final ConfigSpec rules = new ConfigSpec();
    private FileConfig config;

    public UnmodifiableConfig getSpec() {
        return spec;
    }

    public UnmodifiableConfig getValues() {
        return values;
    }

    public void acceptConfig(FileConfig config) {
        rules.correct(config);
        config.save();
        this.config = config;
    }

    public void save() {
        config.save();
    }

    public record Builder(ModConfigSpec build) {
        public Builder() {
            this(new ModConfigSpec());
        }

        /**
         * The night-config rules here check each element only: the size range is stored but never
         * enforced and the new-element supplier is dropped, whereas NeoForge's list spec checks
         * the size and keeps the supplier.
         */
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Supplier<T> newElementSupplier, Predicate<Object> elementValidator, Range<Integer> sizeRange) {
            List<String> keys = List.of(path.split("\\."));
            build.rules.defineList(keys, defaultValue, elementValidator);
            build.spec.set(keys, new ListValueSpec(sizeRange));
            ConfigValue<List<? extends T>> value = new ConfigValue<>(build, keys);
            build.values.set(keys, value);
            return value;
        }
    }

    public interface ValueSpec {
    }

    public record ListValueSpec(Range<Integer> getSizeRange) implements ValueSpec {
    }

    public record Range<V extends Comparable<? super V>>(V min, V max) {
        public static <V extends Comparable<? super V>> Range<V> of(V min, V max) {
            return new Range<>(min, max);
        }

        public boolean test(V value) {
            return min.compareTo(value) <= 0 && max.compareTo(value) >= 0;
        }
    }

    public record ConfigValue<T>(ModConfigSpec spec, List<String> path) {
        public T getRaw() {
            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }

        public void save() {
            spec.save();
        }
    }
}
