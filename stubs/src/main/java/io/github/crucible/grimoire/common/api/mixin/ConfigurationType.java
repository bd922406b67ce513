// Stand-in for Grimoire's ConfigurationType (io.github.crucible.grimoire), which is not served.
package io.github.crucible.grimoire.common.api.mixin;

public enum ConfigurationType {
    MOD
}
