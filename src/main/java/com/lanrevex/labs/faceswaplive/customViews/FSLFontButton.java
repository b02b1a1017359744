/*
 * Plain Button subclass that layouts can name; it adds nothing but the inflation constructor.
 */
package com.lanrevex.labs.faceswaplive.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FSLFontButton extends Button {
    public FSLFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
