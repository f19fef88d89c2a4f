package com.meldevo.noegg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Sweeps egg stacks out of block entities in tracked chunks, out of non-player entities that are
 * inventories, and out of each player's ender chest inventory.
 */
public final class ContainerEggScanner {
    private static final int SWEEP_INTERVAL = 10;
    /**
     * Both the world map and each chunk set compare by identity, so unload must pass the same
     * chunk instance that load added. A world's entry is dropped once its set empties.
     */
    private static final Map<class_3218, Set<class_2818>> LOADED_CHUNKS = new IdentityHashMap<>();
    private static int tickCounter;

    private ContainerEggScanner() {
    }

    public static boolean isEgg(class_1799 stack) {
        // The empty check comes first, so an empty stack never counts as an egg.
        return !stack.method_7960() && stack.method_31574(class_1802.field_8840);
    }

    public static void addChunk(class_3218 world, class_2818 chunk) {
        LOADED_CHUNKS.computeIfAbsent(world, w -> Collections.newSetFromMap(new IdentityHashMap<>())).add(chunk);
    }

    public static void removeChunk(class_3218 world, class_2818 chunk) {
        Set<class_2818> set = LOADED_CHUNKS.get(world);
        if (set != null) {
            set.remove(chunk);
            if (set.isEmpty()) {
                LOADED_CHUNKS.remove(world);
            }
        }
    }

    public static void onWorldTick(class_3218 world) {
        if (!EggGuardState.isEnabled()) {
            return;
        }

        // Only the overworld advances the counter, so all worlds sweep on the same ticks
        // (counter 10, 20, ...). While the counter sits at a multiple of 10, including 0 at start,
        // other worlds sweep on every tick.
        if (world == world.method_8503().method_30002()) {
            tickCounter++;
        }
        if (tickCounter % SWEEP_INTERVAL != 0) {
            return;
        }

        // Separate try blocks, so a failed block sweep still lets entities and ender inventories
        // be swept.
        try {
            sweepBlockContainers(world);
        } catch (Exception e) {
            NoEggInContainers.LOGGER.warn("[NoEggInContainers] block sweep failed", e);
        }

        try {
            sweepEntities(world);
            sweepEnderChests(world);
        } catch (Exception e) {
            NoEggInContainers.LOGGER.warn("[NoEggInContainers] entity sweep failed", e);
        }
    }

    private static void sweepBlockContainers(class_3218 world) {
        Set<class_2818> set = LOADED_CHUNKS.get(world);
        if (set == null || set.isEmpty()) {
            return;
        }

        // Iterates copies, so changes to the chunk set or block-entity map during the sweep do not
        // break the loop.
        for (class_2818 chunk : new ArrayList<>(set)) {
            Map<class_2338, class_2586> blockEntities = chunk.method_12214();
            if (blockEntities.isEmpty()) {
                continue;
            }
            for (Map.Entry<class_2338, class_2586> entry : new ArrayList<>(blockEntities.entrySet())) {
                if (entry.getValue() instanceof class_1263 inv) {
                    class_2338 p = entry.getKey();
                    // Drops at the centre of the block's top face: a block at (3, 64, -2) gives
                    // (3.5, 65.0, -1.5).
                    ejectOnTop(world, inv, p.method_10263() + 0.5, p.method_10264() + 1.0, p.method_10260() + 0.5);
                }
            }
        }
    }

    private static void sweepEntities(class_3218 world) {
        // Entities with an inventory drop their eggs above them; players are skipped.
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof class_1263 inv && !(entity instanceof class_3222)) {
                class_243 pos = entity.method_73189();
                // Drops half a block above the entity's position.
                ejectOnTop(world, inv, pos.field_1352, pos.field_1351 + 0.5, pos.field_1350);
            }
        }
    }

    private static void sweepEnderChests(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            class_1263 ender = player.method_7274();
            int size = ender.method_5439();
            for (int i = 0; i < size; i++) {
                if (isEgg(ender.method_5438(i))) {
                    class_1799 removed = ender.method_5441(i);
                    ender.method_5431();
                    // Ender eggs go to the player's own inventory instead of being
                    // dropped in the world.
                    player.method_31548().method_7398(removed);
                }
            }
        }
    }

    private static void ejectOnTop(class_3218 world, class_1263 inv, double x, double y, double z) {
        int size = inv.method_5439();
        for (int i = 0; i < size; i++) {
            if (isEgg(inv.method_5438(i))) {
                class_1799 removed = inv.method_5441(i);
                inv.method_5431();
                class_1542 item = new class_1542(world, x, y, z, removed);
                item.method_6988();
                // Every egg slot is emptied and marked dirty before its stack is
                // spawned with a small upward push of 0.18.
                item.method_18800(0.0, 0.18, 0.0);
                world.method_8649(item);
            }
        }
    }
}
