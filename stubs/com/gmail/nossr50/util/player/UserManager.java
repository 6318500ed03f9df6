// Stand-in for the mcMMO plug-in: the players it tracks.
package com.gmail.nossr50.util.player;

import java.util.HashMap;
import java.util.Map;

import com.gmail.nossr50.datatypes.player.McMMOPlayer;

import org.bukkit.entity.Player;

public final class UserManager {
    private static final Map<Player, McMMOPlayer> PLAYERS = new HashMap<>();

    private UserManager() {
    }

    public static void track(McMMOPlayer mcMMOPlayer) {
        PLAYERS.put(mcMMOPlayer.getPlayer(), mcMMOPlayer);
    }

    /**
     * The tracked McMMOPlayer, or null for a player mcMMO does not track.
     */
    public static McMMOPlayer getPlayer(Player player) {
        return PLAYERS.get(player);
    }
}
