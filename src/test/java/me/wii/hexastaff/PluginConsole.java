package me.wii.hexastaff;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import me.wii.hexastaff.commands.Chat;
import me.wii.hexastaff.commands.Freeze;
import me.wii.hexastaff.commands.God;
import me.wii.hexastaff.commands.Staff;
import me.wii.hexastaff.commands.Vanish;
import me.wii.hexastaff.commands.sc;
import me.wii.hexastaff.events.StaffMode;
import me.wii.hexastaff.utils.RestoreInv;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.Console;

/**
 * Loads the plugin as the stand-in server does, on a fresh data folder, and drives it with the
 * console's lines; the plugin's static lists are emptied first, so no test sees another's state.
 */
public abstract class PluginConsole {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Every test's console output is captured here, and run reads it back.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Console console;

    @Before
    public void start() throws Exception {
        // These statics outlive a test in the same JVM, so they are emptied before each new plugin
        // load.
        Vanish.vanished.clear();
        Freeze.frozenPlayers.clear();
        Staff.staffModePlayers.clear();
        Staff.pitems.clear();
        Staff.parmor.clear();
        sc.SC.clear();
        God.GodMode.clear();
        Chat.muted = false;
        StaffMode.flying.clear();
        RestoreInv.items.clear();
        RestoreInv.armor.clear();
        // Each test gets its own temporary folder, so config.yml always starts from the bundled
        // default.
        console = new Console(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
    }

    /** Runs the lines and gives back what they printed. */
    protected String run(String... lines) {
        // Emptied first, so each call returns only its own lines' output.
        printed.reset();
        for (String line : lines) {
            console.handle(line);
        }
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    protected static int count(String printed, String text) {
        // Pattern.quote makes brackets and other regex signs literal, and the -1 limit keeps a
        // match at the very end. For example, "x(cancelled)\n(cancelled)" counted for
        // "(cancelled)" gives 2.
        return printed.split(Pattern.quote(text), -1).length - 1;
    }
}
