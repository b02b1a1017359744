/*
 * Button subclass with no added behaviour and only the inflation constructor.
 */
package com.lanrevex.labs.faceswaplive.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FSLTopButton extends Button {
    public FSLTopButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
