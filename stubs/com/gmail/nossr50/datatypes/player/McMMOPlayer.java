// Stand-in for the mcMMO plug-in: a player with its skill profile.
package com.gmail.nossr50.datatypes.player;

import com.gmail.nossr50.datatypes.skills.SkillType;

import org.bukkit.entity.Player;

public class McMMOPlayer {
    private final Player player;
    private final PlayerProfile profile = new PlayerProfile();

    public McMMOPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public PlayerProfile getProfile() {
        return profile;
    }

    /**
     * The sum of the skill levels.
     */
    public int getPowerLevel() {
        int powerLevel = 0;
        for (SkillType skill : SkillType.values()) {
            powerLevel += profile.getSkillLevel(skill);
        }
        return powerLevel;
    }
}
