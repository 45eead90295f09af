// Stand-in for the YLH ad SDK's server-side verification options.
package com.qq.e.ads.rewardvideo;

/**
 * User id only; the SDK also takes custom data.
 */
public class ServerSideVerificationOptions {
    final String userId;

    private ServerSideVerificationOptions(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId);
        }
    }
}
