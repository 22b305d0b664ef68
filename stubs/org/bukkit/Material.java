// Stand-in for the Bukkit 1.8 API's Material: the materials the plugin, its config.yml and the console name.
package org.bukkit;

public enum Material {
    AIR, BOOK, CHEST, COMPASS, DIAMOND, DIAMOND_HELMET, FEATHER, GOLD_PLATE, GOLDEN_APPLE, INK_SACK,
    IRON_PLATE, PACKED_ICE, STONE, STONE_PLATE, TRAPPED_CHEST, WOOD_PLATE;

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
