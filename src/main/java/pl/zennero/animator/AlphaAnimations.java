package pl.zennero.animator;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Alpha animations. The runnable runs once, when the animation ends.
 */
public class AlphaAnimations {

    /**
     * Animates the view's alpha from one value to another, then runs after (null allowed).
     */
    public static void fade(View view, long duration, float from, float to, Runnable after) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        animator.addListener(new RunOnceAtEnd(after));
        animator.start();
    }
}
