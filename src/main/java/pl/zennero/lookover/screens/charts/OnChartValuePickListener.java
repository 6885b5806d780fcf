/*
 * Callbacks for when a chart value is picked or cleared.
 */
package pl.zennero.lookover.screens.charts;

public interface OnChartValuePickListener {
    void valuePicked();

    void valueUnChecked();
}
