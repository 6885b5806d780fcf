// Part of the stand-in server (see StandInServer): the reports web service. It lists the reports
// of data.json and computes each one from the bills data.json holds ("dzien" is a day offset from
// today), in the text layout the app reads: line 0 the period, line 1 the name, line 2 a ';'
// header, rows from line 3.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

class Reports {
    private static final int FIRST_HOUR = 8;
    private static final int LAST_HOUR = 21;
    private final JsonObject data;

    Reports(JsonObject data) {
        this.data = data;
    }

    /** The reports with the shared daily and hourly variables filled in. */
    JsonArray list() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("raporty")) {
            JsonObject report = e.getAsJsonObject().deepCopy();
            report.add("zmienne", data.get("zmienne"));
            report.add("zmienne_d", data.get("zmienne_d"));
            report.add("zmienne_h", data.get("zmienne_h"));
            list.add(report);
        }
        return list;
    }

    /**
     * A simple report takes "1" = the day; a daily one "1" = from, "2" = to, "3" = a group, "4" =
     * gross values; an hourly one "1" = the day, "2" = a group. Null for an unknown path.
     */
    String generate(String path, Map<String, String> values) {
        for (JsonElement e : data.getAsJsonArray("raporty")) {
            JsonObject report = e.getAsJsonObject();
            String name = report.get("nazwa").getAsString();
            String measure = report.get("miara").getAsString();
            if (path.equals(report.get("sciezka").getAsString())) {
                LocalDate day = StandInServer.parseDate(values.get("1"));
                return header(day, day, name, "Wartość") + value(measure, day, -1, null, false) + "\n";
            }
            if (path.equals(report.get("sciezkaRaportuDziennego").getAsString())) {
                LocalDate from = StandInServer.parseDate(values.get("1"));
                LocalDate to = StandInServer.parseDate(values.get("2"));
                boolean gross = "true".equals(values.get("4"));
                StringBuilder text = new StringBuilder(header(from, to, name, "Data;" + name));
                for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                    text.append(day).append(';').append(value(measure, day, -1, values.get("3"), gross)).append('\n');
                }
                return text.toString();
            }
            if (path.equals(report.get("sciezkaRaportuGodzinnego").getAsString())) {
                LocalDate day = StandInServer.parseDate(values.get("1"));
                StringBuilder text = new StringBuilder(header(day, day, name, "Godzina;" + name));
                for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
                    text.append(String.format("%02d", hour)).append(';').append(value(measure, day, hour, values.get("2"), false)).append('\n');
                }
                return text.toString();
            }
        }
        return null;
    }

    private static String header(LocalDate from, LocalDate to, String name, String columns) {
        return "Okres: " + from + " - " + to + "\n" + name + "\n" + columns + "\n";
    }

    /**
     * The measure over the bills of the day (and hour, unless -1), counting only the lines of the
     * group (all for null or "0").
     */
    private String value(String measure, LocalDate day, int hour, String group, boolean gross) {
        double netto = 0;
        double cost = 0;
        int baskets = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement e : data.getAsJsonArray("rachunki")) {
            JsonObject bill = e.getAsJsonObject();
            if (!today.plusDays(bill.get("dzien").getAsInt()).equals(day)
                    || (hour >= 0 && bill.get("godzina").getAsInt() != hour)) {
                continue;
            }
            boolean counted = false;
            for (JsonElement l : bill.getAsJsonArray("pozycje")) {
                JsonObject line = l.getAsJsonObject();
                if (group != null && !group.equals("0") && !group.equals(line.get("grupa").getAsString())) {
                    continue;
                }
                double lineNetto = line.get("netto").getAsDouble();
                netto += gross ? lineNetto * (1 + line.get("vat").getAsDouble() / 100) : lineNetto;
                cost += line.get("koszt").getAsDouble();
                counted = true;
            }
            if (counted) {
                baskets++;
            }
        }
        switch (measure) {
            case "koszt":
                return StandInServer.number(cost);
            case "marza":
                return StandInServer.number(netto == 0 ? 0 : (netto - cost) / netto * 100);
            case "koszyki":
                return String.valueOf(baskets);
            default:
                return StandInServer.number(netto);
        }
    }
}
