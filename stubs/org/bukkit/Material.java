// Stand-in for the Bukkit server API: the item types McStats names.
package org.bukkit;

public enum Material {
    STONE_PICKAXE, STONE_AXE, STONE_HOE, STONE_SPADE, FISHING_ROD, STAINED_GLASS, BOW, STONE_SWORD,
    BONE, ANVIL, LEATHER_BOOTS, POTION, STAINED_GLASS_PANE;

    /**
     * The constant of exactly this name, else null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
