// Stand-in for the Bukkit 1.8 API's Player, keeping the player's state itself. Players are equal by
// UUID (one a name), so one who rejoins equals the old object. Messages received are kept and printed.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends HumanEntity implements InventoryHolder {
    private final String name;
    /** The permission nodes held; "op" holds them all. */
    private final Collection<String> permissions;
    private final PlayerInventory inventory;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    public final List<String> messages = new ArrayList<>();
    /** The players this one cannot see. */
    public final Set<Player> hidden = new LinkedHashSet<>();
    public double health = 20, maxHealth = 20;
    public int foodLevel = 20, heldSlot;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean allowFlight, flying, sneaking;
    public String actionBar;

    public Player(String name, Location location, Collection<String> permissions) {
        super(location);
        this.name = name;
        this.permissions = permissions;
        this.inventory = new PlayerInventory(this);
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * The id comes from the name's UTF-8 bytes alone, so equal names always give equal ids; a real
     * server takes it from the player's account.
     */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public boolean hasPermission(String node) {
        return permissions.contains("op") || permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        for (String line : message.split("\n")) {
            Bukkit.getServer().out.println("[" + name + "] " + ChatColor.stripColor(line));
        }
    }

    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    /**
     * Any value is kept here, while Bukkit throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    /**
     * Flying is set even when allowFlight is false; Bukkit throws in that case.
     */
    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        ItemStack item = inventory.getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public void openInventory(Inventory inventory) {
        Bukkit.getServer().out.println("[" + name + "] opens " + inventory);
    }

    /** A player never hides from themselves. */
    public void hidePlayer(Player player) {
        if (!equals(player)) {
            hidden.add(player);
        }
    }

    public void showPlayer(Player player) {
        hidden.remove(player);
    }

    /**
     * Always replaces and returns true; Bukkit's one-argument form keeps an existing effect of
     * that type and returns false.
     */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Player && getUniqueId().equals(((Player) o).getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }
}
