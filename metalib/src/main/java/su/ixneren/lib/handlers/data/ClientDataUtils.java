/*
 * Turns one received entry into a DataValue in ClientDataHandler.data and formats raw info by data
 * type for display. inputData creates or updates the entry, and DataValue calls process to cache
 * the formatted text.
 */
package su.ixneren.lib.handlers.data;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

@GradleSideOnly(GradleSide.CLIENT)
public class ClientDataUtils {

    // Entry format: "<2-char prefix><id>-<info>-<dataType>"
    public static void inputData(String input) {
        // An entry must split into exactly three parts, so an info containing '-', such as a
        // negative number, is dropped. Example: "xxcoins-1500-big_number" gives id "coins", info
        // "1500" and type big_number.
        String[] inputParts = input.split("-");
        if (inputParts.length != 3)
            return;

        String id = inputParts[0];
        id = id.substring(2, id.length());

        String info = inputParts[1];
        String dataType = inputParts[2];

        if (!ClientDataHandler.data.containsKey(id)) {
            ClientDataHandler.data.put(id, new DataValue(id, info, dataType));
        } else {
            // An existing entry keeps its first data type; only the info changes.
            ClientDataHandler.data.get(id).updateInfo(info);
        }
    }


    public static String process(DataValue value) {
        String info = value.getInfo();

        switch (value.getDataType()) {
            case "text":
                return value.getInfo();

            case "boolean":
                boolean enabled = Boolean.parseBoolean(info);
                return enabled ? "§aВключен" : "§cВыключен";

            case "boss_timer":
                Long timer;
                String s = info;
                if (!s.contains("Заспавнился")) {
                    timer = Long.parseLong(info);
                    // info is a target time in milliseconds and the remaining seconds are
                    // formatted. Less than a minute either way gives an empty string and the
                    // fallback text. A minute or more in the past yields a '-' and becomes the
                    // spawned text.
                    s = FormatUtils.timeConverter((Long.parseLong(info) - System.currentTimeMillis()) / 1000);
                    if (s.isEmpty()) s = "меньше 1м.";
                    String dataColor = "a";
                    String name = "До босса";
                    if (s.contains("-")) {
                        dataColor = "c";
                        s = "Заспавнился";
                        name = "Босс";
                    }

                } else {
                    String dataColor = "c";
                    String name = "Босс";

                }

                return s;

            case "time":
                s = info;
                s = FormatUtils.timeConverter(Long.parseLong(info));
                if (s.isEmpty()) s = "меньше 1м.";

                return s;

            case "big_number":
                String number = info;
                long acutalValue = 0;
                // A decimal is truncated first, so "1234.7" becomes 1234 and then "1.2к".
                if (number.contains(".")) acutalValue = (long) Double.parseDouble(number);
                else acutalValue = Long.parseLong(number);
                return FormatUtils.intComressor(acutalValue);

            default:
                return info;


        }
    }


}
