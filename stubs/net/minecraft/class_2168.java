// Stand-in for Minecraft's ServerCommandSource.
package net.minecraft;

import java.util.function.*;

public record class_2168(int level, Consumer<String> output) {
    /**
     * broadcastToOps is ignored here, where Minecraft's source can also tell other operators.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) { output.accept(text.get().text()); }
}
