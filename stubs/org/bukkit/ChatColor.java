// Stand-in for the Bukkit server API: chat colours, each printing as '§' and its code.
package org.bukkit;

public enum ChatColor {
    DARK_AQUA('3'), GRAY('7'), AQUA('b'), RED('c');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /**
     * Turns altColorChar into '§' wherever a colour or format code follows it; any other
     * altColorChar is left as it is.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] b = textToTranslate.toCharArray();
        for (int i = 0; i < b.length - 1; i++) {
            if (b[i] == altColorChar && CODES.indexOf(b[i + 1]) > -1) {
                // Bukkit also lowercases the code that follows; this stub keeps its case.
                b[i] = COLOR_CHAR;
            }
        }
        return new String(b);
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }
}
