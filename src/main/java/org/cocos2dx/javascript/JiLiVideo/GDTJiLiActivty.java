/*
 * Loads and shows rewarded video ads through the RewardVideoAD SDK class as one entry of the
 * NewVideoManage rotation. The instance method onCreate stores the activity once. loadJiLiAd
 * builds a fresh RewardVideoAD with a server-side verification user id, and the shared listener
 * sets the ready flag on load, reports status 1 or 2 and moves the rotation on when an error
 * occurs. Verification also needs the SDK to judge the ad valid. playJili shows the ad, derives
 * the package name that onADClick later reports, and clears the flag.
 */
package org.cocos2dx.javascript.JiLiVideo;

import android.app.Activity;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.Locale;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.NewVideoManage;

public class GDTJiLiActivty{

    public static String codeId = "";
    /**
     * Set true by onADLoad and cleared by playJili; Verification also checks the current ad's
     * validity.
     */
    private static boolean bLoadFinish = false;

    public static int PosIdCount = 0;
    private static String mPosId = "";
    public static RewardVideoAD mRewardVideoAD;
    public static int maxClickCount = 0;
    static Activity activity;
    /**
     * Derived in playJili and sent in onADClick. When the URL is null or empty it keeps the last
     * derived value.
     */
    private static String packName="";
    static GDTJiLiActivty gDTJiLiActivty;
    /**
     * Only the first call, made while activity is still null, stores the activity and instance and
     * turns on multi-process mode. loadJiLiAd passes this activity to RewardVideoAD, so onCreate
     * must run first.
     */
    public void onCreate(Activity activity) {
        if(GDTJiLiActivty.activity==null){
            GDTJiLiActivty.activity =activity;
            gDTJiLiActivty= this ;
            MultiProcessFlag.setMultiProcess(true);
        }
    }

    public static void loadJiLiAd(String codeId) {
        GDTJiLiActivty.codeId = codeId;
        maxClickCount = 0;
        // Each load replaces the previous RewardVideoAD with a new one that gets a new listener,
        // and resets the click count.
        mRewardVideoAD = new RewardVideoAD(activity, GDTJiLiActivty.codeId, rewardVideoADListener(), true);
        // Same "|"-joined form as the other network: "u1", "a1" and "c1" give "u1|a1|c1".
        String userId = Constants.USER_GAME_ID + "|" + Constants.YLH_APPID + "|" + GDTJiLiActivty.codeId; // 服务端校验用的用户唯一标识
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(userId).build();
        mRewardVideoAD.setServerSideVerificationOptions(options);

        // The verification options are attached before loadAD sends the request.
        mRewardVideoAD.loadAD();
    }

    public static void playJili() {
        if(bLoadFinish){
            // Shows the ad, then records its package name, the video key and a watch for this
            // network.
            mRewardVideoAD.showAD(activity);
            Constants.GameLog("激励视频ApkInfoUrl" + mRewardVideoAD.getApkInfoUrl());
            // Keeps the third "&"-separated part minus its first 8 characters. For example
            // "a=1&b=2&abcdefg=x.y" gives "x.y". A URL with fewer parts, or a shorter third part,
            // gives an empty name. The result is sent on click.
            if (mRewardVideoAD.getApkInfoUrl()!=null&&!mRewardVideoAD.getApkInfoUrl().isEmpty()){
                // 取链接第三个参数去掉前 8 个字符作为包名
                String url = mRewardVideoAD.getApkInfoUrl();
                String[] names = url.split("&");
                packName = names.length > 2 && names[2].length() >= 8 ? names[2].substring(8) : "";
            }
            Constants.Current_Video_Key = Constants.VideoKeyPingJie(Constants.Current_Video_Key,"YLH",Constants.YLH_APPID,codeId);
            AppActivity.UserWatckClickDown(1);
        }
        bLoadFinish = false;
    }

    /**
     * Both conditions are needed: a loaded ad whose validity check returns anything other than
     * VALID reports not ready.
     */
    public static boolean Verification() {
        if (bLoadFinish) {
            if (mRewardVideoAD.checkValidity() == VideoAdValidity.VALID){
                return true;
            }
        }
        return false;
    }

    /**
     * Each call builds a new listener, but every handler writes the same static fields, so events
     * from any ad instance update the shared state.
     */
    public static RewardVideoADListener rewardVideoADListener() {
        return new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                bLoadFinish = true;
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH",Constants.YLH_APPID,GDTJiLiActivty.codeId,1));
                Constants.GameLog("轮播--> 广点通加载成功");
            }
            @Override
            public void onADShow() {
                Constants.GameLog("广点通 激励视频广告页面展示");
            }

            @Override
            public void onADExpose() {
                Constants.GameLog("广点通 激励视频广告曝光");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Constants.GameLog("广点通 激励视频触发激励");
                Constants.GameLog("onReward " + map.get("transId"));
            }

            // Reports the package name from playJili before counting the click. The count works as
            // it does for the other network: once the count reaches MAX_CLICK_JI_LI, the next
            // click finishes the activity.
            @Override
            public void onADClick() {
                AppActivity.setPackName(packName);
                AppActivity.sendylhRewardVideoClick();
                AppActivity.setUserClickDownload();
                Constants.GameLog("广点通 onADClick");
                if (maxClickCount>=Constants.MAX_CLICK_JI_LI) {
                    activity.finish();
                }else{
                    maxClickCount++;
                }
            }

            @Override
            public void onVideoComplete() {
                Constants.GameLog("广点通 激励视频播放完毕");
            }

            // Closing returns control to the game through CallbackCocos.
            @Override
            public void onADClose() {
                Constants.GameLog("广点通 激励视频关闭");
                AppActivity.CallbackCocos();
            }

            // Reports status 2 and asks the rotation for its next entry, leaving bLoadFinish
            // unchanged.
            @Override
            public void onError(AdError adError) {
                Constants.GameLog("onError, adError=" + String.format(Locale.getDefault(), "广点通激 励视频onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                AppActivity.ReqGangGaoStatus(Constants.VideoKeyPingJieNew("YLH",Constants.YLH_APPID,GDTJiLiActivty.codeId,2));
                NewVideoManage.loadJiliShiping();
            }
            @Override
            public void onVideoCached() {}
        };
    }
}
