// Stand-in for mancj's SlideUpBuilder (not served by any registry): written for this project; collects SlideUp settings, of which only start state and slide duration act.
package com.mancj.slideup;

import android.view.View;

public class SlideUpBuilder {
    private final View view;
    private SlideUp.State startState = SlideUp.State.HIDDEN;
    private int startGravity;
    private boolean gesturesEnabled;
    private boolean loggingEnabled;
    private boolean hideSoftInputWhenDisplayed;
    private int autoSlideDuration;

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        startGravity = gravity;
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        return this;
    }

    public SlideUpBuilder withHideSoftInputWhenDisplayed(boolean hide) {
        hideSoftInputWhenDisplayed = hide;
        return this;
    }

    public SlideUpBuilder withAutoSlideDuration(int duration) {
        autoSlideDuration = duration;
        return this;
    }

    /** The view is GONE after this if the start state is HIDDEN, VISIBLE if SHOWED. */
    public SlideUp build() {
        return new SlideUp(view, startState, autoSlideDuration);
    }
}
