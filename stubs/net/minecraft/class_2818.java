// Stand-in for Minecraft's WorldChunk.
package net.minecraft;

public record class_2818(java.util.Map<class_2338, class_2586> method_12214) {}
