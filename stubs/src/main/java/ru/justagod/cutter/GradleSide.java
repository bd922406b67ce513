// Stand-in for the Cutter build plugin's side enum (ru.justagod.cutter), which is not served.
package ru.justagod.cutter;

public enum GradleSide {
    CLIENT, SERVER
}
