// Stand-in for Minecraft's ItemEntity.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public class_243 velocity;
    public int pickupDelay;

    /**
     * Ignores world and leaves velocity null; Minecraft's constructor sets a small random
     * velocity.
     */
    public class_1542(class_3218 world, double x, double y, double z, class_1799 stack) {
        pos = new class_243(x, y, z);
        this.stack = stack;
    }

    public void method_6988() { pickupDelay = 10; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
}
