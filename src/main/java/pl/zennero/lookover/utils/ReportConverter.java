/*
 * Turns a semicolon-separated text report into a flat, ordered map keyed by column index, column
 * name and row number. The daily variant also shortens the year in the first column of each row.
 */
package pl.zennero.lookover.utils;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.zennero.messenger.messages.Messenger;
import pl.zennero.utlis.textFormatters.DateFormatter;

public class ReportConverter {

    /**
     * Blank lines are dropped by the split. After that the report needs at least three lines: the
     * first two are skipped and the third holds the column names. No data row may have more fields
     * than the header.
     */
    public static Map<String, String> convertHourReport(String report) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        //SPLIT REPORT INTO LINES
        String[] lines = report.split("[\\r\\n]+");

        //PARSE HEADER
        String[] valuesName = lines[2].split(";");

        for (int i = 3; i < lines.length; i++) {
            String[] values = lines[i].split(";");
            for (int j = 0; j < values.length; j++) {
                // Keys take the form column:name:row, with rows counted from 1. For example,
                // header Hour;Sales and first data row 08;5 give 0:Hour:1 → 08 and 1:Sales:1 → 5.
                // LinkedHashMap keeps this insertion order.
                map.put(String.valueOf(j) + ":" + valuesName[j] + ":" + String.valueOf(i-2), values[j]);
            }
        }

        return map;
    }

    public static Map<String, String> convertDailyReport(String report) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        //SPLIT REPORT INTO LINES
        String[] lines = report.split("[\\r\\n]+");

        //PARSE HEADER
        String[] valuesName = lines[2].split(";");

        for (int i = 3; i < lines.length; i++) {
            String[] values = lines[i].split(";");
            for (int j = 0; j < values.length; j++) {
                if (j == 0) {
                    Messenger.print(values[j]);
                    // Only column 0 is reformatted, after it has been printed to the log.
                    String dateAsString = DateFormatter.shortenYear(values[j]);
                    map.put(String.valueOf(j) + ":" + valuesName[j] + ":" + String.valueOf(i - 2), dateAsString);
                } else {
                    map.put(String.valueOf(j) + ":" + valuesName[j] + ":" + String.valueOf(i - 2), values[j]);
                }
            }
        }

        return map;

    }
}
