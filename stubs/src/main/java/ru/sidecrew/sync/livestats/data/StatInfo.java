// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.livestats.data;

/** One line of a live statistics table: a player, by name or by UUID, and a score. */
public abstract class StatInfo {
}
