/*
 * Checks AdManager's static ad state against the stub ad classes, whose show() writes one
 * "<network> interstitial shown" log line, so shown() tells how many ads appeared by counting
 * those lines. The first test runs every network through init, show and destroy. The second
 * follows a gallery wait through the scorpio screen and its result. The third records three ad
 * clicks and expects the gallery and the result screen to show nothing.
 */
package com.hd.lettera.lphabet.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    Activity activity;

    @Before
    public void setUp() {
        // shown() counts every line logged since this clear, and AdManager's init count restarts,
        // so neither carries over from an earlier test.
        ShadowLog.clear();
        AdManager.resetInitCount();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Matches by prefix, so "admob" counts "admob interstitial shown: unit" but no facebook line.
     */
    static long shown(String network) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith(network + " interstitial shown")).count();
    }

    @Test
    public void eachNetworkLoadsShowsAndLoadsTheNextAd() {
        assertFalse(AdManager.isAdReady());
        // Each pair gives setAdType a mixed-case name and the lower-case log prefix, so the loop
        // expects the type to be matched whatever its case.
        String[][] networks = {{"AdMob", "admob"}, {"FACEBOOK", "facebook"}, {"ironSource", "ironsource"}};
        for (String[] network : networks) {
            AdManager.resetInitCount();
            AdManager.setAdType(network[0]);
            AdManager.init("unit", activity);
            assertTrue(network[1], AdManager.isAdReady());
            AdManager.showAdIfAllowed(0);
            assertEquals(1, shown(network[1]));
            // Ready again right after the show: the stubs call the close callbacks inside show()
            // itself, and the test expects the next ad to be loaded by then.
            assertTrue(network[1], AdManager.isAdReady());
            AdManager.destroy();
            assertEquals(1, shown(network[1]));
        }

        AdManager.setAdType("other");
        AdManager.init("unit", activity);
        assertFalse(AdManager.isAdReady());
        AdManager.showAdIfAllowed(0);
        // Three lines in all, one per earlier network; the unknown type neither gets ready nor
        // shows anything.
        assertEquals(3, ShadowLog.getLogs().stream().filter(log -> log.msg.contains("interstitial shown")).count());
    }

    @Test
    public void aWaitOpensScorpioAndTheAdFollowsItsResult() {
        trevor gallery = Robolectric.buildActivity(trevor.class).setup().get();
        // With "250,0" stored, the wait the gallery starts carries 250 as its "settlement" extra.
        gallery.prefs.edit().putString("bloomfield", "250,0").apply();
        TrevorTest.browse(gallery, 2);
        IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(789, wait.requestCode);
        assertEquals(250, wait.intent.getLongExtra("settlement", 0));
        assertEquals(0, shown("admob"));

        scorpio screen = Robolectric.buildActivity(scorpio.class, wait.intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", ((TextView) layout.getChildAt(0)).getText().toString());
        // 200 ms is short of the 250 ms wait, so the screen stays; 100 ms more passes it, and the
        // screen finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A cancelled result shows no ad; only the screen's own OK result does.
        shadowOf(gallery).receiveResult(wait.intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, shown("admob"));
        shadowOf(gallery).receiveResult(wait.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(1, shown("admob"));

        assertTrue(Robolectric.buildActivity(scorpio.class).setup().get().isFinishing());
    }

    @Test
    public void threeClicksADayStopTheAds() {
        AdManager.setAdType("facebook");
        AdManager.init("unit", activity);
        // The stubs have no click method, so each stub's private listener is fetched by reflection
        // and called directly; one Facebook click plus two AdMob leaves make 3.
        Object facebookAd = ReflectionHelpers.getStaticField(AdManager.class, "facebookAd");
        ((InterstitialAdListener) ReflectionHelpers.getField(facebookAd, "listener")).onAdClicked(null);
        assertEquals(1, AdManager.getDailyClicks(activity));
        AdManager.setAdType("admob");
        AdManager.init("unit", activity);
        Object admobAd = ReflectionHelpers.getStaticField(AdManager.class, "admobAd");
        ((AdListener) ReflectionHelpers.getField(admobAd, "listener")).onAdLeftApplication();
        ((AdListener) ReflectionHelpers.getField(admobAd, "listener")).onAdLeftApplication();
        assertEquals(3, AdManager.getDailyClicks(activity));

        // At three clicks no ad is ready, six cell views store no "suspense", and the result
        // screen's ad button closes it without counting "hastin".
        trevor gallery = Robolectric.buildActivity(trevor.class).setup().get();
        assertFalse(AdManager.isAdReady());
        TrevorTest.browse(gallery, 6);
        assertEquals(0, gallery.prefs.getLong("suspense", 0));
        petersburg result = Robolectric.buildActivity(petersburg.class).setup().get();
        result.findViewById(R.id.deceased).performClick();
        assertTrue(result.isFinishing());
        assertEquals(0, result.prefs.getLong("hastin", 0));
        assertEquals(0, shown("admob") + shown("facebook"));
    }
}
