// Stand-in for the VoIP device SDK's phone object (com.audiotone, not served by any registry):
// a singleton holding the current line and, per line, its video mode and call state.
package com.audiotone;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class Phone {

    private static Phone instance;

    public int currentLine = 1;

    private final SparseBooleanArray videoModes = new SparseBooleanArray();
    private final SparseArray<LineState> lineStates = new SparseArray<>();

    public static synchronized Phone getInstanceOpt() {
        if (instance == null) {
            instance = new Phone();
        }
        return instance;
    }

    public boolean isVideoMode(int line) {
        return videoModes.get(line);
    }

    public void setVideoMode(int line, boolean video) {
        videoModes.put(line, video);
    }

    public LineState getCurrentLineState() {
        LineState state = lineStates.get(currentLine);
        if (state == null) {
            state = new LineState();
            lineStates.put(currentLine, state);
        }
        return state;
    }

    /** The call on one line. */
    public static class LineState {
        private String currentPhoneNum;
        private String currentPhoneUserName;

        public String getCurrentPhoneNum() {
            return currentPhoneNum;
        }

        public void setCurrentPhoneNum(String num) {
            currentPhoneNum = num;
        }

        public String getCurrentPhoneUserName() {
            return currentPhoneUserName;
        }

        public void setCurrentPhoneUserName(String name) {
            currentPhoneUserName = name;
        }
    }
}
