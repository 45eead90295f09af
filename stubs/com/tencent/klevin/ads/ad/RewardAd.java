// Stand-in for the YKY ad SDK's rewarded video: no ad service or video here. A position id above 0
// fills; every answer comes later, on the main thread. Shown once, it plays through. A tap is the
// user's: a test calls listener.onAdClick() of the ad shown.
package com.tencent.klevin.ads.ad;

import android.os.Handler;
import android.os.Looper;

public class RewardAd {
    public static RewardAd shown;
    public RewardAdListener listener;
    private boolean played;

    public interface RewardAdLoadListener {
        void onAdLoadError(int code, String err);

        void onAdLoaded(RewardAd rewardAd);
    }

    public interface RewardAdListener {
        void onAdShow();

        void onAdError(int code, String err);

        void onAdClick();

        void onReward();

        void onVideoComplete();

        void onAdSkip();

        void onAdClosed();
    }

    public static void load(RewardAdRequest request, final RewardAdLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (request.posId <= 0) {
            main.post(() -> listener.onAdLoadError(1, "invalid pos id " + request.posId));
            return;
        }
        final RewardAd ad = new RewardAd();
        main.post(() -> listener.onAdLoaded(ad));
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (played) {
            return;
        }
        played = true;
        shown = this;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdClosed();
        });
    }
}
