// Stand-in for the Bukkit 1.8 API's BlockState: what a block holds beside its material.
package org.bukkit.block;

public class BlockState {
}
