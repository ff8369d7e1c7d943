/*
 * Sends a title and subtitle to one player by choosing the Title implementation that matches the
 * running server's internal package version and handing it the arguments; an unknown version stops
 * the plugin instead.
 */
package me.TelviLin.TitleAPI;

import me.TelviLin.gtb.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TitleAPI {

    public static void sendTitle (Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        // The server class's package name, e.g. "org.bukkit.craftbukkit.v1_15_R1", splits on dots
        // into four parts, and index 3 gives "v1_15_R1". This is worked out again on each call.
        String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

        Title sender;

        switch (version) {
        case "v1_8_R1":
            sender = new Title_1_8_R1();
            break;
        case "v1_8_R2":
            sender = new Title_1_8_R2();
            break;
        case "v1_8_R3":
            sender = new Title_1_8_R3();
            break;
        case "v1_9_R1":
            sender = new Title_1_9_R1();
            break;
        case "v1_9_R2":
            sender = new Title_1_9_R2();
            break;
        case "v1_10_R1":
            sender = new Title_1_10_R1();
            break;
        case "v1_11_R1":
            sender = new Title_1_11_R1();
            break;
        case "v1_12_R1":
            sender = new Title_1_12_R1();
            break;
        case "v1_13_R1":
            sender = new Title_1_13_R1();
            break;
        case "v1_13_R2":
        sender = new Title_1_13_R2();
        break;
        case "v1_14_R1":
            sender = new Title_1_14_R1();
            break;
        case "v1_15_R1":
            sender = new Title_1_15_R1();
            break;
        // An unmatched version cancels this plugin's scheduled tasks, then disables it, and
        // returns without sending anything.
        default:
            System.out.println("§4§lThe version your server is on is not supported by this plugin. Please contact ExampleDev on Spigot - Plugin is shutting down now");
            Bukkit.getScheduler().cancelTasks(Main.getInstance());
            Bukkit.getPluginManager().disablePlugin(Main.getInstance());
            return;
        }

        // Timing and text arrive here in a different order from the Title signature. The Integer
        // timings are unboxed, so a null one throws NullPointerException.
        sender.sendTitle(player, title, subtitle, fadeIn, stay, fadeOut);
    }
}
