/*
 * Shows the chosen date on a button and lets the user change it, either by picking a date in a
 * dialog or by stepping one day back or forward with the arrow buttons. Each change goes through
 * DatePickPresenter, which formats and stores the date and posts a report request. The fragment
 * then disables and dims all three buttons until the presenter calls enableButtons once the
 * reports finish. The presenter is attached in onStart and detached in onStop, so clicks and the
 * report callback depend on that window.
 */
package pl.zennero.lookover.screens.datePick;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Calendar;

import javax.inject.Inject;

import pl.zennero.animator.AlphaAnimations;
import pl.zennero.animator.ScaleAnimations;
import pl.zennero.lookover.App;
import pl.zennero.lookover.R;

public class DatePickFragment extends Fragment {
    @Inject
    DatePickPresenter presenter;
    /**
     * The calendar is read once when the fragment is built, so day, month and year start at that
     * day. The month is zero-based as in Calendar.MONTH (January is 0), which is the form
     * DatePickerDialog and presenter.createDate also use.
     */
    Calendar calendar = Calendar.getInstance();
    int month = calendar.get(Calendar.MONTH);
    int year = calendar.get(Calendar.YEAR);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Set by the first accepted click and cleared only by enableButtons or by cancelling the date
     * dialog; while it is true every click is ignored.
     */
    private boolean lock;

    @BindView(R.id.date_pick_button)
    TextView datePickButton;

    @BindView(R.id.left_date_button)
    ImageView leftDateButton;

    @BindView(R.id.right_date_button)
    ImageView rightDateButton;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_date_pick, container, false);
        // Injection has to happen here because onStart uses the presenter right away; binding
        // after inflation points the fields into this view.
        App.component.inject(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching first registers the presenter on the bus before setDateForButton posts a
        // report request, so the finished event can reach it and re-enable the buttons.
        presenter.onAttach(this);
        // Every start shows the stored day, month and year again and asks for their reports once
        // more.
        setDateForButton(presenter.createDate(day, month, year));
        disableButtons();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Called by presenter.changeDaysBy so these fields follow the arrow steps. Without it, the
     * dialog and the next onStart would fall back to the date picked before stepping.
     */
    public void setIntForDates(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields no longer point at the destroyed view.
        unbinder.unbind();
    }

    @OnClick({R.id.date_pick_button, R.id.right_date_button, R.id.left_date_button})
    public void onViewClicked(View view) {
        // The lock stays set until the reports for the new date finish, so a second click during
        // animation or loading does nothing.
        if (!lock) {
            lock = true;
            switch (view.getId()) {
                case R.id.date_pick_button:
                    // The dialog is built only after the click animation ends. A cancel clears the
                    // lock, but choosing a date keeps it locked until enableButtons.
                    ScaleAnimations.click(datePickButton, 300, 10, new Runnable() {
                        @Override
                        public void run() {
                            final DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // The fragment is named explicitly because the listener
                                    // parameters have the same names and would hide the fields.
                                    DatePickFragment.this.year = year;
                                    DatePickFragment.this.month = monthOfYear;
                                    DatePickFragment.this.day = dayOfMonth;
                                    setDateForButton(presenter.createDate(day, month, year));
                                    disableButtons();
                                }
                            }, year, month, day);

                            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    lock = false;
                                }
                            });
                            dialog.show();
                        }
                    });
                    break;
                case R.id.right_date_button:
                    ScaleAnimations.click(rightDateButton, 300, new Runnable() {
                        @Override
                        public void run() {
                            // Calendar handles month and year rollover, for example 31.01.2024
                            // plus one day gives 01.02.2024.
                            setDateForButton(presenter.changeDaysBy(1));
                            disableButtons();
                        }
                    });
                    break;
                case R.id.left_date_button:
                    ScaleAnimations.click(leftDateButton, 300, new Runnable() {
                        @Override
                        public void run() {
                            setDateForButton(presenter.changeDaysBy(-1));
                            disableButtons();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * getReports posts the presenter's currentDate, which createDate or changeDaysBy has just
     * updated, so the button text and the request match.
     */
    private void setDateForButton(String date) {
        presenter.getReports();
        datePickButton.setText(date);
    }

    /**
     * Fades each button from full opacity to 0.3 over 300 ms and turns off its clicks.
     */
    void disableButtons() {
        datePickButton.setEnabled(false);
        leftDateButton.setEnabled(false);
        rightDateButton.setEnabled(false);
        AlphaAnimations.fade(leftDateButton, 300, 1, 0.3f, null);
        AlphaAnimations.fade(rightDateButton, 300, 1, 0.3f, null);
        AlphaAnimations.fade(datePickButton, 300, 1, 0.3f, null);
    }

    /**
     * Called by the presenter when reports finish; it undoes the fade and clears the lock so
     * clicks work again.
     */
    void enableButtons() {
        this.lock = false;
        AlphaAnimations.fade(leftDateButton, 300, 0.3f, 1f, null);
        AlphaAnimations.fade(rightDateButton, 300, 0.3f, 1f, null);
        AlphaAnimations.fade(datePickButton, 300, 0.3f, 1f, null);
        rightDateButton.setEnabled(true);
        datePickButton.setEnabled(true);
        leftDateButton.setEnabled(true);
    }
}
