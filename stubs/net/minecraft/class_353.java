// Stand-in for Minecraft's OptionListWidget: its widgets, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_353 {
    final List<class_339> widgets = new ArrayList<>();

    /**
     * Flattened here; Minecraft keeps each call's pair as one entry.
     */
    public void method_20407(class_339 first, class_339 second) {
        widgets.add(first);
        if (second != null) {
            widgets.add(second);
        }
    }

    public void method_25339() {
        widgets.clear();
    }
}
