// Stand-in for Minecraft's MinecraftClient; its main is the host's start, in text.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Minecraft's setScreen also calls the old screen's removed() and, given null with no world,
     * opens the title screen; here null just leaves no screen, and init always gets 854 by 480.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 854, 480);
        }
    }

    public static void main(String[] args) throws Exception {
        String json = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Object mod = Class.forName(json.replaceAll("(?s).*\"client\": \\[\"([^\"]+)\".*", "$1")).getConstructor().newInstance();
        ((ClientModInitializer) mod).onInitializeClient();
        INSTANCE.method_1507(((ModMenuApi) mod).getModConfigScreenFactory().create(null));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (INSTANCE.field_1755 instanceof class_4667 screen) {
            System.out.println("== " + screen.method_25440().getString());
            List<class_339> widgets = screen.widgets();
            for (int i = 0; i < widgets.size(); i++) {
                System.out.println((i + 1) + ": " + widgets.get(i).method_25369().getString());
            }
            String line = in.readLine();
            if (line == null) {
                return;
            }
            int n = line.isBlank() ? 0 : Integer.parseInt(line.trim());
            if (n == 0) {
                screen.method_25419();
            } else if (n < 0) {
                ((class_5676<?>) widgets.get(-n - 1)).method_32612(-1);
            } else {
                widgets.get(n - 1).method_25348(0, 0);
            }
        }
    }
}
