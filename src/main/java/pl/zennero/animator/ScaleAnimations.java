package pl.zennero.animator;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Press animations: the view shrinks by a percent of its size and grows back within the given
 * duration. The runnable runs once, when the animation ends.
 */
public class ScaleAnimations {

    private static final float DEFAULT_SCALE_BY_PERCENT = 10f;

    /**
     * Shrinks the view by 10 percent and back, then runs after (null allowed).
     */
    public static void click(View view, long duration, Runnable after) {
        click(view, duration, DEFAULT_SCALE_BY_PERCENT, after);
    }

    /**
     * Shrinks the view by scaleByPercent percent (20 means down to 0.8 of its size) and back,
     * then runs after (null allowed).
     */
    public static void click(View view, long duration, float scaleByPercent, Runnable after) {
        final float pressed = 1f - scaleByPercent / 100f;
        final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, pressed, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, pressed, 1f));
        animator.setDuration(duration);
        animator.addListener(new RunOnceAtEnd(after));
        animator.start();
    }
}
