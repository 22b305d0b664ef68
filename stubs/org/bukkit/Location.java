// Stand-in for the Bukkit 1.8 API's Location: a point in a world (kept unchanged once made).
package org.bukkit;

public class Location {
    private final World world;
    private final double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location && world == ((Location) o).world && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Only x,y,z here; Bukkit's Location text also names the world, pitch and yaw.
     */
    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
