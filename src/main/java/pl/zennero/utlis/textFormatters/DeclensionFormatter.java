/*
 * Picks a noun form for a count: singular for exactly 1, plural when the last digit is 2 to 4
 * except for 12 to 14, otherwise the genitive plural. For example, 22 gives plural, 12 gives
 * genitive and 5 gives genitive.
 */
package pl.zennero.utlis.textFormatters;

public class DeclensionFormatter {
    public static String numberDeclansion(int number, String singular, String plural, String plurarGenitive) {
        String form;
        if (number==1)
            form = singular;
        else
        {
            int lastDigit = number % 10;
            int lastTwoDigits = number % 100;
            if (lastDigit<=4 && lastDigit>=2
                    &&
                    (lastTwoDigits>=15 || lastTwoDigits<=11)
                    )
            form=plural;
            else form = plurarGenitive;
        }
        return form;
    }
}
