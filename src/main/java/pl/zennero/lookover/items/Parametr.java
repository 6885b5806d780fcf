package pl.zennero.lookover.items;

import java.io.Serializable;

/**
 * One value a LIST variable can take: nazwa is shown in the spinner, wartosc is sent to the
 * report.
 */
public class Parametr implements Serializable {
    private String nazwa;
    private String wartosc;

    public String getWartosc() {
        return wartosc;
    }

    @Override
    public String toString() {
        return nazwa;
    }
}
