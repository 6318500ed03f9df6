// Stand-in for the Bukkit server API: a YAML file's settings over a set of defaults.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<?, ?> values;
    private final Map<?, ?> defaults;

    /**
     * Either stream may be null, standing for an empty file. Both are closed.
     */
    public FileConfiguration(InputStream values, InputStream defaults) {
        this.values = read(values);
        this.defaults = read(defaults);
    }

    private static Map<?, ?> read(InputStream in) {
        if (in == null) {
            return null;
        }
        try (InputStream yaml = in) {
            return new Yaml().load(yaml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            Object next = null;
            if (section instanceof Map) {
                // YAML reads a key such as 2 as a number, so keys are matched as text.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) section).entrySet()) {
                    if (key.equals(String.valueOf(entry.getKey()))) {
                        next = entry.getValue();
                    }
                }
            }
            section = next;
        }
        return section;
    }

    /**
     * A dotted path such as "Items.2.Name" reaches nested keys; a key the file lacks is taken
     * from the defaults.
     */
    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * A missing or non-numeric value gives 0.
     */
    public int getInt(String path) {
        Object value = get(path);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        // This stub parses numeric text; Bukkit gives 0 for any value that is not a number.
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
