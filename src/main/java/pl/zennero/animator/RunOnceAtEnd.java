package pl.zennero.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs a runnable (null allowed) once, when the animation ends.
 */
final class RunOnceAtEnd extends AnimatorListenerAdapter {
    private final Runnable after;
    private boolean done;

    RunOnceAtEnd(Runnable after) {
        this.after = after;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also ends here; the flag keeps the runnable to one run.
        if (done) {
            return;
        }
        done = true;
        if (after != null) {
            after.run();
        }
    }
}
