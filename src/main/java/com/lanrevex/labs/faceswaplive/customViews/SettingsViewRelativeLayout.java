/*
 * RelativeLayout subclass that adds no behaviour and has only the two-argument inflation
 * constructor.
 */
package com.lanrevex.labs.faceswaplive.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SettingsViewRelativeLayout extends RelativeLayout {
    public SettingsViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
