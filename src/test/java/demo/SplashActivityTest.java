/*
 * Checks how SplashActivity shows the splash ad, starts the ad SDK and hands over to MainActivity.
 * The hand-over is timed on Robolectric's main looper clock. The splash ad in TTAdSdk reports that
 * it is shown at once and times out after 3000 ms, which sets the three-second and one-second
 * steps below.
 */
package demo;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.bingningle.mrqs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Fails unless the next activity started is MainActivity; a null intent fails here too, at
     * getComponent.
     */
    private static void assertStartedMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashAdPlaysThenMainStartsAndSplashFinishesASecondLater() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FrameLayout view = splash.findViewById(R.id.splash_view);
        // After setup and idling, the splash view holds the ad's view, and nothing has been
        // started yet.
        assertEquals(1, view.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Three seconds reach onAdTimeOver. The splash is then expected to start main and clear
        // its view, but to finish only one second later.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertStartedMain(splash);
        assertEquals(0, view.getChildCount());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adSdkStartsWithAppIdAndName() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Must be the first TTAdSdk log line, so init comes before any request is filled.
        assertEquals("init appId=" + SDK.Adid + " appName=" + SDK.AppName, ShadowLog.getLogsForTag("TTAdSdk").get(0).msg);
    }

    @Test
    public void adErrorGoesToMainAtOnce() {
        String splashId = SDK.Splash;
        // An empty splash id makes TTAdSdk answer with onError. The id is static and shared with
        // the other tests, so finally puts it back.
        SDK.Splash = "";
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertStartedMain(splash);
        } finally {
            SDK.Splash = splashId;
        }
    }

    @Test
    public void comingBackAfterStopGoesStraightToMain() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        // Stopping alone must not start main; coming back from stop is expected to start it
        // without waiting for the ad.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.restart().start().resume();
        assertStartedMain(splash.get());
    }
}
