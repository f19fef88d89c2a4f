// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public class_243 pos = new class_243(0, 0, 0);

    public class_243 method_73189() { return pos; }
}
