/*
 * Builds, and reacts to clicks in, a 27-slot chest menu that shows one player's mcMMO skill stats.
 * Menu reads the level, the XP to the next level and an XP figure for thirteen skills through
 * UserManager, turns each skill into a named item with three lore lines, pads the remaining slots
 * with black glass panes and opens the inventory with the player's power level in its title.
 * onClick recognises that menu only by "Power Level" in the clicked inventory's title, cancels
 * clicks in slots 0 to 26 and, for a skill slot, runs the matching command as the player and
 * closes the menu. The config helpers read values stored under the Items section.
 */
package me.caltadex.mcstats.gui;

import com.gmail.nossr50.datatypes.player.McMMOPlayer;
import com.gmail.nossr50.datatypes.player.PlayerProfile;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.util.player.UserManager;

import java.util.ArrayList;

import me.caltadex.mcstats.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * onClick only runs once an instance is registered as a Bukkit listener; the item fields and inv
 * hold only the most recently built menu and are overwritten on each Menu call.
 */
public class Gui implements Listener {
    Main main;
    /**
     * Fields one to twentyseven map in order to slots 0 to 26, so one goes to slot 0 and
     * twentythree to slot 22.
     */
    private ItemStack one;
    private ItemStack two;
    private ItemStack three;
    private ItemStack four;
    private ItemStack five;
    private ItemStack six;
    private ItemStack seven;
    private ItemStack eight;
    private ItemStack nine;
    private ItemStack ten;
    private ItemStack eleven;
    private ItemStack twelve;
    private ItemStack thirteen;
    private ItemStack fourteen;
    private ItemStack fifteen;
    private ItemStack sixteen;
    private ItemStack seventeen;
    private ItemStack eighteen;
    private ItemStack nineteen;
    private ItemStack twenty;
    private ItemStack twentyone;
    private ItemStack twentytwo;
    private ItemStack twentythree;
    private ItemStack twentyfour;
    private ItemStack twentyfive;
    private ItemStack twentysix;
    private ItemStack twentyseven;
    private ItemStack twentyeight;
    private ItemStack twentynine;
    private ItemStack thirty;
    private ItemStack thirtyone;
    private ItemStack thirtytwo;
    private ItemStack thirtythree;
    private ItemStack thirtyfour;
    private ItemStack thirtyfive;
    private ItemStack thirtysix;
    private ItemStack thirtyseven;
    private ItemStack thirtyeight;
    private ItemStack thirtynine;
    private ItemStack fourty;
    private ItemStack fourtyone;
    private ItemStack fourtytwo;
    private ItemStack fourtythree;
    private ItemStack fourtyfour;
    private ItemStack fourtyfive;
    private ItemStack fourtysix;
    private ItemStack fourtyseven;
    private ItemStack fourtyeight;
    private ItemStack fourtynine;
    private ItemStack fifty;
    private ItemStack fiftyone;
    private ItemStack fiftytwo;
    private ItemStack fiftythree;
    private ItemStack fiftyfour;
    /**
     * Replaced on every Menu call; onClick does not read it and identifies the menu by its title
     * instead.
     */
    private Inventory inv;

    public Gui(Main plugin){
        this.main = plugin;
    }

    /**
     * Builds the path Items.<numb>.<stat>, e.g. numb "2" and stat "Name" read Items.2.Name; Bukkit
     * returns null for a missing key that has no default.
     */
    public String getItem(String numb, String stat){
        return main.getConfig().getString("Items."+numb+"."+stat);
    }

    /**
     * Material.getMaterial matches the stored name exactly and returns null for an unknown name,
     * so "STONE" resolves where "stone" does not.
     */
    public Material getItemMat(String numb, String stat){
        return Material.getMaterial(main.getConfig().getString("Items."+numb+"."+stat));
    }

    /**
     * getInt yields 0 when the key is missing or does not hold a number.
     */
    public int getItemAmount(String numb, String stat){
        return main.getConfig().getInt("Items."+numb+"."+stat);
    }

    public void Menu(Player p){
        // 27 slots make three rows of nine; the title carries the power level and is also the text
        // onClick matches on, so rewording "Power Level" here needs the same change there.
        inv = Bukkit.getServer().createInventory(null, 27, ChatColor.RED+"Power Level: "+this.getTotalLevel(p));

        // Layout by slot: the top row holds skills in slots 1 to 7, the middle row holds them in
        // slots 11 to 15, and slot 22 is the centre of the bottom row (18 + 4); every other slot
        // gets filler.
        one = filler();
        // Each skill item costs three mcMMO lookups, one per lore line, and each line is a label
        // followed by a number, e.g. a Mining level of 12 shows as "Level: 12".
        two = createItem(p, ChatColor.AQUA+"Mining", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.MINING), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.MINING), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.MINING), Material.STONE_PICKAXE, 1);
        three = createItem(p, ChatColor.AQUA+"Woodcutting", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.WOODCUTTING), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.WOODCUTTING), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.WOODCUTTING), Material.STONE_AXE, 1);
        four = createItem(p, ChatColor.AQUA+"Herbalism", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.HERBALISM), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.HERBALISM), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.HERBALISM), Material.STONE_HOE, 1);
        five = createItem(p, ChatColor.AQUA+"Excavation", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.EXCAVATION), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.EXCAVATION), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.EXCAVATION), Material.STONE_SPADE, 1);
        six = createItem(p, ChatColor.AQUA+"Fishing", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.FISHING), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.FISHING), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.FISHING), Material.FISHING_ROD, 1);
        seven = createItem(p, ChatColor.AQUA+"Unarmed", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.UNARMED), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.UNARMED), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.UNARMED), Material.STAINED_GLASS, 1);
        eight = createItem(p, ChatColor.AQUA+"Archery", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.ARCHERY), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.ARCHERY), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.ARCHERY), Material.BOW, 1);
        nine = filler();
        ten = filler();
        eleven = filler();
        twelve = createItem(p, ChatColor.AQUA+"Swords", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.SWORDS), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.SWORDS), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.SWORDS), Material.STONE_SWORD, 1);
        thirteen = createItem(p, ChatColor.AQUA+"Axes", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.AXES), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.AXES), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.AXES), Material.STONE_AXE, 1);
        fourteen = createItem(p, ChatColor.AQUA+"Taming", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.TAMING), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.TAMING), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.TAMING), Material.BONE, 1);
        fifteen = createItem(p, ChatColor.AQUA+"Repair", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.REPAIR), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.REPAIR), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.REPAIR), Material.ANVIL, 1);
        sixteen = createItem(p, ChatColor.AQUA+"Acrobatics", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.ACROBATICS), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.ACROBATICS), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.ACROBATICS), Material.LEATHER_BOOTS, 1);
        seventeen = filler();
        eighteen = filler();
        nineteen = filler();
        twenty = filler();
        twentyone = filler();
        twentytwo = filler();
        twentythree = createItem(p, ChatColor.AQUA+"Alchemy", ChatColor.GRAY+"Level: "+this.getSkillLevel(p, SkillType.ALCHEMY), ChatColor.GRAY+"XP To Level: "+this.getSkillXPNeeded(p, SkillType.ALCHEMY), ChatColor.GRAY+"Total Skill XP: "+this.getSkillXP(p, SkillType.ALCHEMY), Material.POTION, 1);
        twentyfour = filler();
        twentyfive = filler();
        twentysix = filler();
        twentyseven = filler();


        // The slot index is the field's number minus one; onClick's branches use these same
        // indices, so moving an item means changing both places.
        inv.setItem(0, one);
        inv.setItem(1, two);
        inv.setItem(2, three);
        inv.setItem(3, four);
        inv.setItem(4, five);
        inv.setItem(5, six);
        inv.setItem(6, seven);
        inv.setItem(7, eight);
        inv.setItem(8, nine);
        inv.setItem(9, ten);
        inv.setItem(10, eleven);
        inv.setItem(11, twelve);
        inv.setItem(12, thirteen);
        inv.setItem(13, fourteen);
        inv.setItem(14, fifteen);
        inv.setItem(15, sixteen);
        inv.setItem(16, seventeen);
        inv.setItem(17, eighteen);
        inv.setItem(18, nineteen);
        inv.setItem(19, twenty);
        inv.setItem(20, twentyone);
        inv.setItem(21, twentytwo);
        inv.setItem(22, twentythree);
        inv.setItem(23, twentyfour);
        inv.setItem(24, twentyfive);
        inv.setItem(25, twentysix);
        inv.setItem(26, twentyseven);
        p.openInventory(inv);
    }

    /**
     * Builds one item whose display name is name and whose lore is exactly the three given lines
     * in that order; Menu passes an amount of 1 for each item.
     */
    public ItemStack createItem(Player p, String name, String lore, String Lore2, String Lore3, Material mat, int amount){
        ItemStack i = new ItemStack(mat, amount);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);
        ArrayList<String> lores = new ArrayList<String>();
        lores.add(lore);
        lores.add(Lore2);
        lores.add(Lore3);
        // Item meta is handed out as a copy, so the name and lore only reach the item once
        // setItemMeta writes the meta back.
        im.setLore(lores);
        i.setItemMeta(im);

        return i;
    }

    public ItemStack filler(){
        // Legacy black pane: the colour's wool data value goes in as the item's damage, which this
        // constructor takes as a short.
        ItemStack i = new ItemStack(Material.STAINED_GLASS_PANE, 1, DyeColor.BLACK.getWoolData());
        ItemMeta im = i.getItemMeta();
        // A single space keeps the pane's default name from showing in its tooltip.
        im.setDisplayName(" ");
        i.setItemMeta(im);

        return i;
    }

    /**
     * Runs for every inventory click on the server; the title check below narrows it to the stats
     * menu.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e){

        // Any exception inside is caught and ignored, e.g. getClickedInventory returning null for
        // a click outside the window, which ends the handler without cancelling the click.
        try{
            // The check is made against the clicked inventory, so clicks in the player's own
            // inventory below the menu carry a different title and are not cancelled.
            if(e.getClickedInventory().getName().contains("Power Level")){
            Player p = (Player)e.getWhoClicked();
                // getSlot is relative to the clicked inventory, so 0 to 26 here are the menu slots
                // filled in Menu; filler slots only cancel, while skill slots run a command and
                // close the menu first.
                if(e.getSlot() == 0){
                    e.setCancelled(true);
                } else if(e.getSlot() == 1){
                    // performCommand runs the command as the player, as if it were typed without
                    // the slash, and cancelling keeps the clicked item from being taken out of the
                    // menu.
                    p.performCommand("mining");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 2){
                    p.performCommand("woodcutting");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 3){
                    p.performCommand("herbalism");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 4){
                    p.performCommand("excavation");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 5){
                    p.performCommand("fishing");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 6){
                    p.performCommand("unarmed");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 7){
                    p.performCommand("archery");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 8){
                    e.setCancelled(true);
                } else if(e.getSlot() == 9){
                    e.setCancelled(true);
                } else if(e.getSlot() == 10){
                    e.setCancelled(true);
                } else if(e.getSlot() == 11){
                    p.performCommand("swords");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 12){
                    p.performCommand("axes");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 13){
                    p.performCommand("taming");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 14){
                    p.performCommand("repair");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 15){
                    p.performCommand("acrobatics");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 16){
                    e.setCancelled(true);
                } else if(e.getSlot() == 17){
                    e.setCancelled(true);
                } else if(e.getSlot() == 18){
                    e.setCancelled(true);
                } else if(e.getSlot() == 19){
                    e.setCancelled(true);
                } else if(e.getSlot() == 19){
                    e.setCancelled(true);
                } else if(e.getSlot() == 20){
                    e.setCancelled(true);
                } else if(e.getSlot() == 21){
                    e.setCancelled(true);
                } else if(e.getSlot() == 22){
                    // Slot 22 holds the Alchemy item placed by inv.setItem(22, twentythree).
                    p.performCommand("alchemy");
                    p.closeInventory();
                    e.setCancelled(true);
                } else if(e.getSlot() == 23){
                    e.setCancelled(true);
                } else if(e.getSlot() == 24){
                    e.setCancelled(true);
                } else if(e.getSlot() == 25){
                    e.setCancelled(true);
                } else if(e.getSlot() == 26){
                    e.setCancelled(true);
                }
            }
        } catch (Exception e1){

        }
    }

    /**
     * Each getter fetches the player's mcMMO record from UserManager on every call, so the menu
     * shows values from the moment Menu ran and does not update while it stays open.
     */
    public int getSkillLevel(Player p, SkillType skill){
        McMMOPlayer mcplayer = UserManager.getPlayer(p);
        PlayerProfile playerProfile = mcplayer.getProfile();
        return playerProfile.getSkillLevel(skill);
    }

    /**
     * Returns the profile's getSkillXpLevel value, which Menu shows under the label Total Skill
     * XP.
     */
    public int getSkillXP(Player p, SkillType skill){
        McMMOPlayer mcplayer = UserManager.getPlayer(p);
        PlayerProfile playerProfile = mcplayer.getProfile();
        return playerProfile.getSkillXpLevel(skill);
    }

    /**
     * Returns the profile's getXpToLevel value, which Menu shows under the label XP To Level.
     */
    public int getSkillXPNeeded(Player p, SkillType skill){
        McMMOPlayer mcplayer = UserManager.getPlayer(p);
        PlayerProfile playerProfile = mcplayer.getProfile();
        return playerProfile.getXpToLevel(skill);
    }

    /**
     * The power level comes straight from McMMOPlayer and is used only in the inventory title,
     * which onClick also relies on to recognise the menu.
     */
    public int getTotalLevel(Player p){
        McMMOPlayer mcplayer = UserManager.getPlayer(p);
        return mcplayer.getPowerLevel();
    }
}
