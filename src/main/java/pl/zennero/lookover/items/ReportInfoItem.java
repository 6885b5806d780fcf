/*
 * Public-field record for one report's metadata with three variable lists, plus the set of input
 * widget kinds a variable can request.
 */
package pl.zennero.lookover.items;

import java.util.List;

//Model służący do przechowywania informacji o raportach
public class ReportInfoItem {
    public String kategoria;
    public String nazwa;
    public String numer;
    public String sciezka;
    public String sciezkaRaportuGodzinnego;
    public String sciezkaRaportuDziennego;
    public List<Variable> zmienne;
    public List<Variable> zmienne_d;
    public List<Variable> zmienne_h;

    public static enum ComponentType {
        DATE, DATE_TIME, LIST, TABLE, CHECK, TEXT,
    }

}
