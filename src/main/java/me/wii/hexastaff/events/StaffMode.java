/*
 * Gives players in Staff's staffModePlayers list their staff-mode tools through item clicks, and
 * blocks most of what they could otherwise do. Right clicks with configured items teleport them to
 * a random other player or toggle vanish or god by running those commands; vanish also swaps the
 * vanish item. A flight item toggles flight, and right-clicking a player inspects or freezes them.
 * Chests open as copies, and staff cannot take or deal hits, place, break, pick up, drop, lose
 * hunger or move inventory items, and drop nothing on death. Anyone who quits in staff mode gets
 * their saved items back at spawn on their next join.
 */
package me.wii.hexastaff.events;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import me.wii.hexastaff.HexaStaff;
import me.wii.hexastaff.commands.Staff;
import me.wii.hexastaff.commands.Vanish;
import me.wii.hexastaff.utils.Inspecting;
import me.wii.hexastaff.utils.ItemUtil;
import me.wii.hexastaff.utils.StaffInventory;
import me.wii.hexastaff.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StaffMode implements Listener {
    private ItemUtil util = new ItemUtil();
    /**
     * Players whose flight the flight item has turned on; being in this list is the toggle state.
     */
    public static ArrayList<Player> flying = new ArrayList<Player>();


    @EventHandler
    public void ItemClick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        Random r = new Random();
        if (Staff.staffModePlayers.contains(p)) {
            // Item materials are resolved from config names on every click. An unknown name makes
            // Material.getMaterial return null, and that item then matches nothing.
            if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR) {
                //TELEPORT START
                if (p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("rtp.material")))) {
                    // Collects every online player except the clicker. Removing p on each pass
                    // does nothing while p is absent, and p is gone by the end wherever it
                    // appeared in the list.
                    ArrayList<Player> players = new ArrayList<>();
                    for (Player online : Bukkit.getServer().getOnlinePlayers()) {
                        players.add(online);
                        players.remove(p);
                    }
                    if (players.size() == 0) {
                        p.sendMessage(Utils.chat("&cNot enough players online"));
                    } else {
                        // nextInt(size) gives an index from 0 to size-1; with three other players
                        // online, an index of 2 picks the third.
                        int index = r.nextInt(players.size());
                        Player target = players.get(index);
                        p.teleport(target);
                        p.sendMessage(Utils.chat("&aTeleporting to... &c" + target.getName()));
                    }
                }
                //TELEPORT END
// VANISH START
                if (p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanish.material"))) || p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanishoff.material")))) {
                    // The vanish command runs first, so the vanished list already holds the new
                    // state. The item then placed in the slot reflects it: the vanish material
                    // when now vanished, the vanishoff material when visible.
                    p.performCommand("vanish");

                    if (Vanish.vanished.contains(p)) {
                        //Vanish on
                        ItemStack vanish = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanish.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("vanish.data"));
                        ItemMeta vanishim = vanish.getItemMeta();
                        vanishim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("vanish.displayname")));
                        ArrayList<String> vanishlore = new ArrayList<>();
                        for (String output : HexaStaff.plugin.getConfig().getStringList("vanish.lore")) {
                            vanishlore.add(Utils.chat(output));
                        }
                        vanishim.setLore(vanishlore);
                        vanish.setItemMeta(vanishim);
                        // The data value is cast to short for the item's damage value, and the
                        // slot is read as a string and parsed, so a non-numeric slot throws
                        // NumberFormatException.
                        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("vanish.slot")), vanish);
                    } else {
                        //Vanish off
                        ItemStack vanishoff = new ItemStack(Material.getMaterial(HexaStaff.plugin.getConfig().getString("vanishoff.material")), 1, (short) HexaStaff.plugin.getConfig().getInt("vanishoff.data"));
                        ItemMeta vanishoffim = vanishoff.getItemMeta();
                        vanishoffim.setDisplayName(Utils.chat(HexaStaff.plugin.getConfig().getString("vanishoff.displayname")));
                        ArrayList<String> vanishofflore = new ArrayList<>();
                        for (String output : HexaStaff.plugin.getConfig().getStringList("vanishoff.lore")) {
                            vanishofflore.add(Utils.chat(output));
                        }
                        vanishoffim.setLore(vanishofflore);
                        vanishoff.setItemMeta(vanishoffim);
                        p.getInventory().setItem(Integer.parseInt(HexaStaff.plugin.getConfig().getString("vanishoff.slot")), vanishoff);

                    }
                }
                //VANISH END
                //GOD START
                if (p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("god.material"))) || p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("godoff.material")))) {
                    // God state is kept by the god command itself; unlike vanish, no item is
                    // swapped here.
                    p.performCommand("god");
                }
            }
            // This check sits outside the right-click test, so any action with the flight item in
            // hand, left clicks included, toggles flight.
            if (p.getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("flight.material")))) {
                if (flying.contains(p)) {
                    flying.remove(p);
                    p.sendMessage(Utils.chat("&5Fly Disabled!"));
                    p.setAllowFlight(false);
                } else if (!flying.contains(p)) {
                    flying.add(p);
                    p.sendMessage(Utils.chat("&5Fly Enabled!"));
                    p.setAllowFlight(true);
                }
            }
        }
            // Only unsneaking right clicks on a chest or trapped chest qualify; sneaking staff get
            // the normal behaviour. The switch repeats the same type test.
            if (Staff.staffModePlayers.contains(p) && !e.getPlayer().isSneaking() && e.getAction() == Action.RIGHT_CLICK_BLOCK && (e.getClickedBlock().getType().equals(Material.CHEST) || e.getClickedBlock().getType().equals(Material.TRAPPED_CHEST))) {
                switch (e.getClickedBlock().getType()) {
                    case CHEST:
                    case TRAPPED_CHEST:
                        Chest chest = (Chest) e.getClickedBlock().getState();
                        // The staff member gets a fresh inventory filled with a copy of the
                        // chest's items, and the real interaction is cancelled, so the chest block
                        // itself is never opened.
                        Inventory inven = Bukkit.createInventory(e.getPlayer(), chest.getInventory().getSize());
                        inven.setContents(chest.getInventory().getContents());
                        e.setCancelled(true);
                        e.getPlayer().openInventory(inven);
                        chest.getInventory().setContents(inven.getContents());
                        break;
                }
            }

            // Applies to players in staff mode only, cancelling their use of the listed pressure
            // plates.
            if (Staff.staffModePlayers.contains(p) && e.getAction().equals(Action.PHYSICAL)) {
                // Physical actions also cover things like trampling farmland; only the four listed
                // plate types are blocked.
                Material mat = e.getClickedBlock().getType();
                if (mat == Material.STONE_PLATE || mat == Material.WOOD_PLATE || mat == Material.IRON_PLATE || mat == Material.GOLD_PLATE) {
                    e.setCancelled(true);
                    e.setUseInteractedBlock(Event.Result.DENY);
                }
            }
        }

    /**
     * For a staff-mode player right-clicking another player, the inspect item hands both to
     * Inspecting, and the freeze item runs /freeze with the target's name as the staff member.
     */
    @EventHandler
    public void PlayerClick(PlayerInteractEntityEvent e) {

        if (e.getRightClicked() instanceof Player) {


            Player p = e.getPlayer();
            Player t = (Player) e.getRightClicked();
            if (Staff.staffModePlayers.contains(p)) {
                if (t != null) {
                    if (e.getPlayer().getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("inspect.material")))) {
                        Inspecting.inspectPlayer(p, t);

                    }
                    if (e.getPlayer().getItemInHand().getType().equals(Material.getMaterial(HexaStaff.plugin.getConfig().getString("freeze.material")))) {
                        p.performCommand("freeze " + t.getName());
                    }

                }
            }

        }
    }

    @EventHandler
    public void Hit(EntityDamageByEntityEvent e) {
        // When the damager is not a player, for example an arrow or a mob, only this victim check
        // decides the outcome.
        if ((e.getEntity() instanceof Player)) {
            Player p = (Player) e.getEntity();
            if (Staff.staffModePlayers.contains(p)) {
                e.setCancelled(true);
            }else{
                e.setCancelled(false);
            }

        }

        // Checked after the victim, so this result wins: a hit by or on a staff-mode player is
        // always cancelled, any other is not.
        if ((e.getDamager() instanceof Player)) {
            Player attacker = (Player) e.getDamager();
            if (Staff.staffModePlayers.contains(attacker) || Staff.staffModePlayers.contains(e.getEntity())) {
                e.setCancelled(true);
            } else{
                e.setCancelled(false);
            }
        }}


    /**
     * Cancels any inventory interaction by a staff-mode player, keeping the staff items where
     * staff mode put them.
     */
    @EventHandler
    public void InventoryMove(InventoryInteractEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    /**
     * Staff in staff mode cannot change the world, so placing and breaking blocks are both
     * cancelled.
     */
    @EventHandler
    public void blockplace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        if (Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void blockdestroy(BlockBreakEvent e) {
        Player p = e.getPlayer();
        if (Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    /**
     * Pickup and drop are both blocked, so the staff inventory stays as staff mode set it.
     */
    @EventHandler
    public void pickup(PlayerPickupItemEvent e) {
        Player p = e.getPlayer();
        if (Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void drop(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }

    /**
     * UUIDs of players who quit while in staff mode. They are held by UUID because a rejoining
     * player arrives as a new Player object, and the list lives in memory only, so a restart
     * forgets it.
     */
    private ArrayList<UUID> loggedStaff = new ArrayList<>();

    @EventHandler
    public void staffquit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // The player is left in staffModePlayers on quit; the join handler removes them.
        if (Staff.staffModePlayers.contains(p)) {
            loggedStaff.add(p.getUniqueId());
        }
    }

    @EventHandler
    public void staffjoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // The entry is removed, so this restore runs on the next join only.
        if (loggedStaff.contains(p.getUniqueId())) {
            loggedStaff.remove(p.getUniqueId());
            Staff.staffModePlayers.remove(p);
            // The saved items in Staff.pitems and Staff.parmor, keyed by UUID, replace the staff
            // kit. Without a saved entry, the inventory or armour stays empty after clearing.
            p.getInventory().clear();
            StaffInventory.clearArmor(p);
            if (Staff.pitems.containsKey(p.getUniqueId())) {
                p.getInventory().setContents(Staff.pitems.get(p.getUniqueId()));
            }
            if (Staff.parmor.containsKey(p.getUniqueId())) {
                p.getInventory().setArmorContents(Staff.parmor.get(p.getUniqueId()));
            }
            // Restored staff are sent to the world spawn and their flight is stopped; allowFlight
            // itself is not reset here.
            p.teleport(p.getWorld().getSpawnLocation());
            p.sendMessage(Utils.chat("&cStaff Mode Disabled!"));
            p.setFlying(false);
        }

    }

    @EventHandler
    public void staffdeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (Staff.staffModePlayers.contains(p)) {
            // Clearing the drops keeps staff items from falling to the ground on death.
            e.getDrops().clear();
        }
    }

    @EventHandler
    public void hungerloss(FoodLevelChangeEvent e){
        Player p = (Player) e.getEntity();
        // Hunger stays fixed for staff-mode players.
        if(Staff.staffModePlayers.contains(p)) {
            e.setCancelled(true);
        }
    }
}
