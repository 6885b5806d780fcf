/*
 * ButterKnife binding for MainFragment: the constructor looks up the list, panel and error view in
 * the inflated view and routes error view clicks to onViewClicked, and unbind reverses this once.
 */
package pl.zennero.lookover.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.zennero.lookover.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    private View errorView;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so the layout must hold all three ids.
        target.mainItemsList = Utils.findRequiredViewAsType(source, R.id.main_items_list, "field 'mainItemsList'", RecyclerView.class);
        target.mainPanel = Utils.findRequiredViewAsType(source, R.id.mainPanel, "field 'mainPanel'", FrameLayout.class);
        View view = Utils.findRequiredView(source, R.id.error_view, "field 'errorView' and method 'onViewClicked'");
        target.errorView = Utils.castView(view, R.id.error_view, "field 'errorView'", LinearLayout.class);
        // The error view is also kept here, so unbind can remove its click listener after the
        // fragment's field is cleared.
        errorView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // starts only one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainItemsList = null;
        target.mainPanel = null;
        target.errorView = null;

        errorView.setOnClickListener(null);
        errorView = null;
    }
}
