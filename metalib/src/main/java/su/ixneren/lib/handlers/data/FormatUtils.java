/*
 * Formatting helpers for client data display. Durations in seconds become hour and minute text,
 * large numbers get a one-decimal suffix form, and ints get spaces between digit groups.
 */
package su.ixneren.lib.handlers.data;

import java.text.DecimalFormat;

public class FormatUtils {

    public static String timeConverter(Long seconds) {
        String h[] = {"ч.", "ч.", "ч."};
        String m[] = {"мин.", "мин.", "мин."};
        String res = "";
        int[] time = {3600, 60};

        String[][] words = {h, m};

        // Each unit takes the whole count and passes the remainder on, and leftover seconds are
        // dropped. Example: 3725 gives 1 hour, then 125 leaves 2 minutes, so "1 ч. 2 мин."; under
        // 60 gives an empty string.
        for (int i = 0; i < time.length; i++) {
            long cnt = seconds / time[i];
            seconds = seconds % time[i];

            if (cnt != 0) {
                res += cnt + " ";

                if (cnt > 4)
                    res += words[i][2];
                else if (cnt > 1)
                    res += words[i][1];
                else if (cnt == 1)
                    res += words[i][0];

                res += " ";
            }
        }
        if (res.endsWith(" ")) {
            res = res.substring(0, res.length() - 1);
        }

        return res;

    }


    public static String timeConverterFull(Long seconds) {
        String d[] = {"День", "Дня", "Дней"};
        String h[] = {"ч.", "ч.", "ч."};
        String m[] = {"м.", "м.", "м."};
        String s[] = {"с.", "с.", "с."};

        String res = "";
        // Hours are not capped at a day and seconds are kept: 3661 gives "1 ч. 1 м. 1 с.".
        int[] time = {3600, 60, 1};

        String[][] words = {h, m, s};

        for (int i = 0; i < time.length; i++) {
            long cnt = seconds / time[i];
            seconds = seconds % time[i];

            if (cnt != 0) {
                res += cnt + " ";

                if (cnt > 4)
                    res += words[i][2];
                else if (cnt > 1)
                    res += words[i][1];
                else if (cnt == 1)
                    res += words[i][0];

                res += " ";
            }
        }
        if (res.endsWith(" ")) {
            res = res.substring(0, res.length() - 1);
        }

        return res;

    }


    public static String intComressor(Long value) {

        String temp = value + "";
        String v = "";
        String result = "";

        // Example: 1_500_000 becomes 1.5 and so "1.5М"; values below 1000, negatives included,
        // come back as plain digits.
        if(value >= 1_000_000) {
            temp = value / 1_000_000f + "";
            v = "М";
        } else if(value >= 1_000) {
            temp = value / 1_000f + "";
            v = "к";
        }else return value + "";

        DecimalFormat df = new DecimalFormat("#.#");
        temp = df.format(Float.valueOf(temp));
        // DecimalFormat follows the default locale, so a comma separator is turned into a period.
        if(temp.contains(",")) temp = temp.replace(",", ".");

        String endResult = temp+v;

        if (endResult.endsWith(" ")) {
            endResult = endResult.substring(0, endResult.length() - 1);
        }

        return endResult;



    }

    public static String beautifyValue(int value){
        StringBuilder sb = new StringBuilder();
        char[] chars = String.valueOf(value).toCharArray();
        for(int k = chars.length-1; k >= 0; k--){
            char last = chars[k];
            sb.append(last);
            // Digits are appended from the right, so a space follows every third one. Example:
            // 1234567 builds "765 432 1", which reverses to "1 234 567". With 123456 the reversed
            // text starts with a space, which is removed below.
            if(sb.length() == 3|| sb.length() == 7 || sb.length() == 11){
                sb.append(" ");
            }
        }

        String f = sb.reverse().toString();

        if(f.toCharArray()[0] == ' ')
            f = f.substring(1, f.length());
        return f;


    }

}
