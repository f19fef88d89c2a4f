// Stand-in for Minecraft's Inventory: slots over the array that an implementor holds.
package net.minecraft;

public interface class_1263 {
    class_1799[] stacks();

    default int method_5439() { return stacks().length; }
    default class_1799 method_5438(int slot) { return stacks()[slot]; }
    default void method_5431() {}

    default class_1799 method_5441(int slot) {
        class_1799 removed = stacks()[slot];
        stacks()[slot] = class_1799.field_8037;
        return removed;
    }

    // Puts the stack in the first empty slot, if there is one.
    default boolean offer(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) {
                stacks()[i] = stack;
                return true;
            }
        }
        return false;
    }

    static class_1799[] empty(int size) {
        class_1799[] stacks = new class_1799[size];
        java.util.Arrays.fill(stacks, class_1799.field_8037);
        return stacks;
    }
}
