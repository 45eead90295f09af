package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the host, starts AppActivity, and the calls the game script would
 * make follow. Run it with the README's start command; it prints the log, with the JavaScript
 * that reached the game script under the Cocos2dxJavascriptJavaBridge tag.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.setUserGameId("user-1");
        NewVideoManage.initServerPercentage("CSJ|YLH|KS|SB", "csj-code|ylh-pos|9001|sb-placement");
        shadowOf(Looper.getMainLooper()).idle();
        NewVideoManage.PlayJiLiVideo();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
