// Stand-in for Minecraft's ChestMinecartEntity.
package net.minecraft;

public class class_1694 extends class_1297 implements class_1263 {
    /**
     * Slots start null, not empty.
     */
    private final class_1799[] stacks = new class_1799[27];

    public class_1799[] stacks() { return stacks; }
}
