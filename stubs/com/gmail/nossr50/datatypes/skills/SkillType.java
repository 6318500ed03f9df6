// Stand-in for the mcMMO plug-in: its skills.
package com.gmail.nossr50.datatypes.skills;

public enum SkillType {
    MINING, WOODCUTTING, HERBALISM, EXCAVATION, FISHING, UNARMED, ARCHERY, SWORDS, AXES, TAMING,
    REPAIR, ACROBATICS, ALCHEMY
}
