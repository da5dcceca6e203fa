// Stand-in for NeoForge's ModConfig: one registered config of a mod.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type getType, ModConfigSpec getSpec, String getModId) {
    public enum Type {
        CLIENT
    }
}
