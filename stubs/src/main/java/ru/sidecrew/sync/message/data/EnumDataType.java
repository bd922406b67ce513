// Stand-in for a data class of ru.sidecrew.sync (the server's sync plugin), which is not served.
package ru.sidecrew.sync.message.data;

/** The data types the client formats (see MetaLib's ClientDataUtils.process). */
public enum EnumDataType {
    TEXT, BOOLEAN, BOSS_TIMER, TIME, BIG_NUMBER
}
