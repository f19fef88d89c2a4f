// Stand-in for Fabric API's ServerChunkEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public interface ServerChunkEvents {
    /**
     * Listeners are plain BiConsumers, not Fabric's Load and Unload interfaces.
     */
    Event<BiConsumer<class_3218, class_2818>> CHUNK_LOAD = new Event<>(), CHUNK_UNLOAD = new Event<>();
}
