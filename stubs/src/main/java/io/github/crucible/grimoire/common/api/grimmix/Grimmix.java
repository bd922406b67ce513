// Stand-in for Grimoire's Grimmix annotation (io.github.crucible.grimoire), which is not served: marks a mixin controller.
package io.github.crucible.grimoire.common.api.grimmix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Grimmix {
    String id();
}
