package com.meldevo.noegg;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

// Runs under the stand-in loader (java agent): mixins applied, onInitialize called.
class NoEggInContainersTest {
    static final class_1799 EGG = new class_1799(class_1802.field_8840, 1), STICK = new class_1799(new class_1792(), 1);
    final MinecraftServer server = new MinecraftServer();
    final List<String> out = new ArrayList<>();

    @BeforeEach
    void guardOn() {
        EggGuardState.setEnabled(true);
    }

    String run(int level, String line) {
        server.dispatcher.execute(line, new class_2168(level, out::add));
        return out.get(out.size() - 1);
    }

    @Test
    void slotsOfOtherInventoriesRefuseEggs() {
        assertFalse(new class_1735(new class_2614()).method_7680(EGG));
        assertTrue(new class_1735(new class_1661()).method_7680(EGG) && new class_1735(new class_2614()).method_7680(STICK));
        EggGuardState.setEnabled(false);
        assertTrue(new class_1735(new class_2614()).method_7680(EGG));
    }

    @Test
    void hoppersDoNotMoveEggs() {
        class_2614 to = new class_2614();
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
    void commandReportsSwitchesAndRefuses() {
        assertEquals("[NoEggInContainers] Currently ON", run(2, "noeggincontainers"));
        assertEquals("[NoEggInContainers] OFF — dragon eggs may now be stored in containers.", run(2, "noeggincontainers off"));
        assertEquals("[NoEggInContainers] Currently OFF", run(2, "noeggincontainers status"));
        assertTrue(run(2, "noeggincontainers on").startsWith("[NoEggInContainers] ON — ") && EggGuardState.isEnabled());
        assertThrows(IllegalArgumentException.class, () -> run(1, "noeggincontainers off"));
        assertThrows(IllegalArgumentException.class, () -> run(4, "noeggincontainers maybe"));
        assertTrue(EggGuardState.isEnabled());
    }

    @Test
    void settingSurvivesARestart() throws Exception {
        run(2, "noeggincontainers off");
        Path file = Path.of("config", "noeggincontainers.txt");
        byte[] saved = Files.readAllBytes(file);
        Files.delete(file);
        EggGuardState.load();
        assertTrue(EggGuardState.isEnabled());
        Files.write(file, saved);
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
        cart.pos = new class_243(1, 2, 3);
        world.method_8649(cart);
        world.method_18456().add(player);
        // Ten ticks off, then ten on; no other test ticks, so the sweep comes on the last.
        for (int tick = 1; tick <= 20; tick++) {
            EggGuardState.setEnabled(tick > 10);
            server.tick();
            assertSame(tick < 20 ? EGG : class_1799.field_8037, hopper.method_5438(0));
        }
        assertEquals(List.of(STICK, EGG, EGG), List.of(hopper.method_5438(1), unloaded.method_5438(0), player.method_31548().method_5438(0)));
        assertTrue(cart.method_5438(0).method_7960() && player.method_7274().method_5438(0).method_7960());
        Iterator<class_1297> entities = world.method_27909().iterator();
        entities.next();
        class_1542 fromHopper = (class_1542) entities.next(), fromCart = (class_1542) entities.next();
        assertEquals(List.of(EGG, 3.5, 65.0, -1.5, 0.18, 10, 2.5), List.of(fromHopper.stack, fromHopper.pos.field_1352,
                fromHopper.pos.field_1351, fromHopper.pos.field_1350, fromHopper.velocity.field_1351, fromHopper.pickupDelay, fromCart.pos.field_1351));
    }
}
