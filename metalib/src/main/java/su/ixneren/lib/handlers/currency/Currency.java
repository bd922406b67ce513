/*
 * Describes one currency (id, three name forms, color code, icon path, tooltip text) and registers
 * it by id in CurrencyHandler.currencyList when constructed. Currency.of builds one from a
 * ';'-separated spec, and getCorrectName picks a name form by amount. On the client, drawIcon
 * draws the icon and shows the description lines as a tooltip while hovered.
 */
package su.ixneren.lib.handlers.currency;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.GuiScreenMeta;
import su.ixneren.lib.api.gui.MetaAsset;
import su.ixneren.lib.api.gui.components.Tooltip;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.utils.ColorUtils;

public class Currency {

    private final String currencyId;

    private final String currencyName;

    private final String currencySingleName;
    private final String currencyDoubleName;
    private final String currencyPluralName;

    private final String currencyDisplayColor;
    private final String iconLocation;
    private final String description;
    private final List<String> descriptionList;

    public Currency(String  currencyId, String currencyName, String currencySingleName, String currencyDoubleName, String currencyPluralName, String currencyDisplayColor, String iconLocation, String description) {
        this.currencyId = currencyId;
        this.currencyName = currencyName;
        this.currencySingleName = currencySingleName;
        this.currencyDoubleName = currencyDoubleName;
        this.currencyPluralName = currencyPluralName;

        this.currencyDisplayColor = currencyDisplayColor;
        this.iconLocation = iconLocation;
        this.description = description;
        // This runs after the name, color and description are set because getDescription reads
        // them, so the list holds the text as it was at creation. The text is split on the
        // two-character sequence "/n", not on a newline.
        this.descriptionList = new ArrayList<>(Arrays.asList(getDescription().split("/n")));


        // Only the first instance built for an id stays in the map; a later one with the same id
        // is still returned to its caller but is never registered.
        if (!CurrencyHandler.currencyList.containsKey(currencyId))
            CurrencyHandler.currencyList.put(currencyId, this);
    }

    public static Currency of(String id, String text) {
        // At least six fields are needed or indexing throws. Example: "A;B;C;D;E;F" gives name A,
        // single B, double C, plural D, color E, icon F and the default description; a seventh
        // field replaces that default.
        String[] parameters = text.split(";");
        return new Currency(
            id,
            parameters[0],
            parameters[1],
            parameters[2],
            parameters[3],
            parameters[4],
            parameters[5],
            parameters.length >= 7 ? parameters[6] : "Описание"
        );
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySingleName() {
        return currencySingleName;
    }

    public String getCurrencyDoubleName() {
        return currencyDoubleName;
    }

    public String getCurrencyPluralName() {
        return currencyPluralName;
    }

    public String getCurrencyDisplayColor() {
        return currencyDisplayColor;
    }

    public Color getCurrencyColor() {
        // The first character of the display color string is the code handed to ColorUtils; an
        // empty string makes charAt throw.
        return ColorUtils.getFromCode(getCurrencyDisplayColor().charAt(0));
    }

    public String getDescription() {
        // The name fills %name% in the description, then every %color% (from the name or the
        // description itself) becomes the display color code.
        return this.description.replace("%name%", getCurrencyName()).replace("%color%", getCurrencyDisplayColor());
    }

    public List<String> getDescriptionList() {
        return descriptionList;
    }

    // Picks the Russian plural form for the given amount
    public String getCorrectName(int amount) {
        amount = Math.abs(amount) % 100;
        // Examples: 21 leaves 21 and then 1, so the single name; 112 leaves 12, inside 10–14, so
        // plural; 3 gives the double name; 25 leaves 5, so plural.
        if (amount == 0 || 10 <= amount && amount <= 14) return getCurrencyPluralName();
        amount %= 10;
        if (amount > 4 || amount == 0) return getCurrencyPluralName();
        if (amount == 1) return getCurrencySingleName();
        return getCurrencyDoubleName();
    }

    @SideOnly(Side.CLIENT)
    public void drawIcon(float x, float y, float size, GuiScreenMeta gui, int layer) {
        RenderUtils.drawRect(x, y, size, size, getIcon());

        if(gui.isHover(x, y, size, size, layer)) {
            Tooltip.draw(
                gui,
                gui.mouseX + ScaleManager.get(20.0F),
                gui.mouseY - ScaleManager.get(10.0F),
                gui.getZLevel(),
                getDescriptionList()
            );
        }
    }

    @SideOnly(Side.CLIENT)
    public ResourceLocation getIcon() {
        return MetaAsset.of(iconLocation).getLocation();
    }
}
