// Stand-in for the Bukkit 1.8 API's ChatColor: colours that print as their section-sign code.
package org.bukkit;

public enum ChatColor {
    /**
     * Only six colours here; Bukkit's ChatColor has all codes.
     */
    AQUA('b'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns altChar followed by a colour or format code (0-9, a-f, k-o, r) into the section-sign form. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00a7.", "");
    }
}
