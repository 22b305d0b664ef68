/*
 * Exercises staff mode's hotbar tools and the actions it blocks, using the same console lines and
 * printed output as the command tests. Each test enables staff mode with /staff, picks a slot with
 * hold, then uses right, left or click NAME.
 */
package me.wii.hexastaff;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import org.junit.Test;

public class StaffModeTest extends PluginConsole {

    @Test
    public void rtpToolTeleportsToAnotherPlayer() {
        run("op join op", "op /staff", "op hold 1");
        // With only op online, the random-teleport tool has no other player to choose.
        assertThat(run("op right"), containsString("[op] Not enough players online"));
        run("bob join", "bob move");
        assertThat(run("op right"), containsString("[op] Teleporting to... bob"));
        // Bob, the only candidate, moved to x 1.0, and op lands on that spot.
        assertThat(run("op look"), containsString("at 1.0,64.0,0.0"));
    }

    @Test
    public void vanishToolTogglesVanishAndSwapsItsItem() {
        run("op join op", "bob join", "op /staff", "op hold 4");
        String on = run("op right", "op look", "bob look");
        assertThat(on, containsString("[op action bar] Vanish Enabled!"));
        assertThat(on, containsString("4 INK_SACK:10 x1 \"Vanished\""));
        assertThat(on, containsString("cannot see [op]"));
        String off = run("op right", "op look");
        assertThat(off, containsString("[op action bar] Vanish Disabled!"));
        assertThat(off, containsString("4 INK_SACK:8 x1 \"Visible\""));
        // Vanishing by command outside staff mode still shows as the Vanished item once staff mode
        // is entered again.
        assertThat(run("op /staff", "op /vanish", "op /staff", "op look"), containsString("4 INK_SACK:10 x1 \"Vanished\""));
    }

    @Test
    public void godAndFlightToolsToggle() {
        run("op join op", "op /staff", "op hold 8");
        assertThat(run("op right"), containsString("[op action bar] God Mode Enabled!"));
        assertEquals("(cancelled)\n", run("op fall"));
        assertThat(run("op right"), containsString("[op action bar] God Mode Disabled!"));
        run("op hold 6");
        // A left click with the feather turns flight on, and the right click after it turns flight
        // off.
        assertThat(run("op left", "op look"), containsString("[op] Fly Enabled!\n[op look] at 0.0,64.0,0.0, health 20.0/20.0, food 20, CREATIVE, allow-flight true"));
        assertThat(run("op right", "op look"), containsString("allow-flight false"));
    }

    @Test
    public void inspectAndFreezeToolsActOnTheClickedPlayer() {
        run("op join op", "bob join", "bob give diamond", "op /staff");
        assertThat(run("op click bob"), containsString("[op] opens 'bob' [0 DIAMOND x1]"));
        run("op hold 2");
        assertThat(run("op click bob"), containsString("[op] [HexaStaff] bob Has been frozen!"));
        assertEquals("(cancelled)\n", run("bob move"));
    }

    @Test
    public void chestOpensAsACopyUnlessSneaking() {
        run("op join op", "op /staff");
        // Right clicking a trapped chest opens a copy titled Chest and cancels the real open;
        // while sneaking, or outside staff mode, the chest opens with nothing printed.
        assertEquals("[op] opens 'Chest' []\n(cancelled)\n", run("op right trapped_chest"));
        assertEquals("", run("op sneak", "op right chest"));
        run("op sneak", "op /staff");
        assertEquals("", run("op right chest"));
    }

    @Test
    public void staffModeBlocksTheWorldAndDropsNothing() {
        run("op join op", "bob join", "op give diamond", "op /staff");
        String blocked = run("op place", "op break", "op pickup", "op drop", "op invclick", "op hunger", "op hit bob", "bob hit op");
        // All eight actions are cancelled once each, including hits given and taken by op; a death
        // in staff mode then drops nothing, and bob outside staff mode is unaffected.
        assertEquals(8, count(blocked, "(cancelled)"));
        assertThat(run("op die"), containsString("[op] dies, drops \n"));
        assertEquals("", run("bob place", "bob hunger", "bob invclick"));
    }

    @Test
    public void pressurePlatesAreCancelledOnlyInStaffMode() {
        run("op join op", "bob join", "op /staff");
        assertEquals("(cancelled)\n", run("op step stone_plate"));
        assertEquals("", run("op step stone", "bob step stone_plate"));
    }

    @Test
    public void quittingInStaffModeGivesTheStashBackOnTheNextJoinOnly() {
        run("op join op", "op give diamond", "op /staff", "op move", "op quit");
        String back = run("op join op", "op look");
        // Rejoining after a quit in staff mode restores the spawn position and the stash once; the
        // second quit and join keeps the later stone and prints no disable message.
        assertThat(back, containsString("[op] Staff Mode Disabled!"));
        assertThat(back, containsString("at 0.0,64.0,0.0"));
        assertThat(back, containsString("inventory [0 DIAMOND x1], armour []"));
        String again = run("op give stone", "op quit", "op join op", "op look");
        assertThat(again, not(containsString("Staff Mode Disabled!")));
        assertThat(again, containsString("inventory [0 DIAMOND x1, 1 STONE x1]"));
    }
}
