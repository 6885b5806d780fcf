/*
 * Pairs an input widget with the Variable it edits, letting VariableMapCreator read the widget's
 * value under the variable's name.
 */
package pl.zennero.lookover.items;

import android.view.View;

public class ViewVariableConnection {
    /**
     * The value-holding widget itself, not the inflated row around it.
     */
    private View view;

    public void setVariable(Variable variable) {
        this.variable = variable;
    }

    public void setView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public Variable getVariable() {
        return variable;
    }

    private Variable variable;

    public ViewVariableConnection(View view, Variable variable) {
        this.view = view;
        this.variable = variable;
    }
}
