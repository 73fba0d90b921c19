/*
 * A listener receives the playback, close and reward-verify events of a rewarded video.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Ad SDK stand-in: a loaded rewarded video. */
public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
        void onRewardVerify(boolean verify, int rewardAmount, String rewardName, int code, String message);
        void onVideoError();
    }
}
