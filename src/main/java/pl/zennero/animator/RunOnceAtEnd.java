package pl.zennero.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs a runnable (null allowed) once, when the animation ends.
 */
class RunOnceAtEnd extends AnimatorListenerAdapter {
    private final Runnable after;

    RunOnceAtEnd(Runnable after) {
        this.after = after;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (after != null) {
            after.run();
        }
    }
}
