/*
 * Declares ad loads whose results reach listener callbacks, with failures through the shared
 * onError.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Ad SDK stand-in: ad requests and their listeners. */
public interface TTAdNative {
    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);
    void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener);
    void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener);

    interface ErrorListener {
        void onError(int code, String message);
    }
    interface SplashAdListener extends ErrorListener {
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }
    interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }
    interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
