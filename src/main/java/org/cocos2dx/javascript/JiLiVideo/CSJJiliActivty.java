/*
 * Loads and shows rewarded video ads through the TTAdNative SDK as one entry of the NewVideoManage
 * rotation, keeping all state in static fields. creator must run first so that the activity and
 * the native loader exist. loadJiLiAd then resets the state and sends a request. Its callbacks
 * store the ad, set the ready flag, report status 1 or 2 to AppActivity and, on error, ask
 * NewVideoManage for the next entry. playJili shows the ad only when the flag is set, and the
 * listener attached at load time counts clicks and calls back into the game when the ad closes.
 */
package org.cocos2dx.javascript.JiLiVideo;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.NewVideoManage;
import org.cocos2dx.javascript.csj.TTAdManagerHolder;

public class CSJJiliActivty {
    private final static String TAG = "CSJJiliActivty";
    /**
     * Set true only by onRewardVideoCached(ad); cleared by loadJiLiAd, onError and playJili, and
     * read by Verification and playJili.
     */
    public static boolean bLoadFinish = false;
    //广告代码位 ID
    public static String codeId = "";
    private static TTAdNative mTTAdNativePublic;
    private static TTRewardVideoAd mTTad_JiLiAd;
    /**
     * Clicks on the current ad, reset by each loadJiLiAd and compared with
     * Constants.MAX_CLICK_JI_LI in onAdVideoBarClick.
     */
    public static int maxClickCount = 0;
    public static AppActivity mActivity;
    /**
     * Only the first call takes effect because of the null guard, so a later activity is ignored.
     * It must run before loadJiLiAd, which calls mTTAdNativePublic.
     */
    public static void creator(AppActivity activity) {
        if (mActivity == null) {
            mActivity = activity;
            //获取TTAdNative对象，用于请求广告。只调用一次即可
            mTTAdNativePublic = TTAdManagerHolder.get().createAdNative(mActivity);
        }
    }

    /**
     * Resets the click count and drops any previous ad and its ready flag before requesting a new
     * one. Only the callbacks set bLoadFinish again.
     */
    public static void loadJiLiAd(String codeId) {
        maxClickCount = 0;
        CSJJiliActivty.codeId = codeId;
        mTTad_JiLiAd = null;
        bLoadFinish = false;
        // Three values joined by "|": for example "u1", "a1" and "c1" give "u1|a1|c1".
        String userId = Constants.USER_GAME_ID + "|" + Constants.CSJ_ID_APP + "|" + codeId;
        Constants.GameLog("请求媒体 信息"+userId);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setUserID(userId)                          //用户id,必传参数
                .setCodeId(CSJJiliActivty.codeId)          //广告位id
                .build();

        //请求广告
        mTTAdNativePublic.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Clears the ad and its flag and reports status 2. NewVideoManage.loadJiliShiping had
            // already advanced its index, so this call moves the rotation on to the following
            // entry.
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
                bLoadFinish = false;
                mTTad_JiLiAd = null;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ",Constants.CSJ_ID_APP,CSJJiliActivty.codeId,2));
                NewVideoManage.loadJiliShiping();
            }

            // This is the ready point: playback is allowed only after this callback, which also
            // reports status 1.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Constants.GameLog("Callback --> onRewardVideoCached");
                bLoadFinish = true;
                mTTad_JiLiAd = ad;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("CSJ",Constants.CSJ_ID_APP,CSJJiliActivty.codeId,1));
            }

            // Stores the ad and attaches its listeners but leaves bLoadFinish false, so the ad
            // cannot play until the cached callback arrives.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Constants.GameLog("Callback --> onRewardVideoAdLoad"+ad.getMediaExtraInfo());
                mTTad_JiLiAd = ad;
                mTTad_JiLiAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    // Each click is logged and reported. With a limit of 3, clicks one to three
                    // raise the count 0→3, and the fourth click, finding 3 >= 3, finishes
                    // mActivity instead.
                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd Click");
                        MobclickAgent.onEvent(mActivity, "rewardvideo_click");
                        AppActivity.setUserClickDownload();
                        if (maxClickCount>=Constants.MAX_CLICK_JI_LI) {
                            mActivity.finish();
                        }else{
                            maxClickCount++;
                        }
                    }

                    // Closing is the only path that returns control to the game, whatever the
                    // reward verification said.
                    @Override
                    public void onAdClose() {
                        Constants.GameLog("Callback --> rewardVideoAd close");
                        AppActivity.CallbackCocos();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Constants.GameLog("Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Constants.GameLog("Callback --> rewardVideoAd error");

                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int errorCode, String errorMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Constants.GameLog("激励视频广告获取激励 --> " + logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Constants.GameLog("Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // The download callbacks only log progress.
                mTTad_JiLiAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Constants.GameLog("onDownloadActive==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        Constants.GameLog("onDownloadPaused===totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        Constants.GameLog("onDownloadFailed==totalBytes="+totalBytes+",currBytes="+currBytes+",fileName="+fileName+",appName="+appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        Constants.GameLog("onDownloadFinished==totalBytes="+totalBytes+",fileName="+fileName+",appName="+appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                        Constants.GameLog("onInstalled==,fileName="+fileName+",appName="+appName);
                    }
                });
            }

            //视频广告素材缓存成功
            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * True from caching until the next playJili or loadJiLiAd.
     */
    public static boolean Verification() {
        return bLoadFinish;
    }

    /**
     * Shows the ad, appends this network to Current_Video_Key and reports a watch. The flag is
     * cleared even when nothing played, so one cached ad is never shown twice and a new loadJiLiAd
     * is needed.
     */
    public static void playJili() {
        if (bLoadFinish) {
            mTTad_JiLiAd.showRewardVideoAd(mActivity);
            // The key is rebuilt from its previous value plus "CSJ", the app id and the code id of
            // the ad being shown.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"CSJ", Constants.CSJ_ID_APP,codeId);
            AppActivity.UserWatckClickDown(1);
        }
        bLoadFinish = false;
    }
}
