// Stand-in for the Bukkit 1.8 API's FileConfiguration: a YAML file read and written with snakeyaml;
// a dotted path goes into nested maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root;

    private FileConfiguration(Map<String, Object> root) {
        this.root = root == null ? new LinkedHashMap<>() : root;
    }

    /** The file's contents, or an empty configuration when it is missing. */
    public static FileConfiguration load(File file) {
        if (!file.exists()) {
            return new FileConfiguration(null);
        }
        try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            new Yaml(options).dump(root, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The map that holds the path's last key; with create, missing maps on the way are made. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String[] keys, boolean create) {
        Map<String, Object> map = root;
        for (int i = 0; i < keys.length - 1 && map != null; i++) {
            if (create && !(map.get(keys[i]) instanceof Map)) {
                map.put(keys[i], new LinkedHashMap<String, Object>());
            }
            map = map.get(keys[i]) instanceof Map ? (Map<String, Object>) map.get(keys[i]) : null;
        }
        return map;
    }

    private Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = section(keys, false);
        return map == null ? null : map.get(keys[keys.length - 1]);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List) {
            for (Object item : (List<?>) get(path)) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    /**
     * A null value is stored here as a null entry, whereas Bukkit removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        section(keys, true).put(keys[keys.length - 1], value);
    }
}
