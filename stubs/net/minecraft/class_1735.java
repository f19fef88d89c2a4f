// Stand-in for Minecraft's Slot, which takes any stack.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;

    public class_1735(class_1263 inventory) { field_7871 = inventory; }
    public boolean method_7680(class_1799 stack) { return true; }
}
