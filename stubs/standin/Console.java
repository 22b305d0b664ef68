// Stand-in for a Minecraft server's console: loads the plugin from plugin.yml as a server does, then
// reads lines, each a player or the console acting, fires the event a real server fires for it and
// prints what comes back. Not part of the plugin; see README.md for the lines it reads.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
    private final Server server;
    private final PrintStream out;
    /** Players who left, whose inventory and place a rejoin gets back, as a server's player data. */
    private final Map<String, Player> left = new HashMap<>();

    /** Loads the plugin with its data folder at plugins/NAME under root. */
    @SuppressWarnings("unchecked")
    public Console(File root, PrintStream out) throws Exception {
        this.out = out;
        server = new Server(out);
        Map<String, Object> description;
        try (InputStream in = Console.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            Map<String, Object> spec = entry.getValue() == null ? Collections.emptyMap() : entry.getValue();
            PluginCommand command = new PluginCommand(entry.getKey(), (String) spec.get("usage"));
            server.commands.put(entry.getKey(), command);
            for (Object alias : (List<Object>) spec.getOrDefault("aliases", Collections.emptyList())) {
                server.commands.put(alias.toString(), command);
            }
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.handle(line);
        }
    }

    /** Acts out one line; one that cannot be read gets a one-line answer. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].isEmpty()) {
                return;
            }
            if (words[0].equals("wait")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.getScheduler().tick();
                }
            } else if (words[0].startsWith("/")) {
                server.dispatchCommand(message -> out.println("[console] " + message), line.trim().substring(1));
            } else if (words[1].equals("join")) {
                join(words);
            } else if (Bukkit.getPlayerExact(words[0]) == null) {
                out.println("? " + words[0] + " is not online");
            } else {
                String rest = line.trim().substring(words[0].length()).trim();
                act(Bukkit.getPlayerExact(words[0]), words, rest.substring(words[1].length()).trim());
            }
        } catch (RuntimeException e) {
            out.println("? cannot read '" + line.trim() + "': " + e);
        }
    }

    private void join(String[] words) {
        if (Bukkit.getPlayerExact(words[0]) != null) {
            out.println("? " + words[0] + " is online already");
            return;
        }
        List<String> permissions = new ArrayList<>(Arrays.asList(words).subList(2, words.length));
        Player before = left.remove(words[0].toLowerCase());
        Player player = new Player(words[0], before == null ? server.world.getSpawnLocation() : before.getLocation(), permissions);
        if (before != null) {
            player.getInventory().setContents(before.getInventory().getContents());
            player.getInventory().setArmorContents(before.getInventory().getArmorContents());
        }
        server.players.put(words[0].toLowerCase(), player);
        fire(new PlayerJoinEvent(player));
    }

    private void act(Player p, String[] words, String text) {
        PlayerInventory inventory = p.getInventory();
        String verb = words[1];
        if (verb.startsWith("/")) {
            // Runs the command directly, without the PlayerCommandPreprocessEvent a server fires
            // first.
            p.performCommand(text.isEmpty() ? verb.substring(1) : verb.substring(1) + " " + text);
        } else if (verb.equals("quit")) {
            fire(new PlayerQuitEvent(p));
            left.put(p.getName().toLowerCase(), server.players.remove(p.getName().toLowerCase()));
        } else if (verb.equals("say")) {
            // The chat event is fired on the reading thread, where a server fires player chat off
            // its main thread; if no listener cancels it, every online player, the speaker
            // included, gets the line in the default chat format.
            if (!fire(new AsyncPlayerChatEvent(p, text))) {
                for (Player online : Bukkit.getOnlinePlayers()) {
                    online.sendMessage("<" + p.getDisplayName() + "> " + text);
                }
            }
        } else if (verb.equals("give")) {
            // With no empty slot the index is -1, so setItem throws and handle reports the line as
            // one it cannot read.
            int slot = Arrays.asList(inventory.getContents()).indexOf(null);
            inventory.setItem(slot, new ItemStack(material(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1, (short) 0));
        } else if (verb.equals("wear")) {
            inventory.setHelmet(new ItemStack(material(words[2])));
        } else if (verb.equals("hold")) {
            int slot = Integer.parseInt(words[2]);
            if (slot < 0 || slot > 8) {
                throw new IllegalArgumentException("the hotbar's slots are 0-8");
            }
            p.heldSlot = slot;
        } else if (verb.equals("sneak")) {
            p.sneaking = !p.sneaking;
        } else if (verb.equals("right") || verb.equals("left") || verb.equals("step")) {
            Action action = verb.equals("left") ? Action.LEFT_CLICK_AIR : verb.equals("step") ? Action.PHYSICAL
                    : words.length > 2 ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR;
            fire(new PlayerInteractEvent(p, action, words.length > 2 ? server.world.block(material(words[2])) : null));
        } else if (verb.equals("click")) {
            fire(new PlayerInteractEntityEvent(p, other(words[2])));
        } else if (verb.equals("hit") || verb.equals("fall")) {
            Player victim = verb.equals("hit") ? other(words[2]) : p;
            if (!fire(verb.equals("hit") ? new EntityDamageByEntityEvent(p, victim) : new EntityDamageEvent(p))) {
                // Each hit or fall costs a fixed 4 health, floored at 0, and reaching 0 does not
                // kill; only the die line fires a death. For example, 2 health goes to max(0, -2)
                // = 0.
                victim.setHealth(Math.max(0, victim.health - 4));
                out.println("[" + victim.getName() + "] takes 4 damage, health " + victim.health);
            }
        } else if (verb.equals("move")) {
            Location from = p.getLocation();
            PlayerMoveEvent move = new PlayerMoveEvent(p, from, new Location(from.getWorld(), from.getX() + 1, from.getY(), from.getZ()));
            server.getPluginManager().callEvent(move);
            if (move.isCancelled() || move.getTo().equals(from)) {
                out.println("(cancelled)");
            } else {
                p.teleport(move.getTo());
            }
        } else if (verb.equals("die")) {
            List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
            drops.addAll(Arrays.asList(inventory.getArmorContents()));
            drops.removeAll(Collections.singleton(null));
            // Listeners get the live drops list and the print below reads it after them, so drops
            // they remove are not shown; the inventory is then emptied whatever they did.
            fire(new PlayerDeathEvent(p, drops));
            out.println("[" + p.getName() + "] dies, drops " + Inventory.describe(drops.toArray(new ItemStack[0])));
            inventory.clear();
            inventory.setArmorContents(new ItemStack[4]);
        } else if (verb.equals("look")) {
            out.println("[" + p.getName() + " look] at " + p.getLocation() + ", health " + p.health + "/" + p.maxHealth
                    + ", food " + p.foodLevel + ", " + p.gameMode + ", allow-flight " + p.allowFlight + ", flying " + p.flying
                    + ", effects " + p.getActivePotionEffects() + ", cannot see " + names(p.hidden)
                    + ", inventory [" + Inventory.describe(inventory.getContents()) + "], armour ["
                    + Inventory.describe(inventory.getArmorContents()) + "]");
        } else {
            fire(simpleEvent(p, verb));
        }
    }

    private Event simpleEvent(Player p, String verb) {
        switch (verb) {
            case "place": return new BlockPlaceEvent(p);
            case "break": return new BlockBreakEvent(p);
            case "pickup": return new PlayerPickupItemEvent(p);
            case "drop": return new PlayerDropItemEvent(p);
            case "invclick": return new InventoryClickEvent(p);
            case "hunger": return new FoodLevelChangeEvent(p);
            default: throw new IllegalArgumentException("unknown action " + verb);
        }
    }

    /** Fires the event and tells whether a listener cancelled it, printing "(cancelled)" if so. */
    private boolean fire(Event event) {
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            out.println("(cancelled)");
        }
        return event.isCancelled();
    }

    private Player other(String name) {
        Player other = Bukkit.getPlayerExact(name);
        if (other == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return other;
    }

    private static Material material(String name) {
        Material material = Material.getMaterial(name.toUpperCase());
        if (material == null) {
            throw new IllegalArgumentException("unknown material " + name);
        }
        return material;
    }

    private static List<String> names(Iterable<Player> players) {
        List<String> names = new ArrayList<>();
        for (Player player : players) {
            names.add(player.getName());
        }
        return names;
    }
}
