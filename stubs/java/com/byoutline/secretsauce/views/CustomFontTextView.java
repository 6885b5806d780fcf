// Stand-in for byoutline secretsauce's CustomFontTextView (not served by any registry): written for this project; a plain AppCompatTextView.
package com.byoutline.secretsauce.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
