/*
 * Drives the config screens end to end through the client singleton. Each test writes a TOML file
 * holding one entities.hiddenEntityIds list, opens the mod's config screen and clicks through to
 * the list screen. It then checks widget labels or the saved file.
 */
package me.banana.no_render.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_4667;
import net.minecraft.class_5676;
import org.junit.jupiter.api.Test;

class NoRenderFabricClientTest {
    static final Path FILE = Path.of("config/no_render-client.toml");
    static final class_310 CLIENT = class_310.method_1551();

    static List<class_339> open(String entries) throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "[entities]\nhiddenEntityIds = [" + entries + "]");
        NoRenderFabricClient mod = new NoRenderFabricClient();
        mod.onInitializeClient();
        CLIENT.method_1507(mod.getModConfigScreenFactory().create(null));
        // The current screen is read again before every click because each press swaps in a new
        // one.
        for (int n : new int[] {0, 1, 1}) {
            ((class_4667) CLIENT.field_1755).widgets().get(n).method_25348(0, 0);
        }
        return ((class_4667) CLIENT.field_1755).widgets();
    }

    @Test
    void cyclingKeepsAnUnknownIdAndUndoTakesTheNewestChangeBack() throws Exception {
        // Undo at 4 is the last widget after one label-value pair and the two-widget add row;
        // rebuild refills the same list, so rows shows the rebuilt widgets.
        var rows = open("\"my:ghost\"");
        ((class_5676<?>) rows.get(1)).method_32612(-1);
        assertEquals("minecraft:zombie", rows.get(1).method_25369().getString());
        rows.get(1).method_25348(0, 0);
        assertEquals("my:ghost", rows.get(1).method_25369().getString());
        rows.get(4).method_25348(0, 0);
        assertEquals("minecraft:zombie", rows.get(1).method_25369().getString());
    }

    @Test
    void addAppendsACreeperUntilTheListHolds64() throws Exception {
        // 63 label-value pairs fill indexes 0 to 125, so 127 falls in the add row; after the add,
        // the 64th pair ends at 127 and only undo follows, making 129.
        var rows = open("\"a:b\",".repeat(62) + "\"a:b\"");
        rows.get(127).method_25348(0, 0);
        assertEquals("minecraft:creeper", rows.get(127).method_25369().getString());
        assertEquals(129, rows.size());
    }

    @Test
    void leavingTheListSavesIt() throws Exception {
        open("").get(1).method_25348(0, 0);
        ((class_4667) CLIENT.field_1755).method_25419();
        assertTrue(Files.readString(FILE).contains("hiddenEntityIds = [\"minecraft:creeper\"]"));
    }
}
