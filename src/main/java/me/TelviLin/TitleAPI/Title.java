package me.TelviLin.TitleAPI;

import org.bukkit.entity.Player;

/**
 * Contract for one server build's title sender. Each build's implementation compiles only against
 * that build's server internals.
 */
public interface Title {
    void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut);

    /**
     * The text as a JSON text component, its backslashes and quotes escaped so the JSON stays well
     * formed.
     */
    static String json(String text) {
        return "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }
}
