package org.cocos2dx.javascript;

import android.util.Log;

/**
 * The module's ids, click limit and video keys. All state is static and shared.
 */
public class Constants {
    private static final String TAG = "GameLog";

    // 游戏用户 id，由游戏脚本通过 AppActivity.setUserGameId 设置
    public static String USER_GAME_ID = "";

    // 各广告平台的应用 id：占位值，发布前换成真实 id
    public static final String CSJ_ID_APP = "csj-app-id-placeholder";
    public static final String YLH_APPID = "ylh-app-id-placeholder";
    public static final String KS_ID_APP = "ks-app-id-placeholder";
    public static final String SIGMOB_ID_APP = "sigmob-app-id-placeholder";
    public static final String YKY_APPID = "yky-app-id-placeholder";

    // 游可盈激励视频广告位
    public static final long YKY_JILI = 31583L;

    // 激励视频最多点击次数
    public static final int MAX_CLICK_JI_LI = 3;

    // 已播放的视频 key，每次播放追加一段
    public static String Current_Video_Key = "";

    public static void GameLog(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * One load report, for example "CSJ|a1|p1|1".
     */
    public static String VideoKeyPingJieNew(String net, String app, String code, int status) {
        return net + "|" + app + "|" + code + "|" + status;
    }

    /**
     * Extends key by "net|app|code", set off from what it held by ",".
     */
    public static String VideoKeyPingJie(String key, String net, String app, String code) {
        String part = net + "|" + app + "|" + code;
        return key.isEmpty() ? part : key + "," + part;
    }
}
