/*
 * Button subclass for layouts that adds no behaviour; only the two-argument constructor exists.
 */
package com.lanrevex.labs.faceswaplive.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FSLRecordButton extends Button {
    public FSLRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
