// Stand-in for the KS ad SDK's ad loader: no ad service here. A position id above 0 fills with one
// ad; the answer comes later, on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (scene.posId <= 0) {
            main.post(() -> listener.onError(1, "invalid pos id " + scene.posId));
            return;
        }
        final KsRewardVideoAd ad = new KsRewardVideoAd(scene.rewardCallbackExtraData);
        main.post(() -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(ad));
        });
    }
}
