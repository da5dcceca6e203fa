// Stand-in for Minecraft's GameOptionsScreen: closing shows the parent.
package net.minecraft;

import java.util.List;

public abstract class class_4667 extends class_437 {
    protected final class_437 field_21335;
    protected class_353 field_51824;

    public class_4667(class_437 parent, class_315 options, class_2561 title) {
        super(title);
        this.field_21335 = parent;
    }

    /**
     * Lays out no title or Done button, unlike Minecraft.
     */
    @Override
    protected void method_25426() {
        this.field_51824 = new class_353();
        method_60325();
    }

    protected abstract void method_60325();

    public void method_25419() {
        field_22787.method_1507(field_21335);
    }

    public List<class_339> widgets() {
        return field_51824.widgets;
    }
}
