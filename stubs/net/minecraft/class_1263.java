// Stand-in for Minecraft's Inventory; a null slot is empty.
package net.minecraft;

public interface class_1263 {
    class_1799[] stacks();

    default int method_5439() { return stacks().length; }
    default class_1799 method_5438(int slot) { return java.util.Objects.requireNonNullElse(stacks()[slot], class_1799.field_8037); }
    default void method_5431() {}

    default class_1799 method_5441(int slot) {
        class_1799 removed = method_5438(slot);
        stacks()[slot] = null;
        return removed;
    }

    default boolean offer(class_1799 stack) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) {
                // Stores the whole stack in the first empty slot and never merges into a matching
                // stack.
                stacks()[i] = stack;
                return true;
            }
        }
        return false;
    }
}
