/*
 * Launch screen that initialises the ad SDK, requests a splash ad and then moves on to
 * MainActivity. The splash view is placed in splash_view, and jump is called on a load error, on
 * the 3000 ms timeout, on a null ad or view, on skip and when the countdown ends. Once the
 * activity has been stopped, mForceGoMain makes the next onResume call jump as well.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bingningle.mrqs.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.savegame.SavesRestoring;

import www.huluxia.com_2;

public class SplashActivity extends Activity implements TTAdNative.SplashAdListener {
    private TTAdNative mTTAdNative;
    private FrameLayout splash_view = null;
    /**
     * Set in onStop and read in onResume, so coming back to this screen goes straight on to
     * MainActivity.
     */
    private boolean mForceGoMain;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SavesRestoring.DoSmth(this);

        com_2.huluxia(this);

        com_2.huluxia(this);

        com_2.huluxia(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_main);
        splash_view = findViewById(R.id.splash_view);
        // Must run before createAdNative here and before any of SDK's Show methods.
        TTAdSdk.init(this, new TTAdConfig.Builder().appId(SDK.Adid).appName(SDK.AppName).build());
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so a screen that was stopped earlier is left at once.
        if (mForceGoMain) {
            jump();
        }
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        mForceGoMain = true;
    }

    //请求广告
    public void loadSplashAd() {
        // If no ad arrives within 3000 ms, onTimeout is called and the app continues without a
        // splash.
        mTTAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(SDK.Splash) //广告位id
                .setImageAcceptedSize(1080, 1920) //设置期望图片的大小
                .build(), this /* 广告请求回调 */, 3000 /* 超时时间 */
        );
    }

    @Override
    public void onError(int code, String message) {
        Log.d(SDK.TAG,"开屏错误");
        jump();//加载错误后跳转到主页面
    }

    @Override
    public void onTimeout() {
        Log.d(SDK.TAG,"开屏请求超时");
        jump();//超时后跳转到主页面
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad or a missing view counts as no splash, and the app continues to the main
        // screen.
        if (ad == null) {
            jump();
            return;
        }
        Log.d(SDK.TAG,"开屏加载成功");
        View view = ad.getSplashView();
        if (view != null) {
            splash_view.removeAllViews();
            splash_view.addView(view);
            ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    Log.d(SDK.TAG,"开屏点击");
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.d(SDK.TAG,"开屏展示");
                }



                @Override
                public void onAdSkip() {
                    Log.d(SDK.TAG,"开屏跳过");
                    jump();
                }

                @Override
                public void onAdTimeOver() {
                    Log.d(SDK.TAG,"开屏倒计时结束");
                    jump();
                }
            });
        }
        else {
            jump();
        }
    }
    /**
     * Starts MainActivity and posts finish to JSBridge.m_Handler 1000 ms later, so this activity
     * closes about a second after the main one is started.
     */
    private void jump() {
        splash_view.removeAllViews();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        JSBridge.m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }
}
