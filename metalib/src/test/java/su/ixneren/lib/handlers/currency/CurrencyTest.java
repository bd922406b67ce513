/*
 * Checks currencies built from semicolon-separated definitions: the plural form chosen by count,
 * tooltip lines, colour, and that getOrCreate reuses the first instance made for a name. A client
 * is started once before both tests.
 */
package su.ixneren.lib.handlers.currency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 11: the currencies built from the branding strings.
 */
class CurrencyTest {

    @TempDir
    static File gameDir;

    @BeforeAll
    static void start() {
        GameHost.startClient(gameDir);
    }

    @Test
    void brandingCurrencyHasPluralFormsTooltipAndColour() {
        Currency rub = CurrencyHandler.getRubCurrency();

        // Russian plural rules: 1 and 21 take the singular, 3 the "few" form and 5 the "many"
        // form, while 11 falls in the teen exception and takes the "many" form too.
        assertEquals("Рубль", rub.getCorrectName(1));
        assertEquals("Рубля", rub.getCorrectName(3));
        assertEquals("Рублей", rub.getCorrectName(5));
        assertEquals("Рублей", rub.getCorrectName(11));
        assertEquals("Рубль", rub.getCorrectName(21));
        assertEquals(Collections.singletonList("§cРубли §fиспользуется для покупки доната"), rub.getDescriptionList());
        // Masking with 0xFFFFFF drops the alpha byte so only the RGB part is compared.
        assertEquals(0xFF5555, rub.getCurrencyColor().getRGB() & 0xFFFFFF);
    }

    @Test
    void definitionSplitsTooltipLinesKeepsTheFirstInstanceAndDefaultsTheDescription() {
        // Fields in order: display name, three plural forms, colour code, icon path, description;
        // "e" replaces %color%, %name% becomes the resolved "§eМонеты", and "/n" splits the
        // tooltip into two lines.
        Currency coin = Currency.of("coin", "§%color%Монеты;Монета;Монеты;Монет;e;metalib:textures/icons/coin.png;%name%/nдля торговли");

        assertEquals(Arrays.asList("§eМонеты", "для торговли"), coin.getDescriptionList());
        // A second definition for "coin" is ignored and the first instance comes back.
        assertSame(coin, CurrencyHandler.getOrCreate("coin", "Другие;a;b;c;d;e"));
        // With only six fields the description defaults to "Описание".
        assertEquals("Описание", Currency.of("token", "Жетоны;Жетон;Жетона;Жетонов;7;metalib:textures/icons/token.png").getDescription());
    }
}
