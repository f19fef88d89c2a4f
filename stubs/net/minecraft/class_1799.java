// Stand-in for Minecraft's ItemStack.
package net.minecraft;

/**
 * Holds only an item, with no count, and as a record compares by item, unlike Minecraft's
 * ItemStack.
 */
public record class_1799(Object item) {
    public static final class_1799 field_8037 = new class_1799(null);

    public boolean method_7960() { return item == null; }
    public boolean method_31574(Object other) { return item == other; }
}
