// Stand-in for the CSJ ad SDK's ad loader: no ad service here. A slot with a code id fills; the
// answer comes later, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
            main.post(() -> listener.onError(1, "empty code id"));
            return;
        }
        final TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        main.post(() -> listener.onRewardVideoAdLoad(ad));
        main.post(() -> listener.onRewardVideoCached(ad));
    }
}
