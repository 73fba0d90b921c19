/*
 * Supplies the splash View and its event listener.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Ad SDK stand-in: a loaded splash ad. */
public interface TTSplashAd {
    View getSplashView();
    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }
}
