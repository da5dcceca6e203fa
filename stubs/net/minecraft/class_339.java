// Stand-in for Minecraft's ClickableWidget: nothing drawn.
package net.minecraft;

/**
 * Only stores and returns its message.
 */
public abstract class class_339 {
    private final class_2561 message;

    protected class_339(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
