// Stand-in for Minecraft's TextRenderer: a type only.
package net.minecraft;

public class class_327 {
}
