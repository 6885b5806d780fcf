/*
 * Maps an index to one of five color resources or to the card-shape drawable of the same color, so
 * one index gives a matching pair. Each list is filled on first use.
 */
package pl.zennero.lookover.utils;

import java.util.ArrayList;
import java.util.List;

import pl.zennero.lookover.R;

public class ColorProvider {
    private static List<Integer> colors = new ArrayList<>();
    private static List<Integer> drawableColors = new ArrayList<>();

    public static Integer getColor(int number) {
        if (colors.isEmpty()) {
            colors.add(R.color.orange);
            colors.add(R.color.red);
            colors.add(R.color.blue);
            colors.add(R.color.green);
            colors.add(R.color.purple);
        }

        // Indices above 4 wrap by repeated subtraction of 5: for example 12 becomes 7, then 2,
        // which selects blue.
        while (number > 4) {
            number -= 5;
        }
        return colors.get(number);
    }

    public static Integer getColorDrawable(int number) {
        if (drawableColors.isEmpty()) {
            drawableColors.add(R.drawable.overlap_card_shape_orange);
            drawableColors.add(R.drawable.overlap_card_shape_red);
            drawableColors.add(R.drawable.overlap_card_shape_blue);
            drawableColors.add(R.drawable.overlap_card_shape_green);
            drawableColors.add(R.drawable.overlap_card_shape_purple);
        }

        // Uses the same wrap as getColor, so index 7 gives the blue card shape to match the blue
        // color.
        while (number > 4) {
            number -= 5;
        }
        return drawableColors.get(number);
    }

}
