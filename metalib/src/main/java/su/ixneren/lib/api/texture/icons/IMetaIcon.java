/*
 * An icon that binds its texture and draws itself into a screen rectangle; each method returns an
 * IMetaIcon, so calls can be chained.
 */
package su.ixneren.lib.api.texture.icons;

public interface IMetaIcon {

    IMetaIcon bind();

    IMetaIcon render(
        int xPosition,
        int yPosition,
        int width,
        int height
    );

    IMetaIcon render(
        int xPosition,
        int yPosition,
        int width,
        int height,
        float zLevel
    );

    IMetaIcon render(
        double xPosition,
        double yPosition,
        double width,
        double height,
        double zLevel
    );

}
