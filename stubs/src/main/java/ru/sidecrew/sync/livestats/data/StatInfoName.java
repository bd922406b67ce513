// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.livestats.data;

public class StatInfoName extends StatInfo {
    public String name;
    public double score;
}
