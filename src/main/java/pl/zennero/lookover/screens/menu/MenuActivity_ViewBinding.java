/*
 * Looks up MenuActivity's three FrameLayout circles and stores them in the activity. A click on
 * any of them goes to the activity's single onViewClicked, which receives the clicked view to tell
 * them apart. Construction must come after the content view is set, because findRequiredView
 * throws when an id is missing. unbind clears both the activity fields and the listeners, and it
 * works only once.
 */
package pl.zennero.lookover.screens.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.zennero.lookover.R;

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  /**
   * The views are kept here as well as in the activity, so unbind can still detach their listeners
   * after the activity fields are nulled.
   */
  private View circleTest1View;

  private View circleTest2View;

  private View circleTest3View;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    // This form searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_test1, "field 'circleTest1' and method 'onViewClicked'");
    target.circleTest1 = Utils.castView(view, R.id.circle_test1, "field 'circleTest1'", FrameLayout.class);
    circleTest1View = view;
    // The debouncing listener keeps a rapid second click from calling onViewClicked again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_test2, "field 'circleTest2' and method 'onViewClicked'");
    target.circleTest2 = Utils.castView(view, R.id.circle_test2, "field 'circleTest2'", FrameLayout.class);
    circleTest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_test3, "field 'circleTest3' and method 'onViewClicked'");
    target.circleTest3 = Utils.castView(view, R.id.circle_test3, "field 'circleTest3'", FrameLayout.class);
    circleTest3View = view;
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
    MenuActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTest1 = null;
    target.circleTest2 = null;
    target.circleTest3 = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it through the click handlers.
    circleTest1View.setOnClickListener(null);
    circleTest1View = null;
    circleTest2View.setOnClickListener(null);
    circleTest2View = null;
    circleTest3View.setOnClickListener(null);
    circleTest3View = null;
  }
}
