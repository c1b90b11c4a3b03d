/*
 * Launches the Bukkit stub as a child JVM in a temporary folder that holds the plugin jar and,
 * optionally, the CrackShot stub, feeds it console lines and asserts on everything it prints.
 * start runs one shared session before the tests and keeps its folder and output in the static
 * fields. Two tests start servers of their own.
 */
package com.lorsavik;

import static org.junit.Assert.assertTrue;

import com.shampaggon.crackshot.CSUtility;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class ServerIT {

    private static Path dir;
    private static String out;

    private static Path jar(Class<?> type) throws Exception {
        return Path.of(type.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    private static String run(Path dir, boolean crackShot, String lines) throws Exception {
        // Taking the parent of plugins/CrackShot yields plugins, and the CrackShot folder exists
        // for weapons.yml even when its jar is not copied.
        Path plugins = Files.createDirectories(dir.resolve("plugins/CrackShot")).getParent();
        Files.copy(jar(Main.class), plugins.resolve("Arsenal.jar"));
        if (crackShot) Files.copy(jar(CSUtility.class), plugins.resolve("CrackShot.jar"));
        // Only AK47 is defined; Sniper, which the script grants, has no entry.
        Files.writeString(plugins.resolve("CrackShot/weapons.yml"), "AK47: {Item_Information: {Item_Name: '&eAK-47', Item_Type: IRON_HOE}}");
        Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-jar", jar(Bukkit.class).toString())
                .directory(dir.toFile()).redirectErrorStream(true).start();
        server.getOutputStream().write(lines.getBytes());
        // Closing stdin ends the stub's input loop and the process exits, so readAllBytes returns.
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes(), "UTF-8");
    }

    @BeforeClass
    public static void start() throws Exception {
        out = run(dir = Files.createTempDirectory(null), true, "join alice crackshot.use.AK47 crackshot.get.AK47 crackshot.use.Sniper\n"
                + "alice arsenal\nalice click 1 LEFT\nalice click 0 RIGHT\nalice click 8 LEFT\nalice click 0 LEFT\narsenal give\nfoo\n");
    }

    @Test
    public void enablesWithCrackShot() {
        assertTrue(out.startsWith("[CrackShot-Arsenal] Plugin enabled!\n") && Files.exists(dir.resolve("plugins/bStats/config.yml"))
                && dir.resolve("plugins/CrackShot-Arsenal").toFile().list().length == 2);
    }

    @Test
    public void disablesWithoutCrackShot() throws Exception {
        String out = run(Files.createTempDirectory(null), false, "join alice\nalice arsenal\n");
        // The SEVERE line is wrapped in ANSI red and reset codes, and arsenal is never registered,
        // so alice gets Unknown command.
        assertTrue(out.startsWith("\033[31m\n") && out.contains("SEVERE: Could not find CrackShot! Plugin disabled!\033[0m\n")
                && out.endsWith("\n[alice] Unknown command: arsenal\n"));
    }

    @Test
    public void refusesArsenalFromConsole() {
        assertTrue(out.endsWith("\n[CrackShot-Arsenal] This command is only enabled for players!\nUnknown command: foo\n"));
    }

    @Test
    public void welcomesJoiningPlayer() {
        assertTrue(out.contains("§bPlugin developed by @plugindev\n§7For more information visit"));
    }

    @Test
    public void opensArsenalByPermission() throws Exception {
        assertTrue(out.contains("\nalice opens §8Arsenal\n  0: 1 x IRON_HOE \"§eAK-47\" {}\n  1: 256 x BARRIER \"§cNot unlocked\" {DURABILITY=10}\nc"));
        Path config = Files.createDirectories(Files.createTempDirectory(null).resolve("plugins/CrackShot-Arsenal"));
        // Every true in the shipped config becomes false; with that config, bob's arsenal opens
        // with no items listed.
        Files.writeString(config.resolve("config.yml"), Files.readString(Path.of("src/main/resources/config.yml")).replace("true", "false"));
        assertTrue(run(config.getParent().getParent(), true, "join bob\nbob arsenal\n").endsWith("\nbob opens §8Arsenal\n"));
    }

    @Test
    public void leftClickHandsOverOnlyTheWeapon() {
        // Only the slot 8 click goes uncancelled; the left click on slot 0 closes the GUI and puts
        // the AK-47 into alice's empty inventory.
        assertTrue(out.contains("}\ncancelled, alice\ncancelled, alice\nnot cancelled, alice\nalice closes §8Arsenal\ncancelled, alice\n  0: 1 x IRON_HOE"));
    }

}
