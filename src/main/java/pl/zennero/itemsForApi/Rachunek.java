/*
 * Rachunek is a mutable data holder: an Order can seed it through the second constructor, and
 * every other field, including the TowarDoRachunku list, is filled or replaced through setters.
 * getTowary hands out the stored list itself rather than a copy, so items added through any holder
 * of that reference show up in this object too.
 */
package pl.zennero.itemsForApi;

import java.util.ArrayList;

import pl.zennero.items.Order;

public class Rachunek {
    /**
     * Initialised in the field declaration, so both constructors start with an empty, non-null
     * list; only setTowary can replace it, and it accepts null.
     */
    private ArrayList<TowarDoRachunku> towary=new ArrayList<TowarDoRachunku>();

    private long idUżytkownika;
    private String numer;
    private long czasRozpoczecia;
    private long czasRachWstepny;
    private double kwota;
    private String uwaga;
    private String hostPrintServer;
    private boolean jestGotowy;
    private long id;
    private String nazwSali;
    private int formaPlatnosci;

    public Rachunek() {
    }

    public long getIdUżytkownika() {
        return idUżytkownika;
    }

    public void setIdUżytkownika(long idUżytkownika) {
        this.idUżytkownika = idUżytkownika;
    }

    public String getNumer() {
        return numer;
    }

    public void setNumer(String numer) {
        this.numer = numer;
    }

    /**
     * Copies five values from the Order and leaves the rest at Java defaults: idUżytkownika,
     * czasRozpoczecia, czasRachWstepny and kwota at zero, hostPrintServer null, jestGotowy false.
     * A null order throws NullPointerException at the first getter call.
     */
    public Rachunek(Order order) {
        this.id=order.getId();
        // numer takes the order's table name, since Order offers no separate value for it here.
        this.numer =order.getTableName();
        this.uwaga=order.getComment();
        this.nazwSali=order.getRoomName();
        this.formaPlatnosci=order.getPaymentMethod();
    }

    public ArrayList<TowarDoRachunku> getTowary() {
        return towary;
    }

    public void setTowary(ArrayList<TowarDoRachunku> towary) {
        this.towary = towary;
    }

    public long getCzasRozpoczecia() {
        return czasRozpoczecia;
    }

    public void setCzasRozpoczecia(long czasRozpoczecia) {
        this.czasRozpoczecia = czasRozpoczecia;
    }

    public long getCzasRachWstepny() {
        return czasRachWstepny;
    }

    public void setCzasRachWstepny(long czasRachWstepny) {
        this.czasRachWstepny = czasRachWstepny;
    }

    public double getKwota() {
        return kwota;
    }

    public void setKwota(double kwota) {
        this.kwota = kwota;
    }

    public String getUwaga() {
        return uwaga;
    }

    public void setUwaga(String uwaga) {
        this.uwaga = uwaga;
    }

    public String getHostPrintServer() {
        return hostPrintServer;
    }

    public void setHostPrintServer(String hostPrintServer) {
        this.hostPrintServer = hostPrintServer;
    }

    public boolean isJestGotowy() {
        return jestGotowy;
    }

    public void setJestGotowy(boolean jestGotowy) {
        this.jestGotowy = jestGotowy;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNazwSali() {
        return nazwSali;
    }

    public void setNazwSali(String nazwSali) {
        this.nazwSali = nazwSali;
    }

    public int getFormaPlatnosci() {
        return formaPlatnosci;
    }

    public void setFormaPlatnosci(int formaPlatnosci) {
        this.formaPlatnosci = formaPlatnosci;
    }
}
