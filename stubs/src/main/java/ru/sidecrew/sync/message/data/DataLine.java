// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.message.data;

/** A named value sent to the client with the type that says how to show it. */
public class DataLine {
    public String key;
    public String data;
    public EnumDataType type;
}
