/*
 * Wires the egg guard into the server. It loads the saved on/off state, then feeds chunk load and
 * unload events into ContainerEggScanner's per-world chunk sets. It runs the scanner at the end of
 * every world tick and registers one command. That command reports the state when called bare or
 * with status, and switches it with on or off.
 */
package com.meldevo.noegg;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NoEggInContainers implements ModInitializer {
    public static final String MOD_ID = "noeggincontainers";
    public static final Logger LOGGER = LoggerFactory.getLogger("NoEggInContainers");

    @Override
    public void onInitialize() {
        // Runs first, so the log line at the end reports the stored state rather than a default.
        EggGuardState.load();
        // Both load and unload are registered; without the unload hook, removeChunk would never
        // drop chunks and sweeps would keep visiting them.
        ServerChunkEvents.CHUNK_LOAD.register(ContainerEggScanner::addChunk);
        ServerChunkEvents.CHUNK_UNLOAD.register(ContainerEggScanner::removeChunk);
        ServerTickEvents.END_WORLD_TICK.register(ContainerEggScanner::onWorldTick);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(buildCommand("noeggincontainers")));
        LOGGER.info("[NoEggInContainers] Initialized (enabled={})", EggGuardState.isEnabled());
    }

    private static LiteralArgumentBuilder<class_2168> buildCommand(String name) {
        // Gated by the check built from class_2170.field_31839; the on, off and status children
        // are reached only through this root, so they share the gate.
        return class_2170.method_9247(name)
                .requires(class_2170.method_71774(class_2170.field_31839))
                .executes(ctx -> {
                    report(ctx.getSource());
                    // Bare and status calls give the same reply and the same result value of 1.
                    return 1;
                })
                .then(class_2170.method_9247("on").executes(ctx -> set(ctx.getSource(), true)))
                .then(class_2170.method_9247("off").executes(ctx -> set(ctx.getSource(), false)))
                .then(class_2170.method_9247("status").executes(ctx -> {
                    report(ctx.getSource());
                    return 1;
                }));
    }

    private static int set(class_2168 src, boolean value) {
        EggGuardState.setEnabled(value);
        // The second argument is true here and false in report, so changes and status queries are
        // sent differently. ON and OFF get different formatting, followed by text saying what the
        // new state means.
        src.method_9226(() -> class_2561.method_43470("[NoEggInContainers] ")
                .method_10852(class_2561.method_43470(value ? "ON" : "OFF")
                        .method_27692(value ? class_124.field_1060 : class_124.field_1061))
                .method_10852(class_2561.method_43470(value
                        ? " — dragon eggs can no longer be placed in any container."
                        : " — dragon eggs may now be stored in containers.")), true);
        return 1;
    }

    private static void report(class_2168 src) {
        // Read once so the word and its formatting can't disagree.
        boolean value = EggGuardState.isEnabled();
        src.method_9226(() -> class_2561.method_43470("[NoEggInContainers] Currently ")
                .method_10852(class_2561.method_43470(value ? "ON" : "OFF")
                        .method_27692(value ? class_124.field_1060 : class_124.field_1061)), false);
    }
}
