package pl.zennero.utlis.textFormatters;

public class DeclensionFormatter {
    public static String numberDeclansion(int number, String singular, String plural, String plurarGenitive) {
        String tedious;
        if (number==1)
            tedious = singular;
        else
        {
            int i = number % 10;
            int p = number % 100;
            if (i<=4 && i>=2
                    &&
                    (p>=15 || p<=11)
                    )
            tedious=plural;
            else tedious = plurarGenitive;
        }
        return tedious;
    }
}
