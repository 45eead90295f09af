// Stand-in for Umeng's analytics SDK: no analytics service here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static final String TAG = "MobclickAgent";

    /** Writes the event to the log, under TAG. */
    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }
}
