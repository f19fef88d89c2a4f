// Stand-in for Minecraft's Item.
package net.minecraft;

public final class class_1792 {}
