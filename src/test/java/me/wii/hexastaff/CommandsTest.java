/*
 * Drives each command through PluginConsole's console lines and checks what is printed. A line
 * starting "[name]" is text that player was sent, and "(cancelled)" follows an event that a
 * listener cancelled. Each test starts from the fresh server and the emptied static state that
 * PluginConsole's setup gives, then joins players. Every assertion looks only at the output of its
 * own run call, because run clears the captured output first.
 */
package me.wii.hexastaff;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class CommandsTest extends PluginConsole {

    @Test
    public void chatHelpLockClearAndSlow() throws Exception {
        run("op join op", "bob join", "mod join cs.togglechat");
        assertThat(run("op /chat"), containsString("[op] [HexaStaff] *  /Chat toggle - Toggle chat on/off"));
        run("op /chat toggle");
        String locked = run("bob say hi", "mod say hello");
        // Bob's message is cancelled and he is told chat is locked, yet mod, who joined with
        // cs.togglechat, still gets through to bob.
        assertThat(locked, containsString("[bob] Chat is currently Locked.\n(cancelled)"));
        assertThat(locked, not(containsString("<bob> hi")));
        assertThat(locked, containsString("[bob] <mod> hello"));
        assertThat(run("op /chat toggle", "bob say hi"), containsString("[mod] <bob> hi"));

        String cleared = run("op /chat clear");
        // Clear must push exactly 100 blank lines to bob; count gives the number of
        // non-overlapping matches, so 99 or 101 fails.
        assertEquals(100, count(cleared, "[bob]  \n"));
        assertThat(cleared, containsString("[bob] [HexaStaff] Chat has been cleared by op"));

        assertThat(run("op /chat slow"), containsString("[op] [HexaStaff] Chat Slow: 0 seconds"));
        assertThat(run("op /chat slow 5"), containsString("[bob] [HexaStaff] Chat has been slowed for 5 seconds"));
        // The slow value must reach the data folder's config.yml, not only memory.
        String saved = new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/HexaStaff/config.yml").toPath()), "UTF-8");
        assertThat(saved, containsString("Slow: 5"));
        assertThat(run("op /chat slow x"), containsString("[op] [HexaStaff] x is not a valid number."));
        // A line with no player name runs as the console, which chat clear refuses.
        assertThat(run("/chat clear"), containsString("You must be a player to use this command!"));
    }

    @Test
    public void freezeHoldsThePlayerUntilFreedAgain() {
        run("op join op", "bob join", "carl join");
        assertThat(run("op /freeze nobody"), containsString("[op] [HexaStaff] That player is currently not online!"));
        assertThat(run("op /freeze bob"), containsString("[op] [HexaStaff] bob Has been frozen!"));
        // assertEquals on the whole output means the cancelled move prints nothing else.
        assertEquals("(cancelled)\n", run("bob move"));
        String blocked = run("bob place", "bob right", "bob invclick", "op hit bob");
        // Placing, right clicking, clicking in the inventory and being hit are each cancelled
        // once, four in all, and the hitter is told why.
        assertEquals(4, count(blocked, "(cancelled)"));
        assertThat(blocked, containsString("[op] This player is currently frozen!"));
        // While the console waits 100, the frozen notice text must appear exactly twice for bob.
        assertEquals(2, count(run("wait 100"), "You have been frozen by a staff member."));

        run("op /freeze carl");
        // A second /freeze on the same player unfreezes them; carl, frozen just before, shows the
        // notice keeps running for others.
        assertThat(run("op /freeze bob"), containsString("[bob] [HexaStaff] You have been unfrozen"));
        String free = run("bob move", "bob place", "wait 100");
        assertThat(free, not(containsString("(cancelled)")));
        // Once freed, bob is sent nothing during the wait and none of his actions are cancelled.
        assertThat(free, not(containsString("[bob]")));
        assertEquals(2, count(free, "[carl] █████████ You have been frozen by a staff member."));
    }

    @Test
    public void frozenPlayersQuitWarnsFreezeHoldersAndStopsTheNotice() {
        run("op join op", "mod join cs.freeze", "bob join", "carl join", "op /freeze bob");
        String quit = run("bob quit", "wait 100");
        // Mod, who joined with cs.freeze, is warned about bob's quit while carl is sent nothing,
        // and the notice stops once its only frozen player has left.
        assertThat(quit, containsString("[mod] bob Has logged while forzen!"));
        assertThat(quit, not(containsString("[carl]")));
        assertThat(quit, not(containsString("frozen by a staff member")));
    }

    @Test
    public void godModeCancelsAllDamage() {
        run("op join op", "bob join");
        assertThat(run("op /god"), containsString("[op action bar] God Mode Enabled!"));
        assertEquals("(cancelled)\n", run("op fall"));
        assertEquals("(cancelled)\n", run("bob hit op"));
        assertThat(run("op /god nobody"), containsString("[op] [HexaStaff] That player is currently not online!"));
        assertThat(run("op /god bob"), containsString("[op] [HexaStaff] God Mode Enabled For bob!"));
        assertEquals("(cancelled)\n", run("op hit bob"));
        assertThat(run("op /god"), containsString("[op action bar] God Mode Disabled!"));
        // Once god mode is off, damage applies again: a hit of 4 takes op from 20 to 16.0.
        assertEquals("[op] takes 4 damage, health 16.0\n", run("bob hit op"));
    }

    @Test
    public void healRestoresHealthAndFood() {
        run("op join op", "bob join", "bob hit op", "op hit bob");
        // Both players were hit first, so full health 20.0/20.0 and food 20 show that heal
        // restored them.
        assertThat(run("op /heal", "op look"), containsString("health 20.0/20.0, food 20"));
        String healed = run("op /heal bob", "bob look");
        assertThat(healed, containsString("[bob] [HexaStaff] You have been healed!"));
        assertThat(healed, containsString("health 20.0/20.0, food 20"));
        assertThat(run("op /heal nobody"), containsString("[op] [HexaStaff] That player is currently not online!"));
    }

    @Test
    public void inspectOpensAnOnlinePlayersInventory() {
        run("op join op", "bob join", "bob give diamond 3");
        // The inventory opened is bob's own, listed as slot, material and amount.
        assertThat(run("op /inspect bob"), containsString("[op] opens 'bob' [0 DIAMOND x3]"));
        assertThat(run("op /inspect nobody"), containsString("[op] [HexaStaff] That player is currently not online!"));
    }

    @Test
    public void rollbackGivesBackWhatWasHeldAtDeath() {
        run("op join op", "bob join", "bob give diamond 2", "bob wear diamond_helmet", "bob die");
        // Dying empties both the inventory and the armour, so the next look proves that rollback
        // restored both from the death-time record, with the helmet in armour slot 3.
        assertThat(run("bob look"), containsString("inventory [], armour []"));
        assertThat(run("op /rollback bob"), containsString("[op] [HexaStaff] Successfully rolled back bob's inventory!"));
        assertThat(run("bob look"), containsString("inventory [0 DIAMOND x2], armour [3 DIAMOND_HELMET x1]"));
        // /rollback with no name prints nothing, so the whole output is just the one message for
        // the unknown name.
        assertEquals("[op] [HexaStaff] That player is currently not online!\n", run("op /rollback", "op /rollback nobody"));
    }

    @Test
    public void staffStashesTheInventoryAndGivesItBack() {
        run("op join op", "op give diamond", "op wear diamond_helmet");
        assertThat(run("op /sm"), containsString("[op] [HexaStaff] Staff Mode Enabled!"));
        // Staff mode must replace the stash with exactly these tools in slots 0, 1, 2, 4, 6 and 8,
        // clear the armour and switch to creative.
        assertThat(run("op look"), containsString("CREATIVE, allow-flight false, flying false, effects [], cannot see [], inventory ["
                + "0 BOOK x1 \"Inspect\", 1 COMPASS x1 \"Random Teleport\", 2 PACKED_ICE x1 \"Freeze\", 4 INK_SACK:8 x1 \"Visible\", "
                + "6 FEATHER x1 \"Flight\", 8 GOLDEN_APPLE x1 \"God Mode\"], armour []"));
        run("op move");
        assertThat(run("op /staff"), containsString("[op] [HexaStaff] Staff Mode Disabled!"));
        String back = run("op look");
        // Op moved before leaving staff mode, so spawn coordinates here show the position is
        // restored along with survival mode and the stash.
        assertThat(back, containsString("at 0.0,64.0,0.0, health 20.0/20.0, food 20, SURVIVAL"));
        assertThat(back, containsString("inventory [0 DIAMOND x1], armour [3 DIAMOND_HELMET x1]"));
        // /sm, /staff and /staffmode reach the same command; an extra argument only prints help
        // and leaves op in SURVIVAL.
        String help = run("op /staffmode x", "op look");
        assertThat(help, containsString("[op] [HexaStaff] *  /StaffMode - Toggle Staff Mode on/off"));
        assertThat(help, containsString("SURVIVAL"));
    }

    @Test
    public void tpoTeleportsOnlyInStaffMode() {
        run("op join op", "bob join", "bob move");
        // Outside staff mode, /tpo prints nothing at all.
        assertEquals("", run("op /tpo bob"));
        assertThat(run("op /staff", "op /tpo bob"), containsString("[op] [HexaStaff] Teleporting to... bob"));
        // Bob moved one block along x, so op lands at 1.0,64.0,0.0.
        assertThat(run("op look"), containsString("at 1.0,64.0,0.0"));
        assertEquals("[op] [HexaStaff] That player is currently not online!\n", run("op /tpo", "op /tpo nobody"));
    }

    @Test
    public void vanishHidesFromEveryoneUntilToggledBack() {
        run("op join op", "bob join", "carl join");
        String vanished = run("op /vanish", "bob look", "dave join", "dave look", "op look");
        assertThat(vanished, containsString("[op action bar] Vanish Enabled!"));
        assertThat(vanished, containsString("[bob look]"));
        // Both bob, who was online before, and dave, who joined later, must be unable to see op,
        // so vanish also covers later joiners.
        assertEquals(2, count(vanished, "cannot see [op]"));
        assertThat(vanished, containsString("effects [INVISIBILITY"));

        String shown = run("carl quit", "op /vanish", "bob look", "eve join", "eve look", "op look");
        assertThat(shown, containsString("[op action bar] Vanish Disabled!"));
        // Three players show no effects and no hidden players: bob, eve and op; carl has quit and
        // is not counted.
        assertEquals(3, count(shown, "effects [], cannot see []"));
    }

    @Test
    public void vanishOfAnotherPlayerHidesOnlyThem() {
        run("op join op", "bob join", "carl join");
        String hidden = run("op /vanish bob", "carl look");
        assertEquals(1, count(hidden, "[op] [HexaStaff] bob Is now vanished!"));
        assertEquals(1, count(hidden, "[bob] [HexaStaff] You are now vanished!"));
        assertThat(hidden, containsString("cannot see [bob]"));
        // Vanishing another player reports in chat to both of them and never on op's action bar.
        assertThat(hidden, not(containsString("[op action bar]")));
        assertThat(run("op /vanish nobody"), containsString("[op] [HexaStaff] That player is currently not online!"));
    }

    @Test
    public void staffChatReachesOnlyStaffEvenWhileChatIsLocked() {
        run("op join op", "mod join cs.staffchat", "bob join");
        assertThat(run("op /sc"), containsString("[op] [HexaStaff]Staff Chat has been Enabled"));
        run("op /chat toggle");
        String secret = run("op say secret");
        assertThat(secret, containsString("[mod] [HexaStaff]op>> secret"));
        // With staff chat on, op's message reaches only mod as a cancelled chat event, even while
        // chat is locked.
        assertThat(secret, containsString("(cancelled)"));
        assertThat(secret, not(containsString("[bob]")));
        run("op /chat toggle");
        assertThat(run("op /sc", "op say hi"), containsString("[bob] <op> hi"));
        assertThat(run("op /sc x"), containsString("[op] [HexaStaff] Usage: /sc"));
        // With two arguments the executor returns false, so only the usage, /sc, is sent back.
        assertEquals("[op] /sc\n", run("op /sc x y"));
    }

    @Test
    public void commandsRefusePlayersWithoutTheirPermission() {
        run("op join op", "bob join");
        String refused = run("bob /chat toggle", "bob /freeze op", "bob /inspect op", "bob /rollback op",
                "bob /staff", "bob /vanish", "bob /sc");
        // Each of the seven commands must refuse bob once; the next two checks show his /staff and
        // /chat toggle changed nothing.
        assertEquals(7, count(refused, "You do not have permission to do that!"));
        assertThat(run("bob look"), containsString("SURVIVAL"));
        assertThat(run("op say hi"), containsString("[bob] <op> hi"));
    }
}
