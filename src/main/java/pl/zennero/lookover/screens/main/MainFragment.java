/*
 * Shows the list of simple reports for the date picked in App, driving a MainPresenter injected in
 * onCreateView. onStart attaches the presenter and asks for reports. The presenter then dims the
 * panel while loading, clears and refills the adapter one item at a time, and on failure swaps the
 * list for a clickable error view. onStop detaches the presenter, and onDestroyView releases the
 * ButterKnife bindings.
 */
package pl.zennero.lookover.screens.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.zennero.animator.AlphaAnimations;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.events.GetSimpleReportsEvent;
import pl.zennero.lookover.items.SimpleReport;

public class MainFragment extends Fragment {
    Unbinder unbinder;

    @Inject
    MainPresenter presenter;
    private MainListAdapter adapter;

    @BindView(R.id.main_items_list)
    RecyclerView mainItemsList;
    @BindView(R.id.mainPanel)
    FrameLayout mainPanel;
    @BindView(R.id.error_view)
    LinearLayout errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Injection must come before initRecyclerView, which hands presenter to the adapter; in
        // the other order the adapter would keep a null presenter.
        App.component.inject(this);
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onAttach must precede getReports, because getReports calls disableViews on the attached
        // fragment.
        presenter.onAttach(this);
        // Reports are requested again on every start, so returning to the screen reloads the list;
        // the presenter clears the old cards when the first item of the new response arrives.
        presenter.getReports(new GetSimpleReportsEvent(App.getPickedDate()));

    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the presenter's fragment reference and bus registration, so results that arrive
        // while stopped are not applied to the views.
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void initRecyclerView() {
        // A single-column vertical grid, so the cards stack like a plain list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false);
        // The adapter keeps this list and changes it in place through addItem and clear.
        adapter = new MainListAdapter(presenter, new ArrayList<SimpleReport>());
        mainItemsList.setAdapter(adapter);
        mainItemsList.setLayoutManager(mLayoutManager);
        mainItemsList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Disables rest of view
     * Call when request download data starts
     */
    void disableViews() {
        // Fades the panel from full to 30% opacity over 300; the completion callback does nothing.
        AlphaAnimations.fade(mainPanel, 300, 1f, 0.3f, new Runnable() {
            @Override
            public void run() {

            }
        });
        // Returning true consumes touches that reach the list itself, so its own touch handling,
        // such as scrolling, is skipped while loading.
        mainItemsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Restores rest of view
     * Call when request data ends
     */
    public void enableViews() {
        // Reverse of disableViews: fades from 30% back to full opacity.
        AlphaAnimations.fade(mainPanel, 300, 0.3f, 1f, new Runnable() {
            @Override
            public void run() {

            }
        });
        // Returning false hands touches back to the list's normal handling.
        mainItemsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    public void addItem(SimpleReport simpleReport) {
        adapter.addItem(simpleReport);
    }

    public void clearAdapter() {
        adapter.clear();
    }

    public void connectionFailure() {
        showError(true);

    }

    /**
     * Tapping the error view requests the picked date again and, through showError(false), dims
     * the panel for the new load.
     */
    @OnClick(R.id.error_view)
    public void onViewClicked() {
        presenter.getReports(new GetSimpleReportsEvent(App.getPickedDate()));
        showError(false);

    }

    /**
     * true restores full opacity and shows the error view in place of the list; false dims and
     * blocks the list for a new load and shows the list again.
     */
    private void showError(boolean option) {
        if (option) {
            enableViews();
            errorView.setVisibility(View.VISIBLE);
            mainItemsList.setVisibility(View.GONE);
        } else {
            disableViews();
            errorView.setVisibility(View.GONE);
            mainItemsList.setVisibility(View.VISIBLE);

        }
    }
}
