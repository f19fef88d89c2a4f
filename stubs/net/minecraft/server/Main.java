// Stand-in for Minecraft's dedicated server main, run with the stand-in loader as java agent: ticks
// 20 times a second and runs console lines as commands until the input ends.
package net.minecraft.server;

import java.util.Scanner;
import java.util.concurrent.*;
import net.minecraft.class_2168;

public final class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_2168 console = new class_2168(4, System.out::println);
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
        thread.scheduleAtFixedRate(server::tick, 0, 50, TimeUnit.MILLISECONDS);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                thread.submit(() -> server.dispatcher.execute(line, console)).get();
            } catch (ExecutionException e) {
                System.out.println(e.getCause().getMessage());
            }
        }
        thread.shutdownNow();
    }
}
