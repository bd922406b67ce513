// Stand-in for authlib's GameProfile (com.mojang.authlib), which is not served: a player's UUID and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {

    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
