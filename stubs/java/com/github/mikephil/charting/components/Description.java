// Stand-in for MPAndroidChart's Description (not served by any registry): written for this project; only stores whether it is shown.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
