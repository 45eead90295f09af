/*
 * Starts the game host, hands it to the four networks of the rotation, and turns Java calls into
 * calls of same-named functions in the game script. Each static method builds a call text
 * "Name(args)" and evaluates it through the Cocos bridge on the GL thread. String arguments go out
 * quoted and int arguments as decimal text. callJs reaches the engine through the static app, so
 * these statics need onCreate to have run first.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.JiLiVideo.CSJJiliActivty;
import org.cocos2dx.javascript.JiLiVideo.GDTJiLiActivty;
import org.cocos2dx.javascript.JiLiVideo.KSJiLiActivty;
import org.cocos2dx.javascript.JiLiVideo.SigmobJiLiActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity. It hands itself to the ad networks of the rotation, and its statics are
 * the module's only way back to the game script.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    /**
     * Set through setPackName and sent quoted by sendylhRewardVideoClick.
     */
    private static String packName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // callJs reads this field, so a later activity takes over as the target of every script
        // call.
        app = this;
        CSJJiliActivty.creator(this);
        new GDTJiLiActivty().onCreate(this);
        new KSJiLiActivty().onCreate(this);
        SigmobJiLiActivity.creator(this);
    }

    // 在 GL 线程调用游戏脚本中的同名函数
    private static void callJs(final String function, final String args) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // For example, VideoFailure with args "0" evaluates VideoFailure(0), and empty
                // args give setUserClickDownload().
                Cocos2dxJavascriptJavaBridge.evalString(function + "(" + args + ")");
            }
        });
    }

    private static String quote(String value) {
        // Makes the script receive a string literal: for example, the key a|b becomes "a|b".
        return "\"" + value + "\"";
    }

    public static void setUserGameId(String userGameId) {
        // Stored in Constants so that each network can build its request's user id, as u7|app|code
        // in the tests.
        Constants.USER_GAME_ID = userGameId;
    }

    public static void setPackName(String name) {
        packName = name;
    }

    public static void ReqGangGaoStatus(String key) {
        callJs("ReqGangGaoStatus", quote(key));
    }

    public static void UserWatckClickDown(int type) {
        callJs("UserWatckClickDown", String.valueOf(type));
    }

    public static void setUserClickDownload() {
        callJs("setUserClickDownload", "");
    }

    public static void sendylhRewardVideoClick() {
        callJs("sendylhRewardVideoClick", quote(packName));
    }

    public static void SetUserDownloadFinish() {
        callJs("SetUserDownloadFinish", "");
    }

    public static void VideoFailure(int type) {
        callJs("VideoFailure", String.valueOf(type));
    }

    public static void CallbackCocos() {
        // Sends the whole key of played videos as Constants holds it at the moment of the call.
        callJs("CallbackCocos", quote(Constants.Current_Video_Key));
    }
}
