/*
 * Handles the McStat command for players: with no arguments it opens the skill menu built by Gui,
 * with "reload" it rereads the plugin config, and with "config" it prints the configured
 * permission nodes and messages. Every permission node and reply text is looked up in the plugin
 * config by key at the moment it is used, so a reload takes effect on the next command. Senders
 * that are not players are turned away before any argument is read.
 */
package me.caltadex.mcstats.commands;

import java.util.UUID;

import me.caltadex.mcstats.gui.Gui;
import me.caltadex.mcstats.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mcstats implements CommandExecutor {
    Main main;
    public Mcstats(Main plugin) {
        this.main = plugin;
        this.gui = new Gui(plugin);
    }

    public boolean useGUI(UUID uuid){
        return true;
    }

    Gui gui;

    /**
     * Turns &-prefixed colour codes from config text into codes the client renders as colours,
     * e.g. "&cNo" becomes a red "No".
     */
    public String color(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The argument count picks the branch: 0 opens the menu, 1 selects reload or config, and
        // any other count, or an unknown single word, falls through to the final return with no
        // reply.
        int i = args.length;
        if(cmd.getName().equalsIgnoreCase("McStat")){
            // Returning false makes Bukkit show the command's usage text; this is the only path in
            // the method that returns false.
            if(!(sender instanceof Player)){
                return false;
            } else {
                if(i == 0){
                    // The node is read from GUIPermissionNode on each call, so editing it and
                    // reloading changes who may open the menu without a restart.
                    if(sender.hasPermission(main.getConfig().getString("GUIPermissionNode"))){
                        Player p = (Player)sender;
                        gui.Menu(p);
                        return true;
                    } else {
                        sender.sendMessage(color(main.getConfig().getString("NoGuiPermissionMessage")));
                        return true;
                    }
                } else if(i == 1){
                    if(args[0].equalsIgnoreCase("reload")){
                        if(sender.hasPermission(main.getConfig().getString("ReloadPermissionNode"))){
                            // The reload runs before the success message is read, so that message
                            // comes from the freshly loaded file.
                            this.main.reloadConfig();
                            sender.sendMessage(color(main.getConfig().getString("ReloadSuccessMessage")));
                            return true;
                        } else {
                            sender.sendMessage(color(main.getConfig().getString("NoReloadPermissionMessage")));
                            return true;
                        }
                    } else if(args[0].equalsIgnoreCase("Config")){
                        if(sender.hasPermission(main.getConfig().getString("GetConfigCommandPermission"))){
                            // Blank lines frame each section in chat, and every value goes through
                            // color so stored & codes show as colours rather than raw text.
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.AQUA+"[McStats] Permission Nodes");
                            sender.sendMessage(ChatColor.DARK_AQUA+"GUIPermissionNode: "+color(main.getConfig().getString("GUIPermissionNode")));
                            sender.sendMessage(ChatColor.DARK_AQUA+"ReloadPermissionNode: "+color(main.getConfig().getString("ReloadPermissionNode")));
                            sender.sendMessage(ChatColor.DARK_AQUA+"GetConfigCommandPermission: "+color(main.getConfig().getString("GetConfigCommandPermission")));
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.AQUA+"[McStats] Messages Section");
                            sender.sendMessage(ChatColor.DARK_AQUA+"NoGuiPermissionMessage: "+color(main.getConfig().getString("NoGuiPermissionMessage")));
                            sender.sendMessage(ChatColor.DARK_AQUA+"ReloadSuccessMessage: "+color(main.getConfig().getString("ReloadSuccessMessage")));
                            sender.sendMessage(ChatColor.DARK_AQUA+"NoReloadPermissionMessage: "+color(main.getConfig().getString("NoReloadPermissionMessage")));
                            sender.sendMessage(ChatColor.DARK_AQUA+"NoGetConfigCommandPermission: "+color(main.getConfig().getString("NoGetConfigCommandPermission")));
                            sender.sendMessage("");
                            sender.sendMessage(ChatColor.AQUA+"[McStats] end of config!");
                            sender.sendMessage("");
                            return true;
                        } else {
                            sender.sendMessage(color(main.getConfig().getString("NoGetConfigCommandPermission")));
                            return true;
                        }
                    }
                }
            }
        }
        // Reached for other command names, other argument counts and unknown single arguments;
        // returning true stops Bukkit from printing the usage text.
        return true;
    }
}
