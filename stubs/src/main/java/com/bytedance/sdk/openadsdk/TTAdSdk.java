package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad SDK stand-in. It fills every request without a network, with solid-colour placeholder views,
 * and calls back on the main thread. Like the real SDK it refuses, through onError, a request made
 * before init or with an empty code id.
 */
public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    static final Handler main = new Handler(Looper.getMainLooper());
    static boolean initialized;

    public static void init(Context context, TTAdConfig config) {
        initialized = true;
        Log.d(TAG, "init appId=" + config.appId + " appName=" + config.appName);
    }

    public static TTAdManager getAdManager() {
        return Native::new;
    }

    static View placeholder(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    static class Native implements TTAdNative {
        final Context context;
        Native(Context context) { this.context = context; }

        private void fill(AdSlot slot, ErrorListener listener, Runnable fill) {
            main.post(() -> {
                if (!initialized) {
                    listener.onError(4000, "TTAdSdk is not initialised");
                } else if (slot.codeId == null || slot.codeId.isEmpty()) {
                    listener.onError(40004, "empty code id");
                } else {
                    Log.d(TAG, "filled " + slot.codeId);
                    fill.run();
                }
            });
        }

        /**
         * The timeout is ignored and onTimeout is never called here; the real SDK calls onTimeout
         * when the splash does not load in time.
         */
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
            fill(slot, listener, () -> listener.onSplashAdLoad(new Splash(placeholder(context, Color.rgb(255, 152, 0)))));
        }

        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            fill(slot, listener, () -> {
                listener.onRewardVideoAdLoad(new Video(slot));
                listener.onRewardVideoCached();
            });
        }

        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            express(slot, listener, Color.rgb(33, 150, 243));
        }

        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            express(slot, listener, Color.rgb(156, 39, 176));
        }

        private void express(AdSlot slot, NativeExpressAdListener listener, int color) {
            fill(slot, listener, () -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new Express(placeholder(context, color), slot));
                }
                listener.onNativeExpressAdLoad(ads);
            });
        }
    }

    /** Shows itself once its listener is set, then counts down. */
    static class Splash implements TTSplashAd {
        final View view;
        Splash(View view) { this.view = view; }

        public View getSplashView() { return view; }

        public void setSplashInteractionListener(AdInteractionListener listener) {
            main.post(() -> listener.onAdShow(view, 0));
            main.postDelayed(listener::onAdTimeOver, 3000);
        }
    }

    /** Plays as watched to the end. */
    static class Video implements TTRewardVideoAd {
        final AdSlot slot;
        RewardAdInteractionListener listener;
        Video(AdSlot slot) { this.slot = slot; }

        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

        /**
         * Activity, scene and scene name are ignored and nothing appears on screen; the real SDK
         * opens its own full-screen player.
         */
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            main.post(() -> {
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                listener.onAdClose();
            });
        }
    }

    /** Renders to its placeholder view; once destroyed it leaves the screen and reports nothing. */
    static class Express implements TTNativeExpressAd {
        final View view;
        final AdSlot slot;
        ExpressAdInteractionListener listener;
        Dialog dialog;
        boolean destroyed;

        Express(View view, AdSlot slot) {
            float density = view.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.width * density), (int) (slot.height * density)));
            this.view = view;
            this.slot = slot;
        }

        private void post(Runnable report) {
            main.post(() -> {
                if (!destroyed) report.run();
            });
        }

        public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

        /**
         * Render can only report success here and never calls onRenderFail; the real SDK reports a
         * failed render through onRenderFail.
         */
        public void render() {
            post(() -> listener.onRenderSuccess(view, slot.width, slot.height));
        }

        public void destroy() {
            destroyed = true;
            if (dialog != null) dialog.dismiss();
        }

        public void showInteractionExpressAd(Activity activity) {
            dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> post(((AdInteractionListener) listener)::onAdDismiss));
            dialog.show();
            post(() -> listener.onAdShow(view, 0));
        }
    }
}
