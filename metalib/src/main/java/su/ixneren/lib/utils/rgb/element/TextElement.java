/*
 * Declares a text element that reports a float width and draws itself, returning a float.
 */
package su.ixneren.lib.utils.rgb.element;

public interface TextElement {

    float getWidth();
    float drawElement();
}
