// Stand-in for eightbitlab BlurView's RenderScriptBlur (not served by any registry): written for this project; a plain box blur on the bitmap's pixels.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur over a square window of (2 * ceil(blurRadius) + 1) pixels, done as a horizontal then a
 * vertical pass; the window is cut at the bitmap edges. A radius of 0 or less leaves the bitmap
 * unchanged. The bitmap is blurred in place, or a mutable copy is blurred if it is immutable.
 */
public class RenderScriptBlur implements BlurAlgorithm {

    public RenderScriptBlur(Context context) {
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float blurRadius) {
        int radius = (int) Math.ceil(blurRadius);
        if (radius <= 0) {
            return bitmap;
        }
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = target.getWidth();
        int height = target.getHeight();
        int[] pixels = new int[width * height];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] pass = new int[pixels.length];
        boxPass(pixels, pass, width, height, radius, 1, width);
        boxPass(pass, pixels, height, width, radius, width, 1);
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }

    @Override
    public void destroy() {
    }

    /**
     * Averages each line of length pixels, stepping step apart inside a line and lineStep between
     * lines, over the window of radius around each pixel.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int radius,
                                int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0;
                int r = 0;
                int g = 0;
                int b = 0;
                int count = 0;
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                for (int k = from; k <= to; k++) {
                    int pixel = in[start + k * step];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                out[start + i * step] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
