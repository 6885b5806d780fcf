/*
 * TowarDoRachunku is one entry of the list kept by Rachunek, held as plain fields with getters and
 * setters, plus three lists: idDodatków, iloscDodatku and nazwyDodatkow. The class computes
 * nothing, so netto, rabat, wartoscVat and the flags are returned exactly as last set. Unset
 * fields keep Java defaults: zero numbers, false flags and null strings.
 */
package pl.zennero.itemsForApi;

import java.util.ArrayList;

public class TowarDoRachunku {
    private long idTowaru;
    private double ilosc;
    private double netto;
    private int statusId;
    private double rabat;
    private String uwaga;
    private boolean wydrukowaneNaKuchnie;
    private boolean blokadaRabatu;
    private boolean sciaganieZeStanu;
    private boolean kreska;
    /**
     * nazwa and wartoscVat are public, so code can change them directly as well as through their
     * setters.
     */
    public String nazwa;
    public double wartoscVat;

    /**
     * The three lists start empty and are separate objects; nothing in this class keeps their
     * sizes or order matched, so a caller that pairs entries by index must add to each list
     * together.
     */
    private ArrayList<Long> idDodatków=new ArrayList<Long>();
    private ArrayList<Double> iloscDodatku=new ArrayList<Double>();

    private ArrayList<String> nazwyDodatkow=new ArrayList<String>();

    public double getWartoscVat() {
        return wartoscVat;
    }

    public void setWartoscVat(double wartoscVat) {
        this.wartoscVat = wartoscVat;
    }

    public String getNazwa() {
        return nazwa;
    }

    public void setNazwa(String nazwa) {
        this.nazwa = nazwa;
    }

    public boolean isKreska() {
        return kreska;
    }

    public void setKreska(boolean kreska) {
        this.kreska = kreska;
    }

    public boolean isSciaganieZeStanu() {
        return sciaganieZeStanu;
    }

    /**
     * Returns the stored list, not a copy, as do getIdDodatków and getIloscDodatku, so additions
     * made through the result change this object.
     */
    public ArrayList<String> getNazwyDodatkow() {
        return nazwyDodatkow;
    }

    public void setSciaganieZeStanu(boolean sciaganieZeStanu) {
        this.sciaganieZeStanu = sciaganieZeStanu;
    }

    public boolean isBlokadaRabatu() {
        return blokadaRabatu;
    }

    public void setBlokadaRabatu(boolean blokadaRabatu) {
        this.blokadaRabatu = blokadaRabatu;
    }

    public boolean isWydrukowaneNaKuchnie() {
        return wydrukowaneNaKuchnie;
    }

    public void setWydrukowaneNaKuchnie(boolean wydrukowaneNaKuchnie) {
        this.wydrukowaneNaKuchnie = wydrukowaneNaKuchnie;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public double getRabat() {
        return rabat;
    }

    public void setRabat(double rabat) {
        this.rabat = rabat;
    }

    public double getNetto() {
        return netto;
    }

    public void setNetto(double netto) {
        this.netto = netto;
    }

    public double getIlosc() {
        return ilosc;
    }

    public void setIlosc(double ilosc) {
        this.ilosc = ilosc;
    }

    public long getIdTowaru() {
        return idTowaru;
    }

    public void setIdTowaru(long idTowaru) {
        this.idTowaru = idTowaru;
    }

    public String getUwaga() {
        return uwaga;
    }

    public void setUwaga(String uwaga) {
        this.uwaga = uwaga;
    }

    public ArrayList<Long> getIdDodatków() {
        return idDodatków;
    }

    public void setIdDodatków(ArrayList<Long> idDodatków) {
        this.idDodatków = idDodatków;
    }

    public ArrayList<Double> getIloscDodatku() {
        return iloscDodatku;
    }

    public void setIloscDodatku(ArrayList<Double> iloscDodatku) {
        this.iloscDodatku = iloscDodatku;
    }

    /**
     * Replaces the list reference; passing null makes getNazwyDodatkow return null rather than an
     * empty list.
     */
    public void setNazwyDodatkow(ArrayList<String> nazwyDodatkow) {
        this.nazwyDodatkow = nazwyDodatkow;
    }
}
