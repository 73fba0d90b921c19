/*
 * Checks, under Robolectric, what SDK sends to the game's JS and puts on screen for rewarded
 * videos, banners and interstitials. The JS side is read back from the ConchJNI log, where each
 * RunJS script is logged. TTAdSdk in this project answers requests through posts to the main
 * looper, so most tests idle that looper before they assert. Network takes the place of the ad
 * object where a test must call the listeners itself or see which requests are made.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {
    /**
     * Matches what JSBridge.VideSuc sends: the name quoted by JSONObject.quote and an empty JSON
     * object, after the "RunJS " prefix that ConchJNI logs.
     */
    static final String VIDE_SUC = "RunJS JSBridge.onMsg(\"VideSuc\",{})";
    /**
     * The message the tests expect when a video closes without a completion in the same play.
     */
    static final String UNFINISHED = "RunJS JSBridge.onMsg(\"ShowVideoAd\",{\"end\":false,\"err\":false,\"msg\":\"视频未看完\"})";

    /** Test-side ad network: keeps what SDK asks for and the listeners it registers. */
    static class Network implements TTAdNative, TTRewardVideoAd {
        /**
         * Gets "banner" or "insert" for each express request; splash and video requests are not
         * recorded.
         */
        final List<String> asked = new ArrayList<>();
        /**
         * The listener from the latest loadRewardVideoAd, which play needs SDK to have made before
         * it calls the listener.
         */
        RewardVideoAdListener video;
        /**
         * Set when SDK registers a listener on this object as the loaded video; play hands it to
         * the test.
         */
        RewardAdInteractionListener viewer;
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {}
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) { video = listener; }
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) { asked.add("banner"); }
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) { asked.add("insert"); }
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { viewer = listener; }
        /**
         * Showing does nothing here, so the test chooses through viewer which callbacks each play
         * gets.
         */
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String name) {}

        /**
         * Drives one play by hand: SDK asks for a video, this object comes back as loaded and
         * cached, and the show is reported. The caller then sends completion, skip or close. The
         * listeners are called directly, so no looper idling is needed.
         */
        RewardAdInteractionListener play() {
            SDK.ShowVideoAd();
            video.onRewardVideoAdLoad(this);
            video.onRewardVideoCached();
            viewer.onAdShow();
            return viewer;
        }
    }

    MainActivity main;

    @Before
    public void launch() {
        // SplashActivity is built first because its setup calls TTAdSdk.init (see
        // SplashActivityTest); before init, TTAdSdk here answers every request with onError.
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the splash work already due on the main looper before the state is reset and the
        // log is cleared.
        ShadowLooper.idleMainLooper();
        // Reset after both activities start, so each test begins with no ad object and with known,
        // non-empty code ids; tests blank ids to cover the empty cases.
        SDK.mTTAdNative = null;
        SDK.BannerId = "banner";
        SDK.InterId = "insert";
        SDK.VideoId = "video";
        // Leaves only this test's logs for js() to read.
        ShadowLog.clear();
    }

    /**
     * Returns the scripts sent through RunJS, in order, each with its "RunJS " prefix.
     */
    static List<String> js() {
        List<String> scripts = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void fullViewTellsJsVideSucThenEnd() {
        // TTAdSdk here plays the video to the end once the looper is idled, so JS gets VIDE_SUC
        // and then end:true.
        SDK.ShowVideoAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(VIDE_SUC, "RunJS JSBridge.onMsg(\"ShowVideoAd\",{\"end\":true})"), js());
    }

    @Test
    public void videoLoadErrorAsksToTryLater() {
        // An empty video id makes TTAdSdk call onError, which SDK is expected to turn into an
        // err:true message with no VIDE_SUC.
        SDK.VideoId = "";
        SDK.ShowVideoAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("RunJS JSBridge.onMsg(\"ShowVideoAd\",{\"end\":false,\"err\":true,\"msg\":\"请稍后再试\"})"), js());
    }

    @Test
    public void unfinishedVideoGivesNoReward() {
        Network network = new Network();
        SDK.mTTAdNative = network;
        network.play().onAdClose(); // closed early
        // A completion followed by a skip still counts as unfinished when the video closes.
        TTRewardVideoAd.RewardAdInteractionListener skipped = network.play();
        skipped.onVideoComplete();
        skipped.onSkippedVideo();
        skipped.onAdClose();
        network.play().onVideoComplete(); // an earlier completion does not count for the next video
        network.play().onAdClose();
        // Expected, play by play: VIDE_SUC and UNFINISHED; VIDE_SUC and UNFINISHED; only VIDE_SUC,
        // since the third play never closes; VIDE_SUC and UNFINISHED.
        assertEquals(List.of(VIDE_SUC, UNFINISHED, VIDE_SUC, UNFINISHED, VIDE_SUC, VIDE_SUC, UNFINISHED), js());
    }

    @Test
    public void bannerGoesIntoContainerAndHideEmptiesIt() {
        SDK.ShowBannerAd();
        // The banner loads and renders in posted steps, so it is counted only after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.banner_container.getChildCount());
        // Hide is expected to empty the container at once, without idling.
        SDK.HideBannerAd();
        assertEquals(0, main.banner_container.getChildCount());
    }

    @Test
    public void lateBannersAreDropped() {
        SDK.ShowBannerAd();
        SDK.HideBannerAd();
        // Hidden before the load callback runs, so the banner that arrives later must not be
        // added.
        ShadowLooper.idleMainLooper();
        assertEquals(0, main.banner_container.getChildCount());

        // Shown again once the first banner has loaded but before it renders: Hide destroys it.
        SDK.ShowBannerAd();
        // Posted so the second Show runs after the first banner's load callback but before its
        // render report. Express skips reports once destroyed, so only the second banner is added.
        JSBridge.m_Handler.post(SDK::ShowBannerAd);
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.banner_container.getChildCount());

        // Shown twice before either banner has loaded: only the newer one goes in.
        SDK.ShowBannerAd();
        // Both loads are queued before either runs; only the newer one may end up in the
        // container.
        SDK.ShowBannerAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.banner_container.getChildCount());
    }

    @Test
    public void interstitialIsShownOverMain() {
        SDK.ShowInsertAd();
        ShadowLooper.idleMainLooper();
        // The interstitial is shown as a Dialog, which Robolectric tracks as the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyIdsRequestNothing() {
        Network network = new Network();
        SDK.mTTAdNative = network;
        SDK.BannerId = "";
        SDK.InterId = "";
        SDK.ShowBannerAd();
        SDK.ShowInsertAd();
        SDK.ShowNativeAd();
        // None of the three Show calls may reach the ad object while the banner and interstitial
        // ids are empty.
        assertEquals(List.of(), network.asked);
    }
}
