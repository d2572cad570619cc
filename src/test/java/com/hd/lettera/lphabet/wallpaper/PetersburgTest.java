/*
 * Tests the petersburg result screen by writing preference keys before each build to choose its
 * branches. Every test launches the gallery first, so that launch has stored the defaults the
 * screen reads, and prefs is that same SharedPreferences object. pressFrame and image build a
 * fresh screen on each call, so each one reads the preferences as they stand at that moment.
 */
package com.hd.lettera.lphabet.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PetersburgTest {

    /**
     * WallpaperStudio is the publisher the gallery's launch stores under "surge" in these tests,
     * which stall's text check below relies on.
     */
    static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=WallpaperStudio";
    /**
     * Compared through a mask, since the intent may carry other flags as well.
     */
    static final int STORE_FLAGS = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;

    trevor gallery;
    SharedPreferences prefs;

    @Before
    public void launchGallery() {
        // Cleared so that AdManagerTest.shown counts only this test's ads.
        ShadowLog.clear();
        gallery = Robolectric.buildActivity(trevor.class).setup().get();
        prefs = gallery.prefs;
    }

    /**
     * Robolectric records which resource a drawable was created from, so the image is compared by
     * id, e.g. R.drawable.woodland.
     */
    static int image(petersburg screen) {
        ImageView image = screen.findViewById(R.id.rate_5star_img);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Opens the result screen, presses the rate button and returns what that started. */
    Intent pressFrame() {
        petersburg screen = Robolectric.buildActivity(petersburg.class).setup().get();
        screen.findViewById(R.id.frame).performClick();
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theScreenShowsTheMessageAndTheRatingLayout() {
        gallery.findViewById(R.id.windy).performClick();
        petersburg screen = TrevorTest.result(gallery);
        assertEquals("Your wallpaper is set successfully.", TrevorTest.text(screen, R.id.bras));
        assertEquals(R.drawable.woodland, image(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deceased).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.volvo).getVisibility());

        // With "breed" RATE and "chimney" 0, the ad button is gone and the rate frame is centred
        // rather than right-aligned (a rules slot of 0 means the rule is unset). "heads" reaches
        // 1, and the other button closes the screen.
        prefs.edit().putString("breed", "RATE").putLong("chimney", 0).apply();
        screen = Robolectric.buildActivity(petersburg.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.deceased).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.frame).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs.getLong("heads", 0));
        screen.findViewById(R.id.volvo).performClick();
        assertTrue(screen.isFinishing());

        // One recorded "suspense" is enough to switch the image to R.drawable.sambit.
        prefs.edit().putLong("suspense", 1).apply();
        assertEquals(R.drawable.sambit, image(Robolectric.buildActivity(petersburg.class).setup().get()));
    }

    @Test
    public void theRateButtonOpensTheStoreThenThePublisherOrStall() {
        // The first press opens this app's store page and sets "overweight" to 1; later presses go
        // elsewhere and leave it at 1.
        Intent store = pressFrame();
        assertEquals("http://play.google.com/store/apps/details?id=com.hd.lettera.lphabet.wallpaper", store.getDataString());
        assertEquals(STORE_FLAGS, store.getFlags() & STORE_FLAGS);
        assertEquals(1, prefs.getLong("overweight", 0));

        // Once "overweight" is set, "bordeaux" picks the target. "publisher" opens the developer
        // page. "both" opens stall while only "follow" is set, and the developer page once
        // "recalled" is set too. "stall" opens stall even then.
        prefs.edit().putString("bordeaux", "publisher").putLong("follow", 1).apply();
        assertEquals(DEVELOPER_PAGE, pressFrame().getDataString());
        prefs.edit().putString("bordeaux", "both").apply();
        assertEquals(stall.class.getName(), pressFrame().getComponent().getClassName());
        prefs.edit().putLong("recalled", 1).apply();
        assertEquals(DEVELOPER_PAGE, pressFrame().getDataString());
        prefs.edit().putString("bordeaux", "stall").apply();
        assertEquals(stall.class.getName(), pressFrame().getComponent().getClassName());
        assertEquals(1, prefs.getLong("overweight", 0));
    }

    @Test
    public void theAdButtonShowsAnAdAfterTheWaitOrCloses() {
        ActivityController<petersburg> controller = Robolectric.buildActivity(petersburg.class).setup();
        petersburg screen = controller.get();
        // The ad button counts "hastin" and "sheer" and starts scorpio for a result with a 3000 ms
        // wait.
        screen.findViewById(R.id.deceased).performClick();
        assertEquals(1, prefs.getLong("hastin", 0));
        assertEquals(1, prefs.getLong("sheer", 0));
        IntentForResult wait = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(scorpio.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(3000, wait.intent.getLongExtra("settlement", 0));
        // A pause and resume before the result keep the screen open; after the OK result shows one
        // AdMob ad, the next resume closes it.
        controller.pause().resume();
        shadowOf(screen).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals(1, AdManagerTest.shown("admob"));
        assertFalse(screen.isFinishing());
        controller.pause().resume();
        assertTrue(screen.isFinishing());

        // Once "overweight" is set, the ad button just closes the screen and "hastin" stays at 1.
        prefs.edit().putLong("overweight", 1).apply();
        screen = Robolectric.buildActivity(petersburg.class).setup().get();
        screen.findViewById(R.id.deceased).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, prefs.getLong("hastin", 0));
    }

    @Test
    public void stallNamesThePublisherAndOpensItsPage() {
        stall screen = Robolectric.buildActivity(stall.class).setup().get();
        // The content view's only child is the layout stall builds: child 0 is the text and child
        // 1 the button.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) layout.getChildAt(0)).getText().toString().contains("WallpaperStudio"));
        layout.getChildAt(1).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(DEVELOPER_PAGE, page.getDataString());
        assertEquals(STORE_FLAGS, page.getFlags() & STORE_FLAGS);
    }
}
