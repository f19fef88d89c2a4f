// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_1799[] enderChest = new class_1799[27];

    public class_1263 method_7274() { return () -> enderChest; }
}
