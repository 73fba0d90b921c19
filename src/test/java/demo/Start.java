/*
 * Runs the app once from launch and prints what happens, asserting nothing. Five seconds of
 * main-looper time cover the 3000 ms splash timer and the hand-over after it. MainActivity is then
 * built from the intent the splash started, and SDK's ad methods are called one at a time. After
 * each call it prints the container size or the dialog state.
 */
package demo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, Android's host here, and prints its log: the launch, then the
 * JS engine's part, which calls SDK's static methods by reflection as the game's script asks.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static void script(String method) throws Exception {
        System.out.println("script calls SDK." + method + "()");
        // getMethod finds only public methods with no arguments, and invoke(null) needs them to be
        // static.
        SDK.class.getMethod(method).invoke(null);
        // Idling delivers the posted ad callbacks before the caller prints anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log, with each RunJS script and each filled request, to standard
        // output.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started " + next.getComponent().getClassName() + ", splash finished: " + splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        script("ShowVideoAd");
        // Set before the banner and interstitial calls because an empty code id is refused with
        // onError.
        SDK.BannerId = "YOUR_BANNER_CODE_ID";
        SDK.InterId = "YOUR_INTER_CODE_ID";
        script("ShowBannerAd");
        System.out.println("banner_container children: " + main.banner_container.getChildCount());
        script("HideBannerAd");
        System.out.println("banner_container children: " + main.banner_container.getChildCount());
        script("ShowInsertAd");
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
        // Prints the dialog state again, after ShowNativeAd has run.
        script("ShowNativeAd");
        System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
