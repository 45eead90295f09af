// Stand-in for the CSJ ad SDK's rewarded video: no video here. Shown once, it plays through on the
// main thread. A tap is the user's: a test calls listener.onAdVideoBarClick() of the ad shown.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    public static TTRewardVideoAd shown;
    public final String userId;
    private final String codeId;
    public RewardAdInteractionListener listener;
    private boolean played;

    TTRewardVideoAd(AdSlot adSlot) {
        userId = adSlot.userId;
        codeId = adSlot.codeId;
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("codeId", codeId);
        info.put("userId", userId);
        return info;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The stand-in ad offers no app to download, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void showRewardVideoAd(Activity activity) {
        if (played) {
            return;
        }
        played = true;
        shown = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onAdClose();
        });
    }
}
