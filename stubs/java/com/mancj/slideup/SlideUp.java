// Stand-in for mancj's SlideUp (not served by any registry): written for this project; shows and hides a view and tells listeners of it.
package com.mancj.slideup;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * show() makes the view VISIBLE and slides translationY to 0; hide() makes it GONE. Each call
 * tells every Listener.Visibility the new visibility, in the order they were added.
 */
public class SlideUp {

    public enum State { HIDDEN, SHOWED }

    public interface Listener {

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    private final View view;
    private final int autoSlideDuration;
    private final List<Listener> listeners = new ArrayList<>();

    SlideUp(View view, State startState, int autoSlideDuration) {
        this.view = view;
        this.autoSlideDuration = autoSlideDuration;
        view.setVisibility(startState == State.HIDDEN ? View.GONE : View.VISIBLE);
    }

    public SlideUp addSlideListener(Listener listener) {
        listeners.add(listener);
        return this;
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(0f).setDuration(autoSlideDuration).start();
        notifyVisibility(View.VISIBLE);
    }

    public void hide() {
        view.animate().cancel();
        view.setVisibility(View.GONE);
        notifyVisibility(View.GONE);
    }

    private void notifyVisibility(int visibility) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }
}
