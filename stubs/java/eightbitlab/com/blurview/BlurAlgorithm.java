// Stand-in for eightbitlab BlurView's BlurAlgorithm (not served by any registry): written for this project; blurs a bitmap.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {

    /** Blurs bitmap with the given radius and returns the blurred bitmap. */
    Bitmap blur(Bitmap bitmap, float blurRadius);

    /** Frees anything the algorithm holds. */
    void destroy();
}
