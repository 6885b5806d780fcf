/*
 * Turns the widgets built by VariableOptionCreator back into report parameters keyed by variable
 * name.
 */
package pl.zennero.lookover.reportsViewConverters;

import android.support.v7.widget.AppCompatSpinner;
import android.widget.TextView;

import com.uniquestudio.library.CircleCheckBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.zennero.lookover.items.Parametr;
import pl.zennero.lookover.items.ReportInfoItem;
import pl.zennero.lookover.items.ViewVariableConnection;

public class VariableMapCreator {
    /**
     * Reads the text for DATE, "true" or "false" for CHECK, and the selected Parametr's getWartosc
     * for LIST; other component types add nothing, and an empty list yields an empty map. A
     * repeated variable name keeps the value of its last connection, since HashMap.put overwrites.
     */
    public static Map<String, String> createMapForReport(List<ViewVariableConnection> connections) {
        HashMap<String, String> map = new HashMap<>();
        for (ViewVariableConnection c : connections) {
            if (c.getVariable().getComponent().equals(ReportInfoItem.ComponentType.DATE)) {
                map.put(c.getVariable().getName(), (String) ((TextView) c.getView()).getText());
            }
            if (c.getVariable().getComponent().equals(ReportInfoItem.ComponentType.CHECK)) {
                map.put(c.getVariable().getName(), String.valueOf(((CircleCheckBox) c.getView()).isChecked()));
            }
            if (c.getVariable().getComponent().equals(ReportInfoItem.ComponentType.LIST)) {
                // The cast to Parametr holds because VariableOptionCreator fills this spinner from
                // an ArrayAdapter of Parametr.
                map.put(c.getVariable().getName(), ((Parametr) ((AppCompatSpinner) c.getView()).getSelectedItem()).getWartosc());

            }

        }
        return map;
    }
}
