// Stand-in for Grimoire's mixin configuration builder (io.github.crucible.grimoire), which is not served.
package io.github.crucible.grimoire.common.api.mixin;

public interface IMixinConfigurationBuilder {

    IMixinConfigurationBuilder mixinPackage(String mixinPackage);

    /** Class names relative to the mixin package; a trailing ".*" takes every class of that sub-package. */
    IMixinConfigurationBuilder commonMixins(String... mixins);

    IMixinConfigurationBuilder clientMixins(String... mixins);

    IMixinConfigurationBuilder refmap(String refmap);

    IMixinConfigurationBuilder verbose(boolean verbose);

    IMixinConfigurationBuilder required(boolean required);

    IMixinConfigurationBuilder configurationType(ConfigurationType type);

    /** Finishes the configuration and hands it to the event that created the builder. */
    void build();
}
