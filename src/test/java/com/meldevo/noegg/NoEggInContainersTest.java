/*
 * Exercises the egg guard through the server classes: slot acceptance, hopper transfer, the cursor
 * on closing a screen, the toggle command with its saved file, and the periodic sweep. guardOn
 * switches the guard on before each test, which also saves the file, and the first three tests end
 * with it off to show the blocked action passing again.
 */
package com.meldevo.noegg;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// The stand-in loader applied the mixins and ran onInitialize.
class NoEggInContainersTest {
    /**
     * Both stacks are shared constants, so assertSame checks that the very same stack object was
     * handed back.
     */
    static final class_1799 EGG = new class_1799(class_1802.field_8840), STICK = new class_1799("stick");
    final MinecraftServer server = new MinecraftServer();
    final List<String> out = new ArrayList<>();

    @BeforeEach
    void guardOn() {
        EggGuardState.setEnabled(true);
    }

    String run(int level, String line) {
        server.dispatcher.execute(line, new class_2168(level, out::add));
        // Returns the last printed line; a refused command throws from execute before reaching it.
        return out.get(out.size() - 1);
    }

    @Test
    void slotsOfOtherInventoriesRefuseEggs() {
        class_1735 slot = new class_1735(new class_2614());
        assertFalse(slot.method_7680(EGG));
        assertTrue(slot.method_7680(STICK) && new class_1735(new class_1661()).method_7680(EGG));
        EggGuardState.setEnabled(false);
        assertTrue(slot.method_7680(EGG));
    }

    @Test
    void hoppersDoNotMoveEggs() {
        class_2614 to = new class_2614();
        // While guarded, the egg stack comes straight back and the hopper stays empty, so the
        // stick lands in slot 0 and the later egg in slot 1.
        assertSame(EGG, class_2614.method_11260(null, to, EGG, null));
        class_2614.method_11260(null, to, STICK, null);
        EggGuardState.setEnabled(false);
        class_2614.method_11260(null, to, EGG, null);
        assertEquals(List.of(STICK, EGG), List.of(to.method_5438(0), to.method_5438(1)));
    }

    @Test
    void cursorEggGoesBackToServerPlayers() {
        class_3222 player = new class_3222();
        class_1703 screen = new class_1703();
        screen.method_34254(EGG);
        // Guarded, closing moves the cursor egg into the player's inventory, which is the slot 0
        // egg checked last; a stick, or an egg once unguarded, stays on the cursor.
        screen.method_7595(player);
        assertTrue(screen.method_34255().method_7960());
        screen.method_34254(STICK);
        screen.method_7595(player);
        assertSame(STICK, screen.method_34255());
        EggGuardState.setEnabled(false);
        screen.method_34254(EGG);
        screen.method_7595(player);
        assertEquals(List.of(EGG, EGG), List.of(player.method_31548().method_5438(0), screen.method_34255()));
    }

    @Test
    void commandSwitchesTheGuardAndSavesIt() throws Exception {
        assertEquals("[NoEggInContainers] Currently ON", run(2, "noeggincontainers"));
        assertEquals("[NoEggInContainers] OFF — dragon eggs may now be stored in containers.", run(2, "noeggincontainers off"));
        assertEquals("[NoEggInContainers] Currently OFF", run(2, "noeggincontainers status"));
        Path file = Path.of("config", "noeggincontainers.txt");
        byte[] off = Files.readAllBytes(file);
        assertTrue(run(2, "noeggincontainers on").startsWith("[NoEggInContainers] ON — ") && EggGuardState.isEnabled());
        // Level 1 is below what the command needs while level 2 passes, and an unknown word fails
        // even at level 4.
        assertThrows(IllegalArgumentException.class, () -> run(1, "noeggincontainers off"));
        assertThrows(IllegalArgumentException.class, () -> run(4, "noeggincontainers maybe"));
        // No file loads as on; writing back the saved off bytes loads as off.
        Files.delete(file);
        EggGuardState.load();
        assertTrue(EggGuardState.isEnabled());
        Files.write(file, off);
        EggGuardState.load();
        assertFalse(EggGuardState.isEnabled());
    }

    @Test
    void sweepsEveryTenthTick() {
        class_3218 world = server.method_30002();
        class_2614 hopper = new class_2614(), unloaded = new class_2614();
        class_1694 cart = new class_1694();
        class_3222 player = new class_3222();
        hopper.stacks()[0] = unloaded.stacks()[0] = cart.stacks()[0] = player.method_7274().stacks()[0] = EGG;
        hopper.stacks()[1] = STICK;
        world.loadChunk(new class_2818(Map.of(new class_2338(3, 64, -2), hopper)));
        class_2818 chunk = new class_2818(Map.of(new class_2338(0, 0, 0), unloaded));
        world.loadChunk(chunk);
        world.unloadChunk(chunk);
        world.method_8649(cart);
        world.method_18456().add(player);
        // Ten ticks off, then ten on; no other test ticks, so the last one sweeps.
        for (int tick = 1; tick <= 20; tick++) {
            EggGuardState.setEnabled(tick > 10);
            server.tick();
            // The hopper egg survives ticks 1 to 19, including the unguarded tick 10, and is gone
            // after tick 20.
            assertEquals(tick == 20, hopper.method_5438(0).method_7960());
        }
        assertEquals(List.of(STICK, EGG, EGG), List.of(hopper.method_5438(1), unloaded.method_5438(0), player.method_31548().method_5438(0)));
        assertTrue(cart.method_5438(0).method_7960() && player.method_7274().method_5438(0).method_7960());
        // Index 0 is the cart, so the sweep's drops follow it: first the hopper's egg, then the
        // cart's.
        class_1542 dropped = (class_1542) world.method_27909().get(1), fromCart = (class_1542) world.method_27909().get(2);
        // A hopper at (3, 64, -2) drops at (3.5, 65.0, -1.5), the block centre one block up,
        // moving up at 0.18 with pickup delay 10; the cart's drop sits 0.5 above the cart's y of
        // 0.
        assertEquals(List.of(EGG, 3.5, 65.0, -1.5, 0.18, 10, 0.5), List.of(dropped.stack, dropped.pos.field_1352,
                dropped.pos.field_1351, dropped.pos.field_1350, dropped.velocity.field_1351, dropped.pickupDelay, fromCart.pos.field_1351));
    }
}
