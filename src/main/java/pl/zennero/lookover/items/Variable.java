/*
 * Gson-mapped description of one report input: the Polish JSON keys named in @SerializedName fill
 * the English fields, and parametr, having no annotation, maps under its own field name with
 * Gson's default naming. Its component decides which widget VariableOptionCreator builds, and
 * availableParametrs supplies a LIST widget's choices.
 */
package pl.zennero.lookover.items;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Variable implements Serializable{

    private Parametr parametr;

    /**
     * Both creators call getComponent().equals(...), so a variable whose JSON lacks this key
     * leaves it null and fails there.
     */
    @SerializedName("komponent")
    private ReportInfoItem.ComponentType component;

    @SerializedName("nazwyKolumn")
    private String columnNames;

    @SerializedName("dostepneParametry")
    private ArrayList<Parametr> availableParametrs;

    public void setAvailableParametrs(ArrayList<Parametr> availableParametrs) {
        this.availableParametrs = availableParametrs;
    }

    public void setColumnNames(String columnNames) {
        this.columnNames = columnNames;
    }

    public void setComponent(ReportInfoItem.ComponentType component) {
        this.component = component;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setMulti(Boolean multi) {
        this.multi = multi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParametr(Parametr parametr) {
        this.parametr = parametr;
    }

    @SerializedName("nazwaKomponentu")
    private String componentName;

    /**
     * Boxed Boolean, so it stays null rather than false when the JSON omits it.
     */
    private Boolean multi;

    @SerializedName("nazwa")
    private String name;

    public String getName() {
        return name;
    }

    public Parametr getParametr() {
        return parametr;
    }

    public ReportInfoItem.ComponentType getComponent() {
        return component;
    }

    public String getComponentName() {
        return componentName;
    }

    public ArrayList<Parametr> getAvailableParametrs() {
        return availableParametrs;
    }

    public Boolean getMulti() {
        return multi;
    }

    public String getColumnNames() {
        return columnNames;
    }

}
