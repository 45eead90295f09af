/*
 * Loads and plays one rewarded video through an ad SDK, with all state in static fields shared by
 * every caller. onCreate must run first so that activity is set. loadJiLiAd stores the placement
 * id, resets the ready flag and click counter, and requests an ad. A successful load keeps the
 * first ad and reports status 1. A failed load reports status 2 and hands control to
 * NewVideoManage.loadJiliShiping. Verification exposes the ready flag, and playJili attaches the
 * interaction listener, shows the ad on the stored activity and clears the flag.
 */
package org.cocos2dx.javascript.JiLiVideo;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.NewVideoManage;

/**
 * 加载快手视频
 */
public class KSJiLiActivty {

    private static final String TAG = "KSRewardVideo";

    /**
     * Set by onCreate and null until then; it is used both to show the ad and to be finished once
     * clicks pass the limit.
     */
    public  static Activity activity;

    //存储广告点击次数
    public static int maxClickCount;

    private static KsRewardVideoAd mRewardVideoAd; //激励视频广告
    /**
     * Never assigned here, so the int default 0 is what the scene builder receives.
     */
    private static int screenOrientation;

    public static KsNativeAd ad ;

    /**
     * True only between a successful load callback and the next loadJiLiAd or playJili call.
     */
    public static boolean  bLoadFinish;


    private boolean mIsShowPortrait = true;


    public void onCreate(Activity a){
        activity = a;
        Log.i(TAG,"mRewardVideoAd 初始化");
    }

    // 广告位 id
    static  String codeId = "";
    public  static  void  loadJiLiAd(String mCodeId){

        // Kept in a static so the asynchronous callbacks and playJili report the same id; a later
        // load overwrites it even for callbacks still pending.
        codeId = mCodeId;
        bLoadFinish = false;
        maxClickCount = 0;

        // Long.valueOf throws NumberFormatException before any request is made if mCodeId is not a
        // decimal number.
        KsScene.Builder mRewardSceneBuilder = new KsScene.Builder(Long.valueOf(codeId))
                .screenOrientation(screenOrientation);

        // 服务端回调设置，
        // 激励视频广告需要通过服务端回调的方式去获取用户看完广告的有效回调
        // rewardCallbackExtraData激励视频广告的自定义的透传参数
        Map<String, String> map = new HashMap<>();
        //customData 是自定义的信息
        String customData = Constants.USER_GAME_ID + "|" + Constants.KS_ID_APP + "|" + codeId;
        // The value joins user game id, app id and placement id with "|", so ids U, A and P give
        // "U|A|P".
        map.put("thirdUserId" , customData);
        mRewardSceneBuilder.rewardCallbackExtraData(map);

        // 加载激励视频广告
        KsAdSDK.getLoadManager().loadRewardVideoAd(mRewardSceneBuilder.build(), new KsLoadManager.RewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                Constants.GameLog("激励视频广告请求结果返回 code = "+code +"  "+msg);
                // Status 2 marks a failed load; the success path below sends 1 with the same other
                // arguments.
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS",Constants.KS_ID_APP,codeId,2));

                // A failed request does not retry here; the next step is left to NewVideoManage.
                NewVideoManage.loadJiliShiping();
            }

            @Override
            public void onRequestResult(int adNumber) {
                Constants.GameLog("激励视频广告请求结果返回"+adNumber);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                // 广告列表为空时不做处理
                if (list != null && list.size() > 0) {
                    // Only the first ad is kept and any others are dropped; a null or empty list
                    // leaves bLoadFinish false, so Verification stays false until another load.
                    mRewardVideoAd = list.get(0);
                    bLoadFinish = true;
                    AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("KS",Constants.KS_ID_APP,codeId,1));
                    Constants.GameLog("轮播--> 快手加载成功");
                }
            }
        });

    }






    /**
     * Only attaches the listener, and the caller shows the ad; with no ad or an ad that is no
     * longer enabled it returns without attaching anything.
     */
    private static void showRewardVideoAd() {
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            return;
        }
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            //视频播放期间的一些回调事件
            @Override
            public void onAdClicked() {
                //用户跳转到落地页
                Constants.GameLog("快手激励视频广告点击");
                AppActivity.setUserClickDownload();

                // The first MAX_CLICK_JI_LI clicks only raise the counter; the click after that
                // finishes the activity. With a limit of 3, clicks 1–3 bring the count to 3 and
                // click 4 finishes it.
                if(maxClickCount >= Constants.MAX_CLICK_JI_LI){

                    activity.finish();
                }else
                    maxClickCount++;
            }

            @Override
            public void onPageDismiss() {
                //视频被关闭
                Constants.GameLog("快手激励视频广告关闭");
                // The game script is notified when the video closes, whether or not onRewardVerify
                // fired.
                AppActivity.CallbackCocos();
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Constants.GameLog("激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Constants.GameLog("激励视频广告播放完成");
            }

            @Override
            public void onVideoSkipToEnd(long playDuration) {
                Constants.GameLog("激励视频广告跳过播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Constants.GameLog("激励视频广告播放开始");
            }

            @Override
            public void onRewardVerify() {
                //获取激励
                Constants.GameLog("激励视频广告获取激励");
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                //广告任务进行时的实时奖励回传
            }
        });
    }

    public static void playJili(){
        if(bLoadFinish){

            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The listener must be attached before the show call so that click and close events
            // reach it.
            showRewardVideoAd();
            mRewardVideoAd.showRewardVideoAd(activity, playConfig);
            // Current_Video_Key is rebuilt from its previous value plus the "KS" tag, app id and
            // placement id.
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"KS",Constants.KS_ID_APP,codeId);

            AppActivity.UserWatckClickDown(1);
        }
        // Cleared even when nothing was ready, so one loaded ad serves at most one play call and a
        // new load is needed before the next.
        bLoadFinish = false;
    }

    public static  boolean Verification(){
        return bLoadFinish;
    }

}
