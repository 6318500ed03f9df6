/*
 * Bukkit plugin entry point: on enable it saves the default config, registers the Gui listener,
 * binds the McStat command to Mcstats, starts Metrics and keeps a self reference.
 */
package me.caltadex.mcstats.main;

import me.caltadex.mcstats.commands.Mcstats;
import me.caltadex.mcstats.gui.Gui;
import me.caltadex.mcstats.metrics.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    Plugin instance;

    /**
     * Both values are read from the config when the plugin object is constructed, before onEnable
     * runs.
     */
    public String invName = getConfig().getString("InventoryName");
    public int invSize = getConfig().getInt("InventorySize");

    @Override
    public void onEnable() {
        this.saveDefaultConfig();

        // Registering Listener
        Bukkit.getServer().getPluginManager().registerEvents(new Gui(this), this);

        getCommand("McStat").setExecutor(new Mcstats(this));

        new Metrics(this);

        this.instance = this;
    }

    @Override
    public void onDisable() {
        // Cleared so the reference is held only while the plugin is enabled.
        this.instance = null;
    }
}
