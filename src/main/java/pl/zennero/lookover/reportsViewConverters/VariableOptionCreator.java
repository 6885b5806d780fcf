/*
 * Builds one input row per report variable inside a LinearLayout and records which widget holds
 * each variable's value. Callers construct it with the container, an inflater and a context, then
 * call createHourlyByVariables or createDailyByVariables; each call empties both the container and
 * the connection list before building. getConnections hands out that same list, which
 * VariableMapCreator reads after the user edits the widgets.
 */
package pl.zennero.lookover.reportsViewConverters;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uniquestudio.library.CircleCheckBox;

import java.util.ArrayList;
import java.util.List;

import pl.zennero.lookover.App;
import pl.zennero.lookover.R;
import pl.zennero.lookover.items.Parametr;
import pl.zennero.lookover.items.ReportInfoItem;
import pl.zennero.lookover.items.SimpleReport;
import pl.zennero.lookover.items.Variable;
import pl.zennero.lookover.items.ViewVariableConnection;
import pl.zennero.lookover.utils.ColorProvider;
import pl.zennero.utlis.textFormatters.DateFormatter;

public class VariableOptionCreator {
    private LayoutInflater layoutInflater;
    private LinearLayout slideView;
    /**
     * Cleared rather than replaced, so a list obtained earlier from getConnections loses its
     * contents on the next build.
     */
    private List<ViewVariableConnection> connections = new ArrayList<>();
    private Context context;

    public VariableOptionCreator(LinearLayout slideView, LayoutInflater layoutInflater, Context context) {
        this.slideView = slideView;
        this.layoutInflater = layoutInflater;
        this.context = context;
    }

    public List<ViewVariableConnection> getConnections() {
        return connections;
    }


    /**
     * Needs a non-null list whose variables have non-null components. Only DATE, LIST and CHECK
     * produce a row; other kinds are skipped but still advance counter.
     */
    private void createByVariables(List<Variable> variables) {
        // Position in the list picks the button colour: for DATE, TEXT, LIST the LIST button gets
        // ColorProvider index 2.
        int counter = 0;
        for (Variable v : variables) {
            if (v.getComponent().equals(ReportInfoItem.ComponentType.DATE)) {
                View dateView = getDateView();
                TextView variableComponentName = (TextView) dateView.findViewById(R.id.variable_component_name_text_view);
                variableComponentName.setText(v.getComponentName());
                // Final so the anonymous date listener below can capture it and write the picked
                // date back.
                final TextView variableComponentValue = (TextView) dateView.findViewById(R.id.variable_component_value_text_view);
                // Rendered from App.pickedDate with App.showingDateFormat, then passed through
                // dmyToYmd, the same conversion applied after picking.
                variableComponentValue.setText(DateFormatter.dmyToYmd(App.showingDateFormat.format(App.pickedDate)));
                ImageButton variableChangeButton = (ImageButton) dateView.findViewById(R.id.variable_change_button);
                variableChangeButton.setBackgroundResource(ColorProvider.getColorDrawable(counter));

                variableChangeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker always opens at App.pickedDate, not at the date shown in this
                        // row; its month is reduced by 1 because DatePickerDialog counts months
                        // from 0, so a March date opens at index 2.
                        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                // The picker reports month zero-based (January is 0), and it
                                // reaches createDate unchanged.
                                variableComponentValue.setText(DateFormatter.dmyToYmd(DateFormatter.createDate(dayOfMonth, month, year)));
                            }
                        }, Integer.parseInt(DateFormatter.getYear(App.pickedDate)), Integer.parseInt(DateFormatter.getMonth(App.pickedDate)) - 1, Integer.parseInt(DateFormatter.getDay(App.pickedDate)));
                        dialog.show();
                    }
                });
                slideView.addView(dateView);
                // The connection stores the value TextView, whose text VariableMapCreator later
                // reads.
                connections.add(new ViewVariableConnection(variableComponentValue, v));
            }

            if (v.getComponent().equals(ReportInfoItem.ComponentType.LIST)) {
                View groupView = getGroupView();
                TextView variableComponentName = (TextView) groupView.findViewById(R.id.variable_component_name_text_view);
                variableComponentName.setText(v.getComponentName());
                ImageButton variableChangeButton = (ImageButton) groupView.findViewById(R.id.variable_change_button);
                variableChangeButton.setBackgroundResource(ColorProvider.getColorDrawable(counter));
                AppCompatSpinner variableComponentValueSpinner = (AppCompatSpinner) groupView.findViewById(R.id.variable_component_value_spinner);
                // ArrayAdapter shows each Parametr through its toString, using the same layout for
                // the closed spinner and its dropdown; the first item starts selected.
                ArrayAdapter<Parametr> adapter = new ArrayAdapter<Parametr>(context.getApplicationContext(), R.layout.simple_spinner_dropdown_item, v.getAvailableParametrs());
                adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                variableComponentValueSpinner.setAdapter(adapter);
                slideView.addView(groupView);
                connections.add(new ViewVariableConnection(variableComponentValueSpinner, v));
            }

            if (v.getComponent().equals(ReportInfoItem.ComponentType.CHECK)) {
                View checkView = getCheckView();
                TextView variableComponentName = (TextView) checkView.findViewById(R.id.variable_component_name_text_view);
                variableComponentName.setText(v.getComponentName());
                // CHECK rows set no button colour; the check box's isChecked state becomes the map
                // value.
                CircleCheckBox variableComponentNameCheckBox = (CircleCheckBox) checkView.findViewById(R.id.variable_component_name_check_box);
                slideView.addView(checkView);
                connections.add(new ViewVariableConnection(variableComponentNameCheckBox, v));
            }
            counter++;
        }
    }

    public void createHourlyByVariables(SimpleReport report) {
        // Clearing first keeps rows and connections from a previous build from piling up beside
        // the new ones.
        connections.clear();
        slideView.removeAllViews();
        createByVariables(report.getHourly_variables());
    }

    public void createDailyByVariables(SimpleReport report) {
        connections.clear();
        slideView.removeAllViews();
        createByVariables(report.getDaily_variables());
    }

    private View getDateView() {
        // With a null root the layout's root layout_ attributes are dropped, and addView applies
        // the LinearLayout's default parameters.
        return layoutInflater.inflate(R.layout.variable_date, null);
    }

    private View getGroupView() {
        return layoutInflater.inflate(R.layout.variable_group, null);
    }

    private View getCheckView() {
        return layoutInflater.inflate(R.layout.variable_check, null);
    }
}
