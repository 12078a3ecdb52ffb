/*
 * JUnit checks that drive the whole mod through console lines and compare the exact text printed
 * to players and to the server console. Each test gets a new instance. Building it starts a server
 * (the mod itself is loaded only on the first start), empties the voice-chat mute set, joins four
 * players and runs one tick. run feeds lines to server.console while capturing System.out. role
 * and partner read the synced role value and the chainedPartner UUID kept in a player's persistent
 * data.
 */
package net.mcreator.bdm;

import static org.junit.jupiter.api.Assertions.*;

import de.maxhenkel.voicechat.Voicechat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.mcreator.bdm.network.BdmModVariables;
import net.minecraft.server.*;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class BdmTest {
    final MinecraftServer server = Main.start();

    BdmTest() throws Exception {
        Voicechat.SERVER_API.muted.clear();
        run("join Alice", "join Bob", "join Carol", "join Dave", "tick");
    }

    String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Both player messages and server prints go to System.out, so swapping the stream captures
        // everything the lines cause.
        System.setOut(new PrintStream(out, true));
        for (String line : lines)
            server.console(line);
        System.setOut(console);
        return out.toString();
    }

    ServerPlayer player(String name) {
        return server.getPlayerList().getPlayerByName(name);
    }

    double role(String name) {
        return player(name).getData(BdmModVariables.PLAYER_VARIABLES).assignedRole;
    }

    Object partner(String name) {
        return player(name).getPersistentData().getUUID("chainedPartner");
    }

    @Test
    void modStartRegistersThePlayerVariables() {
        assertTrue(NeoForgeRegistries.Keys.ATTACHMENT_TYPES.containsKey("bdm:player_variables"));
    }

    @Test
    void firstLoginGivesTheLeastUsedRoleOnce() {
        // With roles 0 to 3 each held once, the test expects the newcomer to get 0, which is
        // titled BLIND, and to receive one sync message.
        assertEquals("Erin <- PlayerVariablesSyncMessage data={assignedRole=0.0}\nErin <- ClientboundSetTitleTextPacket[text=§0§lBLIND]\n"
                + "Erin <- ClientboundSetSubtitleTextPacket[text=§fYou cannot see anything.]\nErin <- §e[BDM] Role assigned: §0§lBLIND\n", run("join Erin"));
        assertEquals("0.0 1.0 2.0 3.0", role("Alice") + " " + role("Bob") + " " + role("Carol") + " " + role("Dave"));
        // Rejoining restores Carol's saved role, so nothing is assigned or sent again.
        assertEquals("", run("leave Carol", "join Carol"));
        assertEquals(2, role("Carol"));
        // With Dave moved to 2.5 and Erin holding 0, no one holds role 3, so Fay is expected to
        // get it.
        run("/bdm Dave 2.5", "join Fay");
        assertEquals(3, role("Fay"));
    }

    @Test
    void mutePlayersCannotChat() {
        assertEquals("Carol <- §cYou are mute and cannot speak in chat!\n", run("chat Carol hi"));
        assertEquals("Alice <- <Alice> hi\nBob <- <Alice> hi\nCarol <- <Alice> hi\nDave <- <Alice> hi\n", run("chat Alice hi"));
    }

    @Test
    void mutePlayersAreMutedInVoiceChatEveryFortyTicks() {
        // The setup tick leaves game time at 1, so tick 38 ends at 39, and the next tick, at game
        // time 40, is the first to show Carol muted.
        assertEquals("", run("tick 38"));
        assertEquals("voice chat muted: [Carol]\n", run("tick"));
        // Only changes to the mute set are printed, so the last line shows that Carol was dropped
        // and Alice added.
        assertTrue(run("/bdm Carol 1", "/bdm Alice 2", "tick 40").endsWith("voice chat muted: [Alice]\n"));
        // With no voice chat API, the tick must still sync Bob's new role rather than fail.
        Voicechat.SERVER_API = null;
        assertTrue(run("/bdm Bob 2", "tick 40").contains("Bob <- PlayerVariablesSyncMessage"));
        Voicechat.SERVER_API = new Voicechat.ServerApi();
    }

    @Test
    void chainedPlayersArePairedAndPulledBeyondTenBlocks() {
        // Bob and Dave are 6 blocks apart in x and 4 in y, about 7.2 blocks, which is within ten,
        // so no pull is sent.
        assertFalse(run("/bdm Bob 3", "tp Bob 6 68 0", "tp Dave 0 64 0", "tick").contains("Motion"));
        run("tp Bob 20 64 0", "tp Dave 0 49 0", "tick");
        // At 20 by 15 blocks, which is 25 apart, each player is pulled toward the other: Bob gets
        // negative x and y, Dave positive.
        assertEquals("(-0.24, -0.09, 0.0) (0.24, 0.09, 0.0)", player("Bob").getDeltaMovement() + " " + player("Dave").getDeltaMovement());
        assertEquals(player("Dave").getUUID(), partner("Bob"));
        assertEquals(player("Bob").getUUID(), partner("Dave"));
        // A third role-3 player finds both of the others already paired and stays unpaired.
        run("/bdm Alice 3", "tick");
        assertNull(partner("Alice"));
        // Once Dave leaves, Bob is expected to pair with Alice, the only other role-3 player left.
        run("leave Dave", "tick");
        assertEquals(player("Alice").getUUID(), partner("Bob"));
    }

    /**
     * Twenty blocks at two particles per block gives 41 points, from Bob's end at (20, 65, 0) to
     * Dave's at (0, 65, 0), one block above their feet.
     */
    @Test
    void particleChainIsDrawnOncePerPairTwoPerBlock() {
        // Bob's UUID is the larger, so only Bob's tick draws.
        assertEquals("particles: 41, first minecraft:crit (20.0, 65.0, 0.0), last minecraft:crit (0.0, 65.0, 0.0)\n",
                run("/bdm Bob 3", "tp Bob 20 64 0", "tp Dave 0 64 0", "tick").replaceAll(".* <- .*\n", ""));
    }

    /**
     * Lines starting with a slash run at permission 4 and "as" lines run at 0, so Bob's attempt
     * does not match the command at all.
     */
    @Test
    void commandIsRefusedOutOfRangeOrWithoutPermission() {
        assertEquals("Double must not be more than 3.0, found 7.0\n", run("/bdm Alice 7"));
        assertEquals("Invalid double 'x'\n", run("/bdm Alice x"));
        assertEquals("Unknown or incomplete command: bdm Alice 2\n", run("as Bob /bdm Alice 2"));
        assertEquals("No player was found\n", run("/bdm Nobody 2"));
        assertEquals(0, role("Alice"));
    }

    /**
     * The sync goes out only on the next tick, and a second tick sends nothing because the dirty
     * flag was cleared.
     */
    @Test
    void roleIsSyncedOnceAndSavedWithThePlayer() {
        assertEquals("Alice <- PlayerVariablesSyncMessage data={assignedRole=2.0}\n", run("/bdm Alice 2", "tick"));
        assertEquals("", run("tick"));
        run("leave Alice", "join Alice");
        assertEquals(2, role("Alice"));
    }
}
