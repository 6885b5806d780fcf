/*
 * Converts date text between a "yyyy-MM-dd" form and a two-digit-year dotted form, and splits or
 * builds "dd.MM.yyyy" strings. Input is checked only as far as split and parseInt need.
 */
package pl.zennero.utlis.textFormatters;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.zennero.messenger.messages.Messenger;

public class DateFormatter {
    public static String shortenYear(String date) {
        String tekst;
        String[] split = date.split("-");
        Messenger.print("Robię split po -" + split.length + " z " + date);
        // The part starts with "20", so replaceFirst strips that leading pair: "yyyy-MM-dd" with
        // year 2015 becomes "15.MM.dd". Years starting with neither prefix keep four digits.
        if (split[0].startsWith("20")) {
            tekst = split[0].replaceFirst("20", "") + "." + split[1] + "." + split[2];
        } else {
            if (split[0].startsWith("19")) {
                tekst = split[0].replaceFirst("19", "") + "." + split[1] + "." + split[2];
            } else {
                tekst = split[0] + "." + split[1] + "." + split[2];
            }
        }
        return tekst;
    }

    public static String alongYear(String date){
        String[] split = date.split("\\.");
        StringBuilder builder = new StringBuilder(date);
        // 70 to 99 gets the prefix 19 and anything below gets 20, then dots become dashes:
        // "15.MM.dd" returns "2015-MM-dd". A non-numeric first part throws NumberFormatException.
        if (Integer.parseInt(split[0])>=70){
           builder.insert(0,"19");
        } else builder.insert(0,"20");
        return builder.toString().replaceAll("\\.","-");
    }

    public static String dmyToYmd(String data){
        String[] split = data.split("\\.");
        // Only the first and third parts swap and the dots stay, so "dd.MM.yyyy" becomes
        // "yyyy.MM.dd".
        return split[2] + "." + split[1] + "." +split[0];
    }

    public static String getDay(Date pickedDate) {
        // Each getter formats with the same pattern and picks one part, so day and month are
        // zero-padded and year has four digits.
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(pickedDate).split("\\.")[0];
    }

    public static String getMonth(Date pickedDate) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(pickedDate).split("\\.")[1];
    }

    public static String getYear(Date pickedDate) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(pickedDate).split("\\.")[2];
    }

    public static String createDate(int day, int month, int year){
        String month_;
        String day_;
        // month is incremented, so a zero-based 0 becomes "01" and 11 becomes "12". Day is padded
        // to two digits; year is not.
        month++;
        if (day<10)
            day_="0"+day;
        else day_= String.valueOf(day);

        if (month<10)
            month_="0"+month;
        else month_=String.valueOf(month);

        return  day_ + "." + month_ + "." + year;
    }
}
