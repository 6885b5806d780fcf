/*
 * Butter Knife binding for DatePickFragment. It finds the date label and the left and right arrows
 * under the fragment's view, stores them in the fragment's fields and sends clicks on all three to
 * onViewClicked. unbind nulls the fields and removes each listener, and it may run only once.
 */
package pl.zennero.lookover.screens.datePick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.zennero.lookover.R;

public class DatePickFragment_ViewBinding implements Unbinder {
  private DatePickFragment target;

  private View datePickButtonView;

  private View leftDateButtonView;

  private View rightDateButtonView;

  @UiThread
  public DatePickFragment_ViewBinding(final DatePickFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView, so the layout must hold this id.
    view = Utils.findRequiredView(source, R.id.date_pick_button, "field 'datePickButton' and method 'onViewClicked'");
    target.datePickButton = Utils.castView(view, R.id.date_pick_button, "field 'datePickButton'", TextView.class);
    datePickButtonView = view;
    // The debouncing listener ignores a click that comes before it re-enables itself on the main
    // thread, so a fast double tap picks the date once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same handler, and the fragment tells them apart by the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    // The arrow views are cast to ImageView, so the layout must declare them as ImageView or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.left_date_button, "field 'leftDateButton' and method 'onViewClicked'");
    target.leftDateButton = Utils.castView(view, R.id.left_date_button, "field 'leftDateButton'", ImageView.class);
    leftDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_date_button, "field 'rightDateButton' and method 'onViewClicked'");
    target.rightDateButton = Utils.castView(view, R.id.right_date_button, "field 'rightDateButton'", ImageView.class);
    rightDateButtonView = view;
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
    DatePickFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePickButton = null;
    target.leftDateButton = null;
    target.rightDateButton = null;

    // The views are kept in fields of their own because the fragment's fields are cleared above.
    // Removing each listener drops its reference to the fragment.
    datePickButtonView.setOnClickListener(null);
    datePickButtonView = null;
    leftDateButtonView.setOnClickListener(null);
    leftDateButtonView = null;
    rightDateButtonView.setOnClickListener(null);
    rightDateButtonView = null;
  }
}
