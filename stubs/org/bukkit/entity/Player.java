// Stand-in for the Bukkit server API: a player with a name, the permission nodes it holds, what it
// was sent and the inventory it has open.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity {
    private final String name;
    private final Set<String> permissions;
    private final List<String> messages = new ArrayList<>();
    private Inventory openInventory;

    public Player(String name, String... permissions) {
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Runs the line as if the player had typed it after a '/'.
     */
    public boolean performCommand(String command) {
        System.out.println("[" + name + "] runs /" + command);
        return Bukkit.getServer().dispatchCommand(this, command);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println("[" + name + "] opened '" + inventory.getName() + "'");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            System.out.println("  " + slot + ": " + inventory.getItem(slot));
        }
    }

    public Inventory getOpenInventory() {
        // This is null when nothing is open; Bukkit returns a view instead.
        return openInventory;
    }

    public void closeInventory() {
        openInventory = null;
        System.out.println("[" + name + "] closed the inventory");
    }
}
