/*
 * Holds public static, non-final strings that any part of the plugin can read or overwrite.
 */
package me.wii.hexastaff.utils;

public class Settings {
    public static String PLUGIN_URL = "https://www.spigotmc.org/resources/hexastaff.76344/";
    public static String VERSION = "1.0.2";
}
