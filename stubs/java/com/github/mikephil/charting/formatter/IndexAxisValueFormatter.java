// Stand-in for MPAndroidChart's IndexAxisValueFormatter (not served by any registry): written for this project; holds the axis labels by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    /** The label of x value i is values.get(i). */
    public List<String> getValues() {
        return values;
    }
}
