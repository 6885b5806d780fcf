/*
 * TowDod maps one row of an ORMLite table whose DAO class is TowDodDao, linking an idTowaru to an
 * idDodatku with a quantity in ilosc. Column names come from the nested Columns constants, so the
 * annotations and any other code can refer to the same names.
 */
package pl.zennero.itemsForApi;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import pl.zennero.dao.TowDodDao;

@DatabaseTable(daoClass = TowDodDao.class)
public class TowDod {

    /**
     * With generatedId, ORMLite assigns the key on insert, so an object built with the
     * three-argument constructor keeps id 0 until it is created in the table.
     */
    @DatabaseField(columnName = Columns.ID, generatedId = true)
    private long id;
    @DatabaseField(columnName = Columns.ID_TOWARU)
    private long idTowaru;

    @DatabaseField(columnName = Columns.ID_DODATKU)
    private long idDodatku;

    @DatabaseField(columnName = Columns.ILOSC)
    private double ilosc;

    /**
     * ORMLite needs this no-argument constructor to build objects when it reads rows.
     */
    public TowDod() {
    }

    public long getIdTowaru() {
        return idTowaru;
    }

    public void setIdTowaru(long idTowaru) {
        this.idTowaru = idTowaru;
    }

    public long getIdDodatku() {
        return idDodatku;
    }

    public void setIdDodatku(long idDodatku) {
        this.idDodatku = idDodatku;
    }

    public double getIlosc() {
        return ilosc;
    }

    public void setIlosc(double ilosc) {
        this.ilosc = ilosc;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public TowDod(long idTowaru, long idDodatku, double ilosc) {
        this.idTowaru = idTowaru;
        this.idDodatku = idDodatku;
        this.ilosc = ilosc;
    }
    public class Columns {
        public static final String ID="id";
        public static final String ID_TOWARU="idTowaru";
        public static final String ID_DODATKU="idDodatku";
        public static final String ILOSC="ilosc";
    }
}
