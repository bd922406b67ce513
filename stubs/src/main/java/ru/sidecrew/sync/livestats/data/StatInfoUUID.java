// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.livestats.data;

import java.util.UUID;

public class StatInfoUUID extends StatInfo {
    public UUID uuid;
    public double score;
}
