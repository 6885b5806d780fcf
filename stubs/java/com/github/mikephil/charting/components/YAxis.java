// Stand-in for MPAndroidChart's YAxis (not served by any registry): written for this project; a value axis whose settings are only stored.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
