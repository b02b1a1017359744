// Stand-in for exomedia 2.x's EMVideoView (not served): the platform VideoView does the work.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class EMVideoView extends VideoView {
    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
