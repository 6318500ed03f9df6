// Stand-in for the Bukkit server API: the static handle on the running server.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        // This replaces any server already set, unlike Bukkit, which refuses a second one.
        Bukkit.server = server;
    }
}
