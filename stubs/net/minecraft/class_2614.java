// Stand-in for Minecraft's HopperBlockEntity.
package net.minecraft;

public class class_2614 extends class_2586 implements class_1263 {
    private final class_1799[] stacks = new class_1799[5];

    public class_1799[] stacks() { return stacks; }

    public static class_1799 method_11260(class_1263 from, class_1263 to, class_1799 stack, class_2350 side) {
        // Ignores from and side and never merges into a matching stack, unlike Minecraft's hopper
        // transfer.
        return to.offer(stack) ? class_1799.field_8037 : stack;
    }
}
