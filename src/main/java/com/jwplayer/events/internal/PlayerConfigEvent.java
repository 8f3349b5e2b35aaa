/*
 * Event carrying a PlayerConfig together with the player it belongs to; the config is set once in
 * the constructor and read through the public final field.
 */
package com.jwplayer.events.internal;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.Event;

public final class PlayerConfigEvent extends Event {

    public final PlayerConfig playerConfig;

    public PlayerConfigEvent(JWPlayer player, PlayerConfig playerConfig) {
        super(player);
        this.playerConfig = playerConfig;
    }

    private PlayerConfig getPlayerConfig() {
        return playerConfig;
    }
}
