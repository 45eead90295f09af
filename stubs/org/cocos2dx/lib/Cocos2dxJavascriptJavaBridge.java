// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: no JavaScript engine here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** Writes the script that the game script would run to the log, under TAG. */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
