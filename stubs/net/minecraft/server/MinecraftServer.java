// Stand-in for Minecraft's server: fires command registration on start, END_WORLD_TICK on ticks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final List<class_3218> worlds = List.of(new class_3218(this));

    /**
     * Passes null for registry access and environment, which Minecraft supplies.
     */
    public MinecraftServer() { CommandRegistrationCallback.EVENT.forEach(l -> l.register(dispatcher, null, null)); }
    public class_3218 method_30002() { return worlds.get(0); }
    public void tick() { worlds.forEach(world -> ServerTickEvents.END_WORLD_TICK.forEach(l -> l.accept(world))); }
}
