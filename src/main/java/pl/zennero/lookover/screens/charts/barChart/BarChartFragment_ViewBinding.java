/*
 * Butter Knife binding for BarChartFragment. It finds the BarChart in the fragment's view and
 * stores it in the chart field, and unbind clears the field again; the binding can be unbound only
 * once.
 */
package pl.zennero.lookover.screens.charts.barChart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;

import pl.zennero.lookover.R;

public class BarChartFragment_ViewBinding implements Unbinder {
  private BarChartFragment target;

  @UiThread
  public BarChartFragment_ViewBinding(BarChartFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a BarChart.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarChartFragment target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
