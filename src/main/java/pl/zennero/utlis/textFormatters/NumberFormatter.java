/*
 * Formats numbers for display. One method rounds a double to a pattern. The other puts spaces
 * between groups of three digits in a string and keeps the text after a comma unchanged.
 */
package pl.zennero.utlis.textFormatters;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import pl.zennero.messenger.messages.Messenger;

public class NumberFormatter {
    public static String formatDouble(double value, int maxDigits) {
        // The pattern asks for at least two fraction digits and maxDigits caps them, with grouping
        // off: 1234.567 with maxDigits 2 gives "1234.57". The separator follows the default
        // locale.
        NumberFormat nF = new DecimalFormat("#,##0.00");
        nF.setRoundingMode(RoundingMode.HALF_UP);
        nF.setGroupingUsed(false);
        nF.setMaximumFractionDigits(maxDigits);
        return nF.format(value);
    }

    public static String formatToClearNumberView(String number) {
        String toReturn;
        if (number.contains(",")) {
            String[] split = number.split(",");
            StringBuilder builder = new StringBuilder(split[0]);
            Messenger.print("BUILDER BEZ KROPKI " + builder.toString());
            Messenger.print("SPLIT 1  " + split[1]);
            // Only split[1] is re-appended, so "1234567,50" becomes "1 234 567,50"; text after a
            // second comma is dropped.
            toReturn = doFormatToClearNumberView(builder, number) + "," + split[1];
        } else {
            toReturn = doFormatToClearNumberView(new StringBuilder(number), number);
        }
        return toReturn;
    }

    private static String doFormatToClearNumberView(StringBuilder builder, String number) {
        String s = builder.toString();
        List<String> convertedNumbers = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        // Cuts from the end in steps of three, so only the leftmost chunk can be shorter:
        // "1234567" yields 567, 234, 1.
        for (int i = s.length(); i > 0; i = i - 3) {
                convertedNumbers.add(s.substring(Math.max(0, i - 3), i));
        }
        for (int i = 0; i < convertedNumbers.size(); i++) {
            String t = convertedNumbers.get(i);
            // Chunk 0 is the rightmost; later chunks get a trailing space before being prepended,
            // so spaces fall only between chunks.
            if (i != 0) {
                t = t + " ";
            }
            sb.insert(0, t);
        }
        return sb.toString();
    }
}
