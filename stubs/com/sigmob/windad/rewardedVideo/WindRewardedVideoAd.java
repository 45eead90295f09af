// Stand-in for the SB ad SDK's rewarded video: no ad service or video here. A non-empty placement
// id fills; every answer comes later, on the main thread. Shown once, it plays through. A tap is
// the user's: a test calls listener.onVideoAdClicked() of the ad shown.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

import java.util.Map;

public class WindRewardedVideoAd {
    public static WindRewardedVideoAd shown;
    public final WindRewardAdRequest request;
    public WindRewardedVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean played;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String id = request.placementId;
        if (id == null || id.isEmpty()) {
            main.post(() -> listener.onVideoAdLoadError(new WindAdError(1, "empty placement id"), id));
            return;
        }
        main.post(() -> listener.onVideoAdPreLoadSuccess(id));
        main.post(() -> {
            loaded = true;
            listener.onVideoAdLoadSuccess(id);
        });
    }

    public void show(Activity activity, Map<String, String> options) {
        if (!loaded || played) {
            return;
        }
        played = true;
        shown = this;
        final String id = request.placementId;
        main.post(() -> {
            listener.onVideoAdPlayStart(id);
            listener.onVideoAdPlayEnd(id);
            listener.onVideoAdClosed(new WindRewardInfo(true), id);
        });
    }
}
