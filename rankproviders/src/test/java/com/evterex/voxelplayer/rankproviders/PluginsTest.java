/*
 * Runs the plugins end to end on the stub Server: run writes one file under a temporary plugins
 * folder, pipes join and chat commands through standard input and keeps standard output, where
 * each packet sent prints as "name <- message fields". Tests then check those lines, files on
 * disk, or the static Bukkit server that is left behind after main returns.
 */
package com.evterex.voxelplayer.rankproviders;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginsTest
{
    @TempDir
    Path folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Runs the example; standard output stays in out.
    private String run(String file, String text, String input) throws Exception
    {
        // The file lands where the stub PluginManager or PermissionUser reads it.
        Path path = folder.resolve("plugins/" + file);
        Files.createDirectories(path.getParent());
        Files.writeString(path, text);
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(out));
        // Returns once the input is used up, and Bukkit.getServer() still gives this server
        // afterwards.
        Server.main(new String[] { folder.toString() });
        return out.toString();
    }

    @Test
    void startReadsConfigAndWritesBothKeys() throws Exception
    {
        String output = run("VoxelPlayerPlugin/config.yml", "clientbubbles: true", "join A\nchat A hi");
        assertTrue(output.startsWith("A <- DISVPC\nA <- VRANKC\n") && !output.contains("VCHAT"));
        String config = Files.readString(folder.resolve("plugins/VoxelPlayerPlugin/config.yml"));
        // The plugin saved nobubbles: false beside the value it read.
        assertTrue(config.contains("nobubbles: false") && config.contains("clientbubbles: true"));
    }

    @Test
    void chatReachesOnlineRecipientsAndSkipsOneNotOnline() throws Exception
    {
        assertTrue(run("VoxelPlayerPlugin/config.yml", "", "join A\njoin B\nchat A hi").endsWith("A <- VCHAT A hi -1\nB <- VCHAT A hi -1\n"));
        Player b = Bukkit.getServer().players.get("B");
        // Z never joined, so it is not online, and the stub SendMessageTo would throw for it.
        Bukkit.getPluginManager().callEvent(new PlayerChatEvent(b, "yo", new LinkedHashSet<Player>(List.of(new Player("Z"), b))));
        assertTrue(out.toString().endsWith("B <- VCHAT B yo -1\n"));
    }

    @Test
    void rankColoursOfSixHexDigitsAndRankNamesComeFromPex() throws Exception
    {
        String output = run("PermissionsEx/permissions.yml", "A.voxelplayer.rank.colour: FF8000\nA.voxelplayer.rank.name: Admin\n"
                + "B.voxelplayer.rank.colour: #00FF00", "join A\njoin B");
        // FF8000 is 16744448, while B's "#00FF00" is not six hex digits, so B shows 16777215,
        // which is FFFFFF.
        assertTrue(output.contains("B <- VRANKC\nB <- VRANK A null 16744448\nA <- VRANK B null 16777215\n"));
        RankProviderPex provider = (RankProviderPex) Bukkit.getPluginManager().getPlugin("RankProviderPex");
        // Only A has a rank name in permissions.yml.
        assertEquals("{A=Admin}", provider.ProvideRankNamesForConnectedPlayers().toString());
    }

    @Test
    void onDisableClearsTheProviderButNotTheConfig() throws Exception
    {
        run("VoxelPlayerPlugin/config.yml", "nobubbles: true", "join A");
        ((JavaPlugin) Bukkit.getPluginManager().getPlugin("VoxelPlayerPlugin")).onDisable();
        // Drop the earlier run's output so that only the new join is checked.
        out.reset();
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(Bukkit.getServer().players.get("A")));
        assertEquals("A <- DISBBL\n", out.toString());
    }
}
