// Stand-in for MPAndroidChart's ChartTouchListener (not served by any registry): written for this project; remembers the last highlighted bar so a repeat tap can clear it.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener {
    private Highlight lastHighlighted;

    public Highlight getLastHighlighted() {
        return lastHighlighted;
    }

    public void setLastHighlighted(Highlight highlight) {
        lastHighlighted = highlight;
    }
}
