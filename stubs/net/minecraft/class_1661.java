// Stand-in for Minecraft's PlayerInventory.
package net.minecraft;

public record class_1661(class_1799[] stacks) implements class_1263 {
    /**
     * Only 36 slots, with no armor or offhand slots as Minecraft's player inventory has.
     */
    public class_1661() { this(new class_1799[36]); }
    public void method_7398(class_1799 stack) { offer(stack); }
}
