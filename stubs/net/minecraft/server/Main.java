// Stand-in for Minecraft's dedicated server main: ticks 20 times a second, runs console commands.
package net.minecraft.server;

import java.util.Scanner;
import java.util.concurrent.*;
import net.minecraft.class_2168;

public final class Main {
    /**
     * Ignores the arguments, unlike Minecraft's server, which parses options and loads a world
     * first.
     */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                thread.submit(() -> server.dispatcher.execute(line, new class_2168(4, System.out::println))).get();
            } catch (ExecutionException e) {
                System.out.println(e.getCause().getMessage());
            }
        }
        thread.shutdownNow();
    }
}
