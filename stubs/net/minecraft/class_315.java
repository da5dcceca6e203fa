// Stand-in for Minecraft's GameOptions: a type only.
package net.minecraft;

public class class_315 {
}
