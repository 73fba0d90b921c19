package com.bytedance.sdk.openadsdk;

/** Ad SDK stand-in: what an ad request asks for. */
public class AdSlot {
    String codeId, rewardName;
    int rewardAmount, adCount = 1;
    float width, height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        /**
         * User id, media extra, orientation, deep link and image size are dropped here; the real
         * builder keeps them.
         */
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { slot.width = width; slot.height = height; return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public AdSlot build() { return slot; }
    }
}
