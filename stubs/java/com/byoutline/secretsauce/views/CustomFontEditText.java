// Stand-in for byoutline secretsauce's CustomFontEditText (not served by any registry): written for this project; a plain AppCompatEditText.
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomFontEditText extends AppCompatEditText {

    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
