// Stand-in for Minecraft's Text: a translatable text shows its key, then its arguments.
package net.minecraft;

import java.util.Arrays;

public record class_2561(String getString) {
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key + Arrays.toString(args));
    }

    public static class_2561 method_43473() {
        return new class_2561("");
    }

    @Override
    public String toString() {
        return getString;
    }
}
