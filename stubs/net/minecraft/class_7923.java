// Stand-in for Minecraft's Registries: the entity registry holds a handful of vanilla IDs.
package net.minecraft;

import java.util.Set;

public class class_7923 {
    public static final class_2378 field_41177 = new class_2378(Set.of(new class_2960("minecraft", "cow"), new class_2960("minecraft", "creeper"),
            new class_2960("minecraft", "pig"), new class_2960("minecraft", "skeleton"), new class_2960("minecraft", "zombie")));
}
