/*
 * Picks the word form for a count: 1 and 21 give singleName, 2-4 give doubleName, and 0, 5-20 and
 * 25 give pluralName.
 */
package su.ixneren.lib.utils;

public class NameUtils {

	public static String getCorrectName(int amount, String singleName, String doubleName, String pluralName) {
		// Teens 10-14 are checked before the last digit, so 112 gives pluralName.
		amount = Math.abs(amount) % 100;
		if (amount == 0 || (amount >= 10 && amount <= 14)) {
			return pluralName;
		}
		amount %= 10;
		if (amount <= 4 && amount != 0) {
			if (amount == 1) {
				return singleName;
			}
			return doubleName;
		}
		return pluralName;
	}
}
