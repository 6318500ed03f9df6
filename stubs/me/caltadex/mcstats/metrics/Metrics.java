// Stand-in for the bStats metrics client, whose service can't be reached from here: it sends
// nothing. It ships in the plug-in jar because Main creates it.
package me.caltadex.mcstats.metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin) {
    }
}
