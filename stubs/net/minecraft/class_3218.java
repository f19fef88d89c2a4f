// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final MinecraftServer server;
    private final List<class_1297> entities = new CopyOnWriteArrayList<>();
    private final List<class_3222> players = new ArrayList<>();

    public class_3218(MinecraftServer server) { this.server = server; }
    public MinecraftServer method_8503() { return server; }
    public List<class_1297> method_27909() { return entities; }
    public List<class_3222> method_18456() { return players; }
    public boolean method_8649(class_1297 entity) { return entities.add(entity); }
    /**
     * loadChunk and unloadChunk only fire the Fabric events; the world neither stores nor ticks
     * the chunk.
     */
    public void loadChunk(class_2818 chunk) { ServerChunkEvents.CHUNK_LOAD.forEach(l -> l.accept(this, chunk)); }
    public void unloadChunk(class_2818 chunk) { ServerChunkEvents.CHUNK_UNLOAD.forEach(l -> l.accept(this, chunk)); }
}
