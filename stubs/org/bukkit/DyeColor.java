// Stand-in for the Bukkit server API: dye colours with their legacy wool data values.
package org.bukkit;

public enum DyeColor {
    BLACK(15);

    private final byte woolData;

    DyeColor(int woolData) {
        this.woolData = (byte) woolData;
    }

    public byte getWoolData() {
        return woolData;
    }
}
