// Stand-in for the mcMMO plug-in: a player's level in each skill and the XP gathered toward the next.
package com.gmail.nossr50.datatypes.player;

import java.util.EnumMap;
import java.util.Map;

import com.gmail.nossr50.datatypes.skills.SkillType;

public class PlayerProfile {
    private final Map<SkillType, Integer> levels = new EnumMap<>(SkillType.class);
    private final Map<SkillType, Integer> xp = new EnumMap<>(SkillType.class);

    public int getSkillLevel(SkillType skill) {
        return levels.getOrDefault(skill, 0);
    }

    /**
     * The XP gathered toward the next level.
     */
    public int getSkillXpLevel(SkillType skill) {
        return xp.getOrDefault(skill, 0);
    }

    /**
     * The XP the next level takes: 100 for level 1, 100 more for each level after it.
     */
    public int getXpToLevel(SkillType skill) {
        // This curve is fixed; mcMMO reads its curve from its experience config.
        return 100 * (getSkillLevel(skill) + 1);
    }

    /**
     * Adds XP, carrying it over into as many levels as it fills.
     */
    public void addXp(SkillType skill, int amount) {
        int gathered = getSkillXpLevel(skill) + amount;
        while (gathered >= getXpToLevel(skill)) {
            gathered -= getXpToLevel(skill);
            levels.put(skill, getSkillLevel(skill) + 1);
        }
        xp.put(skill, gathered);
    }
}
