// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.livestats.data;

import java.util.List;

/** A live statistics table: its logo and its lines. */
public class StatInfoList {
    public String logo;
    public List<StatInfo> allInfo;
}
