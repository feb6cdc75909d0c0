package elsavo.invenotryprinters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from target/classes into the stand-in server and types player actions. */
class LogTest {
    /**
     * Join with all five WLog permissions; z of -3.2 floors to block -4, which is why the click
     * line shows Coords 10 64 -4.
     */
    private static final String JOIN = "join Alex world 10.5 64 -3.2 WLog.join WLog.command WLog.chat WLog.leave WLog.inventory";

    @TempDir
    File root;

    /** Types the actions, then returns today's lines of Alex in the Users or Inventory folder. */
    private List<String> log(String kind, String... actions) throws Exception {
        Server server = new Server(root);
        server.load(new File("target/classes"));
        for (String action : actions) {
            server.type(action);
        }
        return read(kind);
    }

    private List<String> read(String kind) throws Exception {
        // The day file is named after today's date on the system clock.
        String day = DateTimeFormatter.ofPattern("dd-MM-yyyy").format(LocalDate.now());
        return Files.readAllLines(new File(root, "plugins/WLog/" + kind + "/Alex/" + day + ".log").toPath());
    }

    private static void assertLines(List<String> lines, String... expected) {
        assertEquals(expected.length, lines.size(), lines.toString());
        for (int i = 0; i < expected.length; i++) {
            // Each line must be a bracketed hh:mm:ss stamp and a space, then the expected text
            // verbatim; Pattern.quote stops the brackets and braces in it from acting as regex.
            assertTrue(lines.get(i).matches("\\[\\d\\d:\\d\\d:\\d\\d\\] " + Pattern.quote(expected[i])), lines.get(i));
        }
    }

    @Test
    void enableMakesUsersAndInventoryFolders() throws Exception {
        new Server(root).load(new File("target/classes"));
        assertTrue(new File(root, "plugins/WLog/Users").isDirectory());
        assertTrue(new File(root, "plugins/WLog/Inventory").isDirectory());
    }

    @Test
    void join() throws Exception {
        assertLines(log("Users", JOIN), "[JOIN] Alex");
    }

    @Test
    void commandAppendsToTheDayFile() throws Exception {
        // The two spaces check that the command text is kept verbatim.
        assertLines(log("Users", JOIN, "command Alex /tp  Bob"), "[JOIN] Alex", "[COMMAND] Alex: /tp  Bob");
    }

    @Test
    void chat() throws Exception {
        assertLines(log("Users", JOIN, "chat Alex hello there"), "[JOIN] Alex", "[CHAT] Alex: hello there");
    }

    @Test
    void chatWithoutJoinPermission() throws Exception {
        assertLines(log("Users", "join Alex world 0 64 0 WLog.chat", "chat Alex hi"), "[CHAT] Alex: hi");
    }

    @Test
    void playerOnlineBeforeEnable() throws Exception {
        Server server = new Server(root);
        // The join is typed before the plug-in loads, so no listener sees it; chat and pick are
        // still expected to be logged.
        server.type(JOIN);
        server.load(new File("target/classes"));
        server.type("chat Alex hi");
        server.type("pick Alex BREAD 2");
        assertLines(read("Users"), "[CHAT] Alex: hi");
        assertLines(read("Inventory"), "[PICK] ItemStack{BREAD x 2}");
    }

    @Test
    void leave() throws Exception {
        assertLines(log("Users", JOIN, "quit Alex"), "[JOIN] Alex", "[LEAVE] Alex");
    }

    @Test
    void inventoryDayFileIsEmptyOnJoin() throws Exception {
        // No expected lines: the day file must exist after the join yet be empty.
        assertLines(log("Inventory", JOIN));
    }

    @Test
    void clickOnItemIsLoggedAndOnAirIsNot() throws Exception {
        // Only the DIAMOND click should log; the AIR click adds no line, and {} is the stub's
        // empty item meta.
        assertLines(log("Inventory", JOIN, "click Alex DIAMOND 3 CHEST PICKUP_ALL CONTAINER", "click Alex AIR 1 CHEST PLACE_ALL CONTAINER"),
                "[INV] Amount: 3 | Inventory: CHEST | Coords: 10 64 -4 world | Action: PICKUP_ALL | Item: DIAMOND {} | Player slot: CONTAINER");
    }

    @Test
    void drop() throws Exception {
        assertLines(log("Inventory", JOIN, "drop Alex STONE 5"), "[DROP] ItemStack{STONE x 5}");
    }

    @Test
    void pick() throws Exception {
        assertLines(log("Inventory", JOIN, "pick Alex BREAD 2"), "[PICK] ItemStack{BREAD x 2}");
    }

    @Test
    void noLinesWithoutPermissions() throws Exception {
        assertLines(log("Users", "join Alex world 0 64 0", "command Alex /spawn", "chat Alex hi", "quit Alex"));
        // Same temp folder as the call above; the first join carries WLog.inventory so the
        // Inventory day file exists, then Alex rejoins with no permissions, so the click, drop and
        // pick must add nothing.
        assertLines(log("Inventory", "join Alex world 0 64 0 WLog.inventory", "quit Alex", "join Alex world 0 64 0",
                "click Alex DIAMOND 3 CHEST PICKUP_ALL CONTAINER", "drop Alex STONE 5", "pick Alex BREAD 2"));
    }
}
