/*
 * Butter Knife binding for ChartActivity. The constructor looks up each view by id under source,
 * stores it in the activity's fields and sends clicks on the menu and hourly buttons to
 * onViewClicked. unbind reverses this once: it nulls the fields and removes the listeners, and a
 * second call throws.
 */
package pl.zennero.lookover.screens.charts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.zennero.androidwidgets.BlurView.BlurView;
import pl.zennero.lookover.R;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  private View menuButtonView;

  private View hourlyButtonView;

  @UiThread
  public ChartActivity_ViewBinding(ChartActivity target) {
    // With no explicit source it searches the window's decor view, so the views must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartActivity_ViewBinding(final ChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // layout must therefore hold all four ids with matching classes.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'blurView'", BlurView.class);
    view = Utils.findRequiredView(source, R.id.menu_button, "field 'menuButton' and method 'onViewClicked'");
    target.menuButton = Utils.castView(view, R.id.menu_button, "field 'menuButton'", ImageButton.class);
    menuButtonView = view;
    // The debouncing listener ignores clicks that come before it re-enables itself on the main
    // thread, so a quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, and the activity tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hourly_button, "field 'hourlyButton' and method 'onViewClicked'");
    target.hourlyButton = Utils.castView(view, R.id.hourly_button, "field 'hourlyButton'", ImageButton.class);
    hourlyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartActivity target = this.target;
    // target is nulled right after this check, so the check lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.blurView = null;
    target.menuButton = null;
    target.hourlyButton = null;

    // The button views are kept in separate fields because the target's fields are already
    // cleared. Removing the listeners drops their references to the activity.
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    hourlyButtonView.setOnClickListener(null);
    hourlyButtonView = null;
  }
}
