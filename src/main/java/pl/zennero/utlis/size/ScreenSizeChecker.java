/*
 * Reads display properties. Two methods show the raw pixel size or the density bucket in a toast.
 * The rest turn the configuration's width in dp into a grid column count and a per-column item
 * width in pixels. getMaxItemWidthAsPx can take the count that getColumns returns.
 */
package pl.zennero.utlis.size;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

public class ScreenSizeChecker {
    public static void checkSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Shows "width,height" in physical pixels, e.g. "1080,1920".
        Toast.makeText(context, "" + width + "," + height, Toast.LENGTH_LONG).show();
    }

    public static void checkDensity(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;

        // Only the four listed buckets get a label; any other dpi, such as 480, is shown as the
        // bare number.
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                Toast.makeText(context, density + "LDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                Toast.makeText(context, density + "MDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Toast.makeText(context, density + "HDPI", Toast.LENGTH_SHORT).show();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Toast.makeText(context, density + "XHDPI", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(context, density + "", Toast.LENGTH_SHORT).show();
        }
    }

    public static int checkScreenWidth(Configuration configuration) {
        return configuration.screenWidthDp;
    }

    /**
     * Integer division rounds down: 600 dp with 100 dp items and 20 dp padding gives 600 / 120 = 5
     * columns. A sum of 0 throws ArithmeticException.
     */
    public static int getColumns(Configuration configuration, int itemWidth, int padding) {
        int screenWidthDp = checkScreenWidth(configuration);
        return screenWidthDp / (itemWidth + padding);
    }

    public static int getMaxItemWidthAsPx(Context context, int screenWidth, int columns) {
        // A fixed 20 dp margin comes off each column's share before conversion: 600 dp over 5
        // columns gives 120 - 20 = 100 dp. Zero columns throws ArithmeticException.
        return convDpToPx(context, (screenWidth / columns) - 20);
    }

    public static int convDpToPx(Context context, float dp) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);

        // The cast truncates: 101 dp at density 1.5 is 151.5 px and returns 151.
        return (int) px;
    }
}
