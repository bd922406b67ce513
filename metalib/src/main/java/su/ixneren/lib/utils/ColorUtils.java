/*
 * Converts between packed integer colors, chat color code characters and java.awt.Color, using a
 * sixteen-entry table indexed by the code digits 0-9 then a-f.
 */
package su.ixneren.lib.utils;

import java.awt.Color;

public class ColorUtils {

	private static final int[] colorCodes = { 0, 170, 43520, 43690, 11141120, 11141290, 16755200, 11184810, 5592405,
			5592575, 5635925, 5636095, 16733525, 16733695, 16777045, 16777215 };

	/**
	 * Reads value as ARGB, so the top byte becomes alpha and a value with no top byte yields alpha
	 * zero.
	 */
	public static Color decode(int value) {
		return new Color(
				(float) (value >> 16 & 255) / 255.0f,
				(float) (value >> 8 & 255) / 255.0f,
				(float) (value & 255) / 255.0f,
				(float) (value >> 24 & 255)/ 255.0f );
	}

	public static String applyColorCodes(String string) {
		return string.replace("&", "§");
	}

	public static Color getFromCode(char c) {
		// Only lowercase hex digits are valid codes here.
		int codeIndex = "0123456789abcdef".indexOf(c);
		return decode(colorCodes[codeIndex]);
	}

	public static int[] getColorCodes() {
		return colorCodes;
	}

	/**
	 * The colour as Color.decode reads it back, e.g. "#FFAA00"; alpha is left out.
	 */
	public static String colorToHex(Color color) {
		return String.format("#%06X", color.getRGB() & 0xFFFFFF);
	}

}
