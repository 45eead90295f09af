// Stand-in for the CSJ ad SDK's ad request.
package com.bytedance.sdk.openadsdk;

/**
 * Unlike the CSJ SDK's AdSlot, this stub offers no getters.
 */
public class AdSlot {
    final String userId;
    final String codeId;

    private AdSlot(Builder builder) {
        userId = builder.userId;
        codeId = builder.codeId;
    }

    public static class Builder {
        private String userId;
        private String codeId;

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
