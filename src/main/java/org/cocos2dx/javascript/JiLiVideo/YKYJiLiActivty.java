/*
 * Requests one rewarded ad for the fixed position id in Constants and shows it on demand, with
 * static state shared by all callers. loadYKYJili clears the ready flag and sets it again when the
 * ad arrives. playJili attaches a listener and shows the ad. Closing the ad starts the next load
 * on its own.
 */
package org.cocos2dx.javascript.JiLiVideo;

import android.util.Log;

import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;

public class YKYJiLiActivty {

    private static final String TAG = "YKYJiLiActivty";

    /**
     * Holds the last loaded ad and is replaced by each successful load; it is not cleared after
     * being shown.
     */
    private static RewardAd mRewardAd;

    private static  boolean  bFinish;

    public static    void loadYKYJili(){
        Constants.GameLog(" 游可盈激励视频加载");
        // Cleared before the request, so Verification reports false for the whole time the load is
        // pending.
        bFinish = false;
        RewardAdRequest.Builder adRequestBuilder = new RewardAdRequest.Builder();
        // Requests a single ad with sound on; the reward time of 20 and trigger of 5 go to the SDK
        // unchanged.
        adRequestBuilder.autoMute(false)   // 设置是否静音
               .setRewardTime(20)  // 设置获得激励的视频播放时间
                .setRewardTrigger(5)
               .setPosId(Constants.YKY_JILI)  // 设置广告位id
               .setAdCount(1); // 设置请求广告的数量
        RewardAd.load(adRequestBuilder.build(), new RewardAd.RewardAdLoadListener() {
           @Override
            public void onAdLoadError(int code, String err) {
                // Only logs, so bFinish stays false and playJili does nothing until loadYKYJili is
                // called again.
                Log.e(TAG, "reward ad load err: " + code + " " + err);
            }

            @Override
            public void onAdLoaded(RewardAd rewardAd) {

                Log.i(TAG, "reward ad loaded");
                mRewardAd = rewardAd;
                bFinish = true;
            }

        });
    }

    public static void playJili(){
        if(bFinish){

            if (mRewardAd != null) {
                mRewardAd.setListener(new RewardAd.RewardAdListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdError(int code, String err) {
                        Log.e(TAG, "onAdError err: " + code + " " + err);
                    }

                    @Override
                    public void onAdClick() {

                        // Both a click and a reward call CallbackCocos, so a click followed by a
                        // reward notifies the game twice.
                        AppActivity.CallbackCocos();
                        AppActivity.SetUserDownloadFinish();
                        Log.i(TAG, "onAdClick");
                    }

                    @Override
                    public void onReward() {

                        Log.i(TAG, "onReward");
                        AppActivity.CallbackCocos();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.i(TAG, "onAdSkip");
                    }

                    @Override
                    public void onAdClosed() {

                        // The next ad is requested as soon as this one closes, which also clears
                        // bFinish until it loads.
                        loadYKYJili();
                        Log.i(TAG, "onAdClosed");
                    }
                });
                mRewardAd.show();

                // Current_Video_Key is extended with this source's tag, app id and the numeric
                // position id turned into a string.
                Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"有可赢",Constants.YKY_APPID,String.valueOf(Constants.YKY_JILI));
                AppActivity.UserWatckClickDown(1);
            }
        }
        // Cleared whether or not an ad was shown, so each load serves at most one play call.
        bFinish = false;
    }

    public static  boolean Verification(){
        return bFinish;
    }
}
