// An example server: it loads McStats from its plugin.yml into a plugins folder under target/,
// lets the player Steve, holding the permission nodes given as arguments, type, and disables the
// plug-in at the end of the input.
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import com.gmail.nossr50.datatypes.player.McMMOPlayer;
import com.gmail.nossr50.datatypes.skills.SkillType;
import com.gmail.nossr50.util.player.UserManager;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        Bukkit.setServer(server);
        server.loadPlugin();
        Player steve = new Player("Steve", args);
        UserManager.track(new McMMOPlayer(steve));
        System.out.println("Type /McStat, /McStat reload, /McStat config, click N, xp <skill> <amount>, or McStat at the console.");

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] words = line.trim().split(" +");
            if (line.startsWith("/")) {
                steve.performCommand(line.substring(1));
            } else if (words[0].equals("click") && words.length == 2) {
                int slot = Integer.parseInt(words[1]);
                server.getPluginManager().callEvent(new InventoryClickEvent(steve, slot < 0 ? null : steve.getOpenInventory(), slot));
            } else if (words[0].equals("xp") && words.length == 3) {
                UserManager.getPlayer(steve).getProfile().addXp(SkillType.valueOf(words[1].toUpperCase()), Integer.parseInt(words[2]));
            } else {
                server.dispatchCommand(server.getConsoleSender(), line);
            }
        }
        server.disablePlugin();
    }
}
