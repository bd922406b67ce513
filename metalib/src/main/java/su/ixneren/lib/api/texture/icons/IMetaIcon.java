package su.ixneren.lib.api.texture.icons;

/**
 * Every method returns the icon itself so calls can be chained, as in bind().render(...).
 */
public interface IMetaIcon {

    IMetaIcon bind();

    IMetaIcon render(
        int xPosition,
        int yPosition,
        int width1,
        int height1
    );

    IMetaIcon render(
        int xPosition,
        int yPosition,
        int width1,
        int height1,
        float zLevel
    );

    IMetaIcon render(
        double xPosition,
        double yPosition,
        double width1,
        double height1,
        double zLevel
    );

}
