/*
 * A loaded express ad whose render results and clicks reach ExpressAdInteractionListener
 * callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** Ad SDK stand-in: a loaded express ad (banner or interstitial). */
public interface TTNativeExpressAd {
    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void render();
    void destroy();
    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }
    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
