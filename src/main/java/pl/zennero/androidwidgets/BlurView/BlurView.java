package pl.zennero.androidwidgets.BlurView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eightbitlab.com.blurview.BlurAlgorithm;

/**
 * FrameLayout that, while blur is enabled, draws a blurred picture of the root view's content
 * under its children. The root is drawn into a bitmap downscaled by DOWNSCALE_FACTOR, blurred
 * with the blur algorithm and stretched back over this view. Set it up with setupWith(root)
 * and the returned settings; without a root or an algorithm only the children are drawn.
 */
public class BlurView extends FrameLayout {

    private static final float DOWNSCALE_FACTOR = 8f;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] blurViewLocation = new int[2];
    private final int[] rootLocation = new int[2];

    private ViewGroup rootView;
    private Drawable windowBackground;
    private BlurAlgorithm blurAlgorithm;
    private float blurRadius;
    private boolean blurEnabled = true;
    private boolean capturing;
    private Bitmap internalBitmap;
    private Canvas internalCanvas;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the view whose content is blurred. Usually the root layout holding this view.
     */
    public ControllerSettings setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        invalidate();
        return new ControllerSettings();
    }

    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // While the root is drawn into the snapshot this view reaches here too; it leaves itself
        // and its children out of the snapshot.
        if (capturing) {
            return;
        }
        if (blurEnabled) {
            drawBlurredRoot(canvas);
        }
        super.dispatchDraw(canvas);
    }

    private void drawBlurredRoot(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        if (rootView == null || blurAlgorithm == null || width <= 0 || height <= 0) {
            return;
        }
        final int scaledWidth = (int) Math.ceil(width / DOWNSCALE_FACTOR);
        final int scaledHeight = (int) Math.ceil(height / DOWNSCALE_FACTOR);
        if (internalBitmap == null || internalBitmap.getWidth() != scaledWidth || internalBitmap.getHeight() != scaledHeight) {
            releaseBitmap();
            internalBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            internalCanvas = new Canvas(internalBitmap);
        }
        internalBitmap.eraseColor(Color.TRANSPARENT);

        getLocationInWindow(blurViewLocation);
        rootView.getLocationInWindow(rootLocation);
        internalCanvas.save();
        internalCanvas.scale(scaledWidth / (float) width, scaledHeight / (float) height);
        // Window coordinates: the window background starts at 0,0, the root at its location.
        internalCanvas.translate(-blurViewLocation[0], -blurViewLocation[1]);
        if (windowBackground != null) {
            windowBackground.draw(internalCanvas);
        }
        internalCanvas.translate(rootLocation[0], rootLocation[1]);
        capturing = true;
        try {
            rootView.draw(internalCanvas);
        } finally {
            capturing = false;
            internalCanvas.restore();
        }

        final Bitmap blurred = blurAlgorithm.blur(internalBitmap, blurRadius);
        canvas.save();
        canvas.scale(width / (float) scaledWidth, height / (float) scaledHeight);
        canvas.drawBitmap(blurred, 0, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The algorithm is destroyed with the view; a re-attached view needs a new setup.
        if (blurAlgorithm != null) {
            blurAlgorithm.destroy();
            blurAlgorithm = null;
        }
        releaseBitmap();
    }

    private void releaseBitmap() {
        if (internalBitmap != null) {
            internalBitmap.recycle();
            internalBitmap = null;
            internalCanvas = null;
        }
    }

    /**
     * Fluent settings returned by setupWith; each method returns the same settings.
     */
    public final class ControllerSettings {

        private ControllerSettings() {
        }

        /**
         * Drawn under the root's content, because the window background is not part of the
         * root. Usually the decor view's background; null draws none.
         */
        public ControllerSettings windowBackground(Drawable windowBackground) {
            BlurView.this.windowBackground = windowBackground;
            invalidate();
            return this;
        }

        public ControllerSettings blurAlgorithm(BlurAlgorithm blurAlgorithm) {
            BlurView.this.blurAlgorithm = blurAlgorithm;
            invalidate();
            return this;
        }

        /**
         * Radius handed to the blur algorithm, in pixels of the downscaled snapshot.
         */
        public ControllerSettings blurRadius(float blurRadius) {
            BlurView.this.blurRadius = blurRadius;
            invalidate();
            return this;
        }
    }
}
