/*
 * Loads and shows reward videos, banners and interstitials through the bytedance open ad SDK, with
 * everything held in static state. All the Show methods share one TTAdNative, created on first use
 * from JSBridge.mMainActivity, so that activity must be set before any of them is called. A reward
 * video's outcome goes back to the script side only as a "ShowVideoAd" message built by Videoerr
 * or Videoend. Banner callbacks check IsShowBanner and BannerRequest so that a banner arriving
 * after HideBannerAd or after a newer request is dropped.
 */
package demo;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDK {
    public  static final String TAG = "安卓SDK";
    public static String Adid = "YOUR_APP_ID";
    public static String Splash = "YOUR_SPLASH_CODE_ID";
    /**
     * An empty BannerId or InterId makes ShowBannerAd or ShowInsertAd return at once without
     * loading anything; Adid, AppName and Splash are read by SplashActivity.
     */
    public static String BannerId = "";
    public static String VideoId = "YOUR_VIDEO_CODE_ID";
    public static String InterId = "";
    public static String AppName = "末日求生：王者归来";
    /**
     * Created lazily by whichever Show method runs first, then reused by all of them.
     */
    public static TTAdNative mTTAdNative;
    /**
     * The banner currently loaded, kept so HideBannerAd can destroy it; null when none is held.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * The current interstitial; each ShowInsertAd destroys the previous one before loading a new
     * one.
     */
    public static TTNativeExpressAd InsertAd;
    private static View BannerView;
    private static boolean IsShowBanner;
    /**
     * Counts banner requests; each load callback compares its captured number with this. Example:
     * two quick calls get 1 and 2, and if the ad for 1 arrives afterwards, 1 != 2 so it is
     * dropped.
     */
    private static int BannerRequest;
    private static TTRewardVideoAd RewardVideoAd;
    /**
     * Set true only by onVideoComplete and reset by a skip; onAdClose reads it to decide whether
     * the reward is granted.
     */
    public static boolean VideoEnd;
    /**
     * The video is shown as soon as it is cached, and the caller learns the outcome only through
     * the message sent when it closes or fails.
     */
    public static void ShowVideoAd()
    {
        if (mTTAdNative==null){
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(JSBridge.mMainActivity);
        }
        // Cleared so onRewardVideoCached shows only an ad delivered by this request.
        RewardVideoAd = null;
        // Reset so a completion from an earlier video is not counted for this one.
        VideoEnd = false;
        mTTAdNative.loadRewardVideoAd(new AdSlot.Builder()
                .setCodeId(VideoId) //广告位id
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"视频广告错误"+code+message);
                // err is true for a load failure, unlike an early close, which sends err false.
                Videoerr("请稍后再试",true);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG,"视频加载完成");
                // Only stored here; playback starts in onRewardVideoCached, once the video is
                // available locally.
                RewardVideoAd = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG,"视频本地加载完成");
                if (RewardVideoAd==null)
                {
                    return;
                }
                RewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG,"视频展示");
                        // Notified when the video appears, before it is known whether it will be
                        // watched to the end.
                        JSBridge.VideSuc();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG,"视频点击下载");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG,"视频关闭"+VideoEnd);
                        // The close event alone settles the result: it sends end true if the video
                        // completed, otherwise "not finished" with err false.
                        if (VideoEnd){
                            Videoend();
                        }else{
                            Videoerr("视频未看完",false);
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG,"视频播放完成");
                        VideoEnd = true;
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG,"视频跳过");
                        VideoEnd = false;
                    }

                    @Override
                    public void onRewardVerify(boolean b, int rewardAmount, String rewardName, int i1, String s1) {

                    }

                    @Override
                    public void onVideoError() {

                    }
                });

                // Attaching the listener before showing is needed so that onVideoComplete and
                // onAdClose reach this code.
                RewardVideoAd.showRewardVideoAd(JSBridge.mMainActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }
        });
    }
    /**
     * Replaces any current banner with a new 300x60 express banner, which is added to
     * banner_container only after it renders successfully.
     */
    public static void ShowBannerAd()
    {
        if (BannerId.equals("")){
            return;
        }
        if (mTTAdNative==null){
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(JSBridge.mMainActivity);
        }
        HideBannerAd();
        // Must be set after HideBannerAd, which clears it. If HideBannerAd runs while loading is
        // still in progress, the flag is false and the checks in the callbacks drop the late
        // banner. A newer request also drops the banner of an older one.
        IsShowBanner = true;
        final int request = ++BannerRequest;
        mTTAdNative.loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId(BannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300,60)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"Banner错误"+code+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d(TAG,"Banner加载完成");
                if (!IsShowBanner || request != BannerRequest){
                    return;
                }
                // Kept in mTTAd so a later HideBannerAd or a new ShowBannerAd can destroy it.
                TTNativeExpressAd ad = mTTAd = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d(TAG,"Banner点击");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d(TAG,"Banner展示");
                        // If HideBannerAd ran between rendering and showing, the flag is false, so
                        // the banner is removed again.
                        if (!IsShowBanner){
                            HideBannerAd();
                        }

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.d(TAG,"Banner渲染失败");
                        // On a failed render HideBannerAd clears the container, destroys the ad
                        // and clears the flag.
                        HideBannerAd();
                    }

                    @Override
                    public void onRenderSuccess(View render, float v, float v1) {

                        Log.d(TAG,"Banner渲染成功");
                        // The view is added only while the banner is still wanted.
                        if (!IsShowBanner){
                            return;
                        }
                        JSBridge.mMainActivity.banner_container.addView(render);
                    }
                });
                ad.render();
            }
        });

    }
    /**
     * Clearing the flag first makes callbacks that are still pending drop their banner. This can
     * be called when no banner exists: the container is emptied and the null check skips destroy.
     */
    public static void HideBannerAd()
    {
        IsShowBanner = false;
        JSBridge.mMainActivity.banner_container.removeAllViews();
        if (mTTAd!=null){
            mTTAd.destroy();
            mTTAd = null;
        }
        return;
    }
    /**
     * Loads one 480x360 interstitial and shows it on the main activity as soon as it renders;
     * failures are only logged.
     */
    public static void ShowInsertAd()
    {
        if (InterId.equals("")){
            return;
        }
        if (mTTAdNative==null){
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(JSBridge.mMainActivity);
        }
        if (InsertAd!=null){
            InsertAd.destroy();
            InsertAd = null;
        }
        mTTAdNative.loadInteractionExpressAd(new AdSlot.Builder()
                .setCodeId(InterId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(480,360)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG,"插屏错误"+code+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result is treated as a failed request and nothing is shown.
                if (list.size()>0){
                    Log.d(TAG,"插屏请求成功");
                    InsertAd = list.get(0);
                    InsertAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            Log.d(TAG,"插屏广告点击");
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            Log.d(TAG,"插屏广告展示");
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            Log.d(TAG,"插屏广告渲染失败");
                        }

                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            // The interstitial is shown only after a successful render, so a
                            // failed render shows nothing.
                            InsertAd.showInteractionExpressAd(JSBridge.mMainActivity);
                        }

                        @Override
                        public void onAdDismiss() {
                            Log.d(TAG,"插屏广告关闭");
                        }
                    });
                    InsertAd.render();
                }else {
                    Log.d(TAG,"插屏请求失败");
                }
            }
        });
    }
    /**
     * Native ads are served by the interstitial path.
     */
    public static void ShowNativeAd(){
        ShowInsertAd();
    }
    /**
     * Sends {"end": false, "err": err, "msg": msg} under "ShowVideoAd".
     */
    static void Videoerr(String msg,boolean err)
    {
        JSONObject js = new JSONObject();
        try {
            js.put("end",false);
            js.put("err",err);
            js.put("msg",msg);
            JSBridge.send_msg("ShowVideoAd",js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends {"end": true} under "ShowVideoAd" to signal that the reward was earned.
     */
    static void Videoend()
    {
        JSONObject js = new JSONObject();
        try {
            js.put("end",true);
            JSBridge.send_msg("ShowVideoAd",js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
