/*
 * Wraps a second rewarded-video SDK behind the same static load, check and play calls. creator
 * stores the activity, and it must run before loading because the ad object is built with it.
 * loadJiLiAd sets codeId, creatorJiLi builds a fresh ad object with its listener, and loadAd
 * starts the request. Load success sets the ready flag and reports status 1. Load error reports
 * status 2 and hands control to NewVideoManage.loadJiliShiping. playJili shows the ad only when
 * ready, and every close notifies the game through CallbackCocos.
 */
package org.cocos2dx.javascript.JiLiVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.NewVideoManage;

public class SigmobJiLiActivity {

    /**
     * Only the first creator call with a null field stores it; later calls keep the original
     * activity.
     */
    public static Activity mActivity;
    public static  String codeId = "";

    public static int maxClickCount;

    /**
     * Replaced by a new object on every load, so listeners from an earlier ad object are no longer
     * the ones attached here.
     */
    private static WindRewardedVideoAd windRewardedVideoAd;

    private static boolean bLoadFinish;  //广告预加载完成

    public static  void creator(Activity activity){
        if(mActivity == null){
            mActivity = activity;
        }
    }

    /**
     * Replaces windRewardedVideoAd with a new object bound to the current codeId and resets the
     * click counter and the ready flag. codeId must be set before calling, as loadJiLiAd does.
     */
    public static void creatorJiLi(){
        maxClickCount = 0;
        bLoadFinish = false;
        Constants.GameLog("Sigmob 视频加载 = "+codeId);
        HashMap<String, Object> options = new HashMap<>();

        // Sent with the request as custom data in the form "user|app|placement".
        String customData = Constants.USER_GAME_ID + "|" + Constants.SIGMOB_ID_APP + "|" + codeId;

        windRewardedVideoAd = null;
        WindRewardAdRequest rewardedVideoAdRequest = new WindRewardAdRequest(codeId, customData, options);
        windRewardedVideoAd = new WindRewardedVideoAd(mActivity, rewardedVideoAdRequest);


        windRewardedVideoAd.setWindRewardedVideoAdListener(new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdLoadSuccess(String placementId) {
                // Only this callback sets the ready flag; the preload callbacks below just log.
                bLoadFinish = true;
                Constants.GameLog("Sigmob 视频加载成功");
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("SB",Constants.SIGMOB_ID_APP,codeId,1));
            }

            @Override
            public void onVideoAdPreLoadSuccess(String placementId) {

                Constants.GameLog("激励视频广告数据返回成功");
            }

            @Override
            public void onVideoAdPreLoadFail(String placementId) {
                // A preload failure only logs; the status report and fallback happen only in
                // onVideoAdLoadError.
                Constants.GameLog("Sigmob 视频加载失败"+placementId);
            }

            @Override
            public void onVideoAdPlayStart(String placementId) {
                Constants.GameLog("激励视频广告播放开始");
            }

            @Override
            public void onVideoAdPlayEnd(String placementId) {
                //广告播放结束
                Constants.GameLog("激励视频广告播放结束");
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                //当点击广告时触发
                Constants.GameLog("激励视频广告CTA点击事件监听");
                AppActivity.setUserClickDownload();
                // The first MAX_CLICK_JI_LI clicks only raise the counter, and the next click
                // finishes mActivity; a new load resets the count.
                if(maxClickCount >= Constants.MAX_CLICK_JI_LI){

                    mActivity.finish();
                }else
                    maxClickCount++;
            }

            @Override
            public void onVideoAdClosed(WindRewardInfo info, String placementId) {
                //广告关闭时通知
                AppActivity.CallbackCocos();
                // CallbackCocos has already run, so the game is told of every close; completion
                // only changes the log line.
                if (info.isComplete()) {
                    //对视频进行了完整播放，给与奖励
                    Constants.GameLog("激励视频广告完整播放，给予奖励");
                }else {
                    Constants.GameLog("激励视频广告关闭");
                }
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String placementId) {
                Constants.GameLog("激励视频广告加载错误");
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("SB",Constants.SIGMOB_ID_APP,codeId,2));

                // After reporting the failure, control goes to NewVideoManage, and bLoadFinish
                // stays false.
                NewVideoManage.loadJiliShiping();
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String placementId) {
                Constants.GameLog("激励视频广告播放错误");
            }
        });
    }

    public static boolean Verification(){
        return bLoadFinish;

    }

    public static void loadJiLiAd(String codeId){
        // The parameter hides the static field, so the class name is needed. It must be set before
        // creatorJiLi, which builds the request and custom data from it.
        SigmobJiLiActivity.codeId = codeId;
        creatorJiLi();
        windRewardedVideoAd.loadAd();

    }

    /**
     * playJili clears bLoadFinish only when an ad was actually shown. A call before loading
     * finishes leaves the state unchanged.
     */
    public static void playJili(){

        if(bLoadFinish){

            HashMap<String, String> options = new HashMap<>();
            // A fixed scene name is sent with every show.
            options.put( "ad_scene", "menu_1");

            windRewardedVideoAd.show(mActivity,options);

            bLoadFinish = false;
            // Current_Video_Key is rebuilt from its previous value plus the "SB" tag, app id and
            // placement id.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"SB",Constants.SIGMOB_ID_APP,codeId);
            AppActivity.UserWatckClickDown(1);
        }
    }

}
