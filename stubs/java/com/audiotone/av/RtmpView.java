// Stand-in for the RTMP player view of the device SDK (com.audiotone.av, not served by any registry):
// a plain view whose volume field holds the player's volume, which SetVolume sets.
package com.audiotone.av;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RtmpView extends View {

    public int volume = 50;

    public RtmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetVolume(int volume) {
        this.volume = volume;
    }
}
