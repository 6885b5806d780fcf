package pl.zennero.animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Alpha animations. The runnable runs once, when the animation ends.
 */
public final class AlphaAnimations {

    private AlphaAnimations() {
    }

    /**
     * Animates the view's alpha from one value to another, then runs after (null allowed). A new
     * fade of the same view cancels the one still running, so the last fade decides the alpha.
     */
    public static void fade(View view, long duration, float from, float to, Runnable after) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.setAutoCancel(true);
        animator.addListener(new RunOnceAtEnd(after));
        animator.start();
    }
}
