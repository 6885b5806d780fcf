package pl.zennero.androidwidgets.SlideUp;

import android.view.View;

import com.mancj.slideup.SlideUp;

import pl.zennero.androidwidgets.BlurView.BlurView;
import pl.zennero.animator.AlphaAnimations;

/**
 * Drives a SlideUp panel together with its activation button and an optional blur view. When
 * the panel becomes visible the blur turns on (if setBlurBackgroundView(true)), the activation
 * button fades out and onShow runs; when it is hidden the blur turns off, the button fades back
 * in and onHide runs. Both follow the panel's visibility listener, so swiping the panel away
 * counts as hiding it.
 */
public class SlideUpController {

    private static final long BUTTON_FADE_DURATION = 300L;

    private final SlideUp slideUp;
    private final View activationButton;
    private final BlurView blurView;
    private final Runnable onHide;
    private final Runnable onShow;
    private boolean blurBackgroundView;

    private SlideUpController(Builder builder) {
        slideUp = builder.slideUp;
        activationButton = builder.activationButton;
        blurView = builder.blurView;
        onHide = builder.onHide;
        onShow = builder.onShow;
        slideUp.addSlideListener(new SlideUp.Listener.Visibility() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (visibility == View.VISIBLE) {
                    panelShown();
                } else if (visibility == View.GONE) {
                    panelHidden();
                }
            }
        });
    }

    /**
     * Whether the blur view blurs the background while the panel is shown.
     */
    public void setBlurBackgroundView(boolean blurBackgroundView) {
        this.blurBackgroundView = blurBackgroundView;
    }

    public boolean isVisible() {
        return slideUp.isVisible();
    }

    public void show() {
        slideUp.show();
    }

    public void hide() {
        slideUp.hide();
    }

    private void panelShown() {
        if (blurBackgroundView && blurView != null) {
            blurView.setBlurEnabled(true);
        }
        if (activationButton != null) {
            AlphaAnimations.fade(activationButton, BUTTON_FADE_DURATION, activationButton.getAlpha(), 0f, null);
        }
        if (onShow != null) {
            onShow.run();
        }
    }

    private void panelHidden() {
        if (blurView != null) {
            blurView.setBlurEnabled(false);
        }
        if (activationButton != null) {
            AlphaAnimations.fade(activationButton, BUTTON_FADE_DURATION, activationButton.getAlpha(), 1f, null);
        }
        if (onHide != null) {
            onHide.run();
        }
    }

    public static class Builder {
        private final SlideUp slideUp;
        private View activationButton;
        private BlurView blurView;
        private Runnable onHide;
        private Runnable onShow;

        public Builder(SlideUp slideUp) {
            this.slideUp = slideUp;
        }

        /**
         * Button that opens the panel; it is hidden while the panel is shown.
         */
        public Builder activationButton(View activationButton) {
            this.activationButton = activationButton;
            return this;
        }

        public Builder blurView(BlurView blurView) {
            this.blurView = blurView;
            return this;
        }

        public Builder onHide(Runnable onHide) {
            this.onHide = onHide;
            return this;
        }

        public Builder onShow(Runnable onShow) {
            this.onShow = onShow;
            return this;
        }

        public SlideUpController build() {
            return new SlideUpController(this);
        }
    }
}
