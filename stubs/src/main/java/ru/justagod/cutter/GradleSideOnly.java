// Stand-in for the Cutter build plugin's side annotation (ru.justagod.cutter): marks code kept for one side only.
package ru.justagod.cutter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface GradleSideOnly {
    GradleSide[] value();
}
