/*
 * Holds the guard flag in one static field that starts true; load refreshes it from the file,
 * setEnabled changes it and writes it back, and isEnabled only reads it.
 */
package com.meldevo.noegg;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The guard's on/off setting, saved in config/noeggincontainers.txt when set; on while none is saved.
 */
public final class EggGuardState {
    private static final Path FILE = Path.of("config", NoEggInContainers.MOD_ID + ".txt");
    private static boolean enabled = true;

    private EggGuardState() {
    }

    public static void load() {
        try {
            // No file means on; otherwise only the text true, in any letter case and with
            // surrounding whitespace stripped, gives on, so "yes" or an empty file gives off.
            enabled = !Files.exists(FILE) || Boolean.parseBoolean(Files.readString(FILE).strip());
        } catch (IOException e) {
            NoEggInContainers.LOGGER.warn("[NoEggInContainers] could not read " + FILE, e);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        // The flag is set before saving, so a failed write still changes it until the next load.
        enabled = value;
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, Boolean.toString(value));
        } catch (IOException e) {
            NoEggInContainers.LOGGER.warn("[NoEggInContainers] could not save " + FILE, e);
        }
    }
}
