/*
 * Holds one report as shown to the user, together with its daily and hourly report paths and its
 * general, daily and hourly variable lists, which VariableOptionCreator turns into input rows. The
 * constructor normalises the displayed value through convertValue, while every setter stores its
 * argument as given.
 */
package pl.zennero.lookover.items;

import java.io.Serializable;
import java.util.List;

import pl.zennero.utlis.textFormatters.NumberFormatter;

public class SimpleReport implements Serializable {
    String name;
    String value;
    int drawable;
    int color;
    String dailyReportPath;
    String hourReportPath;
    List<Variable> variables;
    List<Variable> daily_variables;
    List<Variable> hourly_variables;

    public void setColor(int color) {
        this.color = color;
    }

    public void setDailyReportPath(String dailyReportPath) {
        this.dailyReportPath = dailyReportPath;
    }

    public void setDaily_variables(List<Variable> daily_variables) {
        this.daily_variables = daily_variables;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setHourReportPath(String hourReportPath) {
        this.hourReportPath = hourReportPath;
    }

    public void setHourly_variables(List<Variable> hourly_variables) {
        this.hourly_variables = hourly_variables;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the text unchanged, unlike the constructor, which runs convertValue first.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setVariables(List<Variable> variables) {
        this.variables = variables;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }


    public String getDailyReportPath() {
        return dailyReportPath;
    }

    public String getHourReportPath() {
        return hourReportPath;
    }


    public int getDrawable() {
        return drawable;
    }

    public int getColor() {
        return color;
    }

    public List<Variable> getVariables() {
        return variables;
    }

    public List<Variable> getDaily_variables() {
        return daily_variables;
    }

    public List<Variable> getHourly_variables() {
        return hourly_variables;
    }

    /**
     * The daily path comes before the hourly path; swapping these two String arguments still
     * compiles but mixes the reports up.
     */
    public SimpleReport(String name, String value, String sciezkaRaportuDziennego, String sciezkaRaportuGodzinnego, int drawable, int color, List<Variable> variables, List<Variable> daily_variables, List<Variable> hourly_variables) {
        this.name = name;
        this.value = convertValue(value);
        this.drawable = drawable;
        this.color = color;
        this.dailyReportPath = sciezkaRaportuDziennego;
        this.hourReportPath = sciezkaRaportuGodzinnego;
        this.variables = variables;
        this.daily_variables = daily_variables;
        this.hourly_variables = hourly_variables;
    }

    /**
     * Whole numbers under 1000 stay as given, other numbers are rounded by formatDouble to 2
     * places, and any value from 1000 up also goes through formatToClearNumberView. For example,
     * "1500" is whole and only passes through formatToClearNumberView, "12.345" goes through
     * formatDouble only, and "-5000" is whole but below 1000, so it is returned as is. Non-numeric
     * or null input makes parseDouble throw, the empty catch swallows it, and the original string
     * is returned.
     */
    private String convertValue(String value) {
        try {
            double numberValue = Double.parseDouble(value);
            // Infinity equals its own floor, so the isInfinite test sends "Infinity" to the else
            // branch; NaN never equals its floor and lands there too.
            if ((numberValue == Math.floor(numberValue) && !Double.isInfinite(numberValue))) {
                if (numberValue >= 1000) {
                    value = NumberFormatter.formatToClearNumberView(value);
                }
            } else {
                String formattedDouble = NumberFormatter.formatDouble(numberValue, 2);
                if (numberValue >= 1000) {
                    value = NumberFormatter.formatToClearNumberView(formattedDouble);
                } else {
                    value = formattedDouble;
                }
            }
        } catch (Exception e) {

        }
        return value;
    }
}
