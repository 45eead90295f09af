// Stand-in for the YLH ad SDK's rewarded video: no ad service or video here. A non-empty position
// id fills; every answer comes later, on the main thread. Shown once, it plays through. A tap is
// the user's: a test calls listener.onADClick() of the ad shown.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {
    public static RewardVideoAD shown;
    public final RewardVideoADListener listener;
    public String userId;
    private final String posId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean played;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        userId = options.userId;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            main.post(() -> listener.onError(new AdError(1, "empty pos id")));
            return;
        }
        main.post(() -> {
            loaded = true;
            listener.onADLoad();
        });
        main.post(listener::onVideoCached);
    }

    public VideoAdValidity checkValidity() {
        if (played) {
            return VideoAdValidity.SHOWED;
        }
        return loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE;
    }

    /** The app this ad offers; its third "&" part names the package. */
    public String getApkInfoUrl() {
        return loaded ? "https://ylh.invalid/apkinfo?posid=" + posId + "&os=android&package=com.ylh.ad." + posId : null;
    }

    public void showAD(Activity activity) {
        if (checkValidity() != VideoAdValidity.VALID) {
            return;
        }
        played = true;
        shown = this;
        final Map<String, Object> reward = new HashMap<>();
        reward.put("transId", UUID.randomUUID().toString());
        main.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(reward);
            listener.onADClose();
        });
    }
}
