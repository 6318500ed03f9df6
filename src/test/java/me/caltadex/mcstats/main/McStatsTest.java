/*
 * Drives the McStats plug-in end to end and checks what a server would show. load boots the
 * plug-in and installs the server that Bukkit.getServer, performCommand and click use. player
 * makes a sender holding just the given permission nodes and registers it with UserManager. Tests
 * then type commands or fire click events, and assert on the messages, the open inventory and the
 * config file. writeConfig before load seeds the file the plug-in reads when enabled; writeConfig
 * after load tests rereading.
 */
package me.caltadex.mcstats.main;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gmail.nossr50.datatypes.player.McMMOPlayer;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.util.player.UserManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.caltadex.mcstats.gui.Gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test loads McStats from its plugin.yml into a stand-in server on a temporary plugins folder.
 */
public class McStatsTest {
    /**
     * Gives each test a fresh plugins folder, deleted afterwards, so a config written by one test
     * never reaches another.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Set by load and replaced on each call, so a test that loads twice acts on the newest server;
     * it is null before the first load.
     */
    private Server server;

    /**
     * Bukkit.setServer must precede loadPlugin, because the JavaPlugin field initializers already
     * call Bukkit.getServer() to find the plugins folder.
     */
    private Main load() throws Exception {
        server = new Server(plugins.getRoot());
        Bukkit.setServer(server);
        return (Main) server.loadPlugin();
    }

    private File configFile() {
        return new File(plugins.getRoot(), "McStats/config.yml");
    }

    private void writeConfig(String yaml) throws Exception {
        // Needed when called before load, when the McStats folder does not exist yet; Files.write
        // then replaces the whole file.
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Without the UserManager entry, UserManager.getPlayer returns null for this player, and
     * menuShowsTheMcmmoProfile reads the profile through that call.
     */
    private static Player player(String... nodes) {
        Player player = new Player("Steve", nodes);
        UserManager.track(new McMMOPlayer(player));
        return player;
    }

    /**
     * Goes through the plugin manager, so every registered handler that accepts
     * InventoryClickEvent sees it; the event is returned so that callers can check isCancelled.
     */
    private InventoryClickEvent click(Player player, Inventory inventory, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    public void enableWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
        Main main = load();
        assertTrue(configFile().isFile());
        assertSame(main, main.instance);
        // Written after enable, so the second load below must find this file and leave it as
        // written.
        writeConfig("ReloadSuccessMessage: edited\n");
        server.disablePlugin();
        assertNull(main.instance);

        load();
        assertEquals("ReloadSuccessMessage: edited\n", new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void menuShowsTheMcmmoProfile() throws Exception {
        load();
        Player steve = player("mcstats.gui");
        // Mining levels need 100, 200, ..., 600 XP, 2100 in all for level 6; 2500 leaves 400
        // toward level 7, which needs 700. Every other skill stays 0, so the power level is 6.
        UserManager.getPlayer(steve).getProfile().addXp(SkillType.MINING, 2500);
        steve.performCommand("McStat");

        Inventory menu = steve.getOpenInventory();
        assertEquals(ChatColor.RED + "Power Level: 6", menu.getName());
        assertEquals(27, menu.getSize());
        assertEquals(ChatColor.AQUA + "Mining", menu.getItem(1).getItemMeta().getDisplayName());
        assertEquals(asList(ChatColor.GRAY + "Level: 6", ChatColor.GRAY + "XP To Level: 700", ChatColor.GRAY + "Total Skill XP: 400"),
                menu.getItem(1).getItemMeta().getLore());
        assertEquals(ChatColor.AQUA + "Alchemy", menu.getItem(22).getItemMeta().getDisplayName());
        ItemStack filler = menu.getItem(21);
        assertEquals(Material.STAINED_GLASS_PANE, filler.getType());
        assertEquals(15, filler.getDurability());
        assertEquals(" ", filler.getItemMeta().getDisplayName());
        // Opening the menu sends the player no chat message.
        assertEquals(emptyList(), steve.getMessages());
    }

    @Test
    public void menuIsRefusedWithoutTheNodeAndToTheConsole() throws Exception {
        load();
        Player guest = player();
        guest.performCommand("McStat");
        assertEquals(asList(ChatColor.RED + "You do not have permission to open the stats menu."), guest.getMessages());
        assertNull(guest.getOpenInventory());

        // The console passes every permission check, yet it gets the usage line, so the menu
        // command turns the console away by sender type rather than by permission.
        server.dispatchCommand(server.getConsoleSender(), "McStat");
        // The usage comes from plugin.yml, with <command> replaced by the label typed.
        assertEquals(asList("/McStat [reload|config]"), server.getConsoleSender().getMessages());
    }

    @Test
    public void reloadRereadsTheFileOnlyWithItsNode() throws Exception {
        load();
        // Written after enable, so this text shows only if reload rereads the file; '&c' comes out
        // as red.
        writeConfig("ReloadSuccessMessage: '&cReloaded anew'\n");
        Player admin = player("mcstats.reload");
        // The upper-case argument shows that the subcommand is matched ignoring case.
        admin.performCommand("McStat RELOAD");
        assertEquals(asList(ChatColor.RED + "Reloaded anew"), admin.getMessages());

        Player guest = player();
        guest.performCommand("McStat reload");
        assertEquals(asList(ChatColor.RED + "You do not have permission to reload McStats."), guest.getMessages());
    }

    @Test
    public void configIsListedOnlyWithItsNodeAndOtherArgumentsDoNothing() throws Exception {
        load();
        Player admin = player("mcstats.config");
        admin.performCommand("McStat Config");
        assertTrue(admin.getMessages().contains(ChatColor.DARK_AQUA + "GetConfigCommandPermission: mcstats.config"));
        // Values are listed with their '&' colour codes translated.
        assertTrue(admin.getMessages().contains(ChatColor.DARK_AQUA + "NoGuiPermissionMessage: " + ChatColor.RED + "You do not have permission to open the stats menu."));
        assertEquals("", admin.getMessages().get(admin.getMessages().size() - 1));

        Player guest = player();
        guest.performCommand("McStat config");
        assertEquals(asList(ChatColor.RED + "You do not have permission to view the McStats config."), guest.getMessages());

        Player owner = player("mcstats.gui", "mcstats.reload", "mcstats.config");
        // An unknown argument, or more than one argument, does nothing: no message, no usage line
        // and no menu.
        owner.performCommand("McStat stats");
        owner.performCommand("McStat config reload");
        assertEquals(emptyList(), owner.getMessages());
        assertNull(owner.getOpenInventory());
    }

    @Test
    public void clicksInTheMenuRunTheSkillCommandAndAreCancelled() throws Exception {
        load();
        Player steve = player("mcstats.gui");
        steve.performCommand("McStat");
        Inventory menu = steve.getOpenInventory();

        // Slot 10 runs nothing, but the click is still cancelled and the menu stays open.
        assertTrue(click(steve, menu, 10).isCancelled());
        assertSame(menu, steve.getOpenInventory());
        assertEquals(emptyList(), steve.getMessages());

        assertTrue(click(steve, menu, 11).isCancelled());
        // The skill command is dispatched as if the player had typed it; this server has no such
        // command, so it answers "Unknown command".
        assertEquals(asList("Unknown command: swords"), steve.getMessages());
        assertNull(steve.getOpenInventory());

        // A click in an inventory other than the menu is left alone.
        assertFalse(click(steve, server.createInventory(null, 27, "Chest"), 11).isCancelled());
        // A null inventory with slot -999 is a click outside the window; it must not throw.
        click(steve, null, -999);
    }

    @Test
    public void itemSettingsAreReadFromTheItemsSection() throws Exception {
        // YAML reads the key 2 as a number; FileConfiguration matches keys as text, so "2" still
        // reaches it.
        writeConfig("Items:\n  2:\n    Name: '&aSword'\n    Material: STONE_SWORD\n    Amount: 3\n    Other: DIAMOND_SWORD\n");
        load();
        // The Gui is the first listener the plug-in registers.
        Gui gui = (Gui) server.getPluginManager().getListeners().get(0);
        assertEquals("&aSword", gui.getItem("2", "Name"));
        assertEquals(Material.STONE_SWORD, gui.getItemMat("2", "Material"));
        assertEquals(3, gui.getItemAmount("2", "Amount"));
        // DIAMOND_SWORD is not a constant of this Material, so getMaterial gives null.
        assertNull(gui.getItemMat("2", "Other"));
        // "&aSword" is not a number, so getInt gives 0.
        assertEquals(0, gui.getItemAmount("2", "Name"));
    }
}
