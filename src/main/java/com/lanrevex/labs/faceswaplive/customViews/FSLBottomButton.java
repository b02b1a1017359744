/*
 * Button subclass with only the XML inflation constructor and no added behaviour.
 */
package com.lanrevex.labs.faceswaplive.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FSLBottomButton extends Button {
    public FSLBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
