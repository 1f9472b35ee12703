// Stand-in for the RTMP player view of the device SDK (com.audiotone.av, not served by any registry):
// a plain view that keeps the volume field and the volume SetVolume gave the player.
package com.audiotone.av;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RtmpView extends View {

    public int volume = 50;

    private int playVolume = volume;

    public RtmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void SetVolume(int volume) {
        playVolume = volume;
    }

    public int GetVolume() {
        return playVolume;
    }
}
