// Stand-in for the Bukkit server API: what the server knows of a plug-in.
package org.bukkit.plugin;

public interface Plugin {
    void onEnable();

    void onDisable();
}
