// Stand-in for a Bukkit server: loads the plug-ins in plugins/, then turns each typed player action
// into its event. Run it with the plug-in's jar in plugins/ and type one action a line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final File pluginsFolder;
    private ExecutorService scheduler = Executors.newCachedThreadPool();

    public Server(File folder) {
        pluginsFolder = new File(folder, "plugins");
        pluginsFolder.mkdirs();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Runs the task on a background thread of the scheduler. */
    public void runAsync(Runnable task) {
        scheduler.execute(task);
    }

    /** Loads a plug-in from a jar or a class folder through its plugin.yml, and enables it. */
    public void load(File source) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, getClass().getClassLoader());
        Properties description = new Properties();
        // Reads plugin.yml with java.util.Properties, so only flat key: value lines such as main
        // and name are understood, unlike Bukkit, which parses it as YAML.
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description.load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.getProperty("name")));
        plugin.onEnable();
        plugins.add(plugin);
        System.out.println("Enabled " + description.getProperty("name"));
    }

    /** Fires the event of one typed action, then waits until the tasks that it scheduled have run. */
    public void type(String line) throws Exception {
        String[] word = line.trim().split(" +");
        String text = word.length > 2 ? line.trim().split(" +", 3)[2] : "";
        Player player = players.get(word.length > 1 ? word[1] : "");
        switch (word[0]) {
            case "join" -> {
                player = new Player(word[1], new Location(new World(word[2]), Double.parseDouble(word[3]),
                        Double.parseDouble(word[4]), Double.parseDouble(word[5])), List.of(Arrays.copyOfRange(word, 6, word.length)));
                players.put(word[1], player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            }
            case "command" -> pluginManager.callEvent(new PlayerCommandPreprocessEvent(player, text));
            // Chat fires on the calling thread here, whereas Bukkit fires this event off the main
            // thread for player chat.
            case "chat" -> pluginManager.callEvent(new AsyncPlayerChatEvent(player, text));
            case "click" -> pluginManager.callEvent(new InventoryClickEvent(player, new Inventory(InventoryType.valueOf(word[4])),
                    item(word), InventoryAction.valueOf(word[5]), InventoryType.SlotType.valueOf(word[6])));
            case "drop" -> pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(item(word))));
            case "pick" -> pluginManager.callEvent(new PlayerPickupItemEvent(player, new Item(item(word))));
            case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(word[1])));
            default -> System.out.println("Unknown action: " + word[0]);
        }
        // Unlike Bukkit, whose async tasks never block the caller, this waits up to a minute for
        // every task the action scheduled, then starts a fresh pool, so tests can read files right
        // after type returns.
        scheduler.shutdown();
        scheduler.awaitTermination(1, TimeUnit.MINUTES);
        scheduler = Executors.newCachedThreadPool();
    }

    private static ItemStack item(String[] word) {
        return new ItemStack(Material.valueOf(word[2]), Integer.parseInt(word[3]));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
        Arrays.sort(jars);
        for (File jar : jars) {
            server.load(jar);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            server.type(line);
        }
        for (JavaPlugin plugin : server.plugins) {
            plugin.onDisable();
        }
    }
}
