// Stand-in for Minecraft's CyclingButtonWidget: a click steps to the next value.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final class_5677<T> builder;
    private final class_5678<T> callback;
    private T value;

    private class_5676(class_5677<T> builder, class_5678<T> callback) {
        super(null);
        this.builder = builder;
        this.callback = callback;
        this.value = builder.initial;
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText, null, null);
    }

    /**
     * Only the value's text; Minecraft also prefixes the option text unless omitKeyText was
     * called.
     */
    @Override
    public class_2561 method_25369() {
        return builder.valueToText.apply(value);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_32612(1);
    }

    /**
     * Looks the value up with indexOf each time, instead of Minecraft's kept index.
     */
    public void method_32612(int amount) {
        value = builder.values.get(Math.floorMod(builder.values.indexOf(value) + amount, builder.values.size()));
        callback.onValueChange(this, value);
    }

    public record class_5677<T>(Function<T, class_2561> valueToText, List<T> values, T initial) {
        public class_5677<T> method_32620(List<T> values) {
            return new class_5677<>(valueToText, values, initial);
        }

        public class_5677<T> method_32619(T value) {
            return new class_5677<>(valueToText, values, value);
        }

        public class_5677<T> method_32616() {
            return this;
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            return new class_5676<>(this, callback);
        }
    }

    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
