// Stand-in for the YKY ad SDK's ad request. The stand-in plays no video, so only the position id
// is kept.
package com.tencent.klevin.ads.ad;

public class RewardAdRequest {
    final long posId;

    private RewardAdRequest(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private long posId;

        public Builder autoMute(boolean autoMute) {
            return this;
        }

        public Builder setRewardTime(int rewardTime) {
            return this;
        }

        public Builder setRewardTrigger(int rewardTrigger) {
            return this;
        }

        public Builder setPosId(long posId) {
            this.posId = posId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public RewardAdRequest build() {
            return new RewardAdRequest(posId);
        }
    }
}
