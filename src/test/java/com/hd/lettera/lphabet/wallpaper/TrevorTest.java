/*
 * Tests the trevor gallery of three wallpapers, red, green and blue at positions 0 to 2: its
 * preview, setting, downloading, and the interstitial shown as cells are viewed. Its static
 * helpers select, browse, result and text are shared with AdManagerTest and PetersburgTest. select
 * and browse run queued main-looper work, so the activity's reactions have happened before the
 * caller asserts.
 */
package com.hd.lettera.lphabet.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrevorTest {

    /**
     * The preview's drawable arrives through queued work, so this sleeps 10 ms and runs the main
     * looper, up to 500 times or about 5 s. If the drawable is still null, the getBitmap call
     * throws a NullPointerException.
     */
    static Bitmap preview(trevor activity) throws InterruptedException {
        ImageView preview = activity.findViewById(R.id.agha);
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /**
     * Pixel (5, 5) of the decoded resource identifies a wallpaper, so the tests compare one pixel
     * rather than whole images.
     */
    static int colour(trevor activity, int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(5, 5);
    }

    @Test
    public void launchShowsOneCellPerWallpaperAndTheSelectedPreview() throws Exception {
        trevor activity = Robolectric.buildActivity(trevor.class).setup().get();
        Gallery gallery = activity.findViewById(R.id.carpet);
        assertEquals(3, gallery.getChildCount());
        assertEquals(0, gallery.getSelectedItemPosition());
        assertEquals(colour(activity, R.drawable.wallpaper_red), preview(activity).getPixel(5, 5));
    }

    static void select(trevor activity, int position) {
        ((Gallery) activity.findViewById(R.id.carpet)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started activity, checks that it is petersburg, and builds it from that same
     * intent so its extras reach the screen.
     */
    static petersburg result(trevor activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(petersburg.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(petersburg.class, next).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void setWallpaperSetsTheSelectedOneCountsItAndOpensTheResult() throws Exception {
        trevor activity = Robolectric.buildActivity(trevor.class).setup().get();
        // Position 1 is the green wallpaper; setting it counts "follow" and "falling" once each.
        select(activity, 1);
        activity.findViewById(R.id.windy).performClick();
        Bitmap set = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colour(activity, R.drawable.wallpaper_green), set.getPixel(5, 5));
        assertEquals(1, activity.prefs.getLong("follow", 0));
        assertEquals(1, activity.prefs.getLong("falling", 0));
        assertEquals("Your wallpaper is set successfully.", text(result(activity), R.id.bras));
    }

    @Test
    public void downloadCopiesTheSelectedOneIntoItsFolderRegistersItAndOpensTheResult() throws Exception {
        trevor activity = Robolectric.buildActivity(trevor.class).setup().get();
        select(activity, 2);
        activity.findViewById(R.id.josephine).performClick();
        // The file takes the resource's entry name, here wallpaper_blue.jpg under
        // Download/Wallpapers.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallpapers/wallpaper_blue.jpg");
        // Comparing raw bytes expects an exact copy of the resource, not a re-encoded image.
        byte[] expected = activity.getResources().openRawResource(R.drawable.wallpaper_blue).readAllBytes();
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        List<InsertStatement> inserts = shadowOf(activity.getContentResolver()).getInsertStatements();
        // The copy is also registered with MediaStore, with its absolute path in the DATA column.
        assertEquals(file.getAbsolutePath(), inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals(1, activity.prefs.getLong("recalled", 0));
        assertEquals(1, activity.prefs.getLong("sean", 0));
        assertEquals("Your wallpaper is downloaded at Download/Wallpapers.", text(result(activity), R.id.bras));

        // A file where the folder goes makes the copy fail: nothing is counted and no result opens.
        file.delete();
        // The folder can be removed only once it is empty, which is why the file goes first.
        file.getParentFile().delete();
        file.getParentFile().createNewFile();
        activity.findViewById(R.id.josephine).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, activity.prefs.getLong("recalled", 0));
    }

    /** Moves the selection n times; each move lays out one more gallery cell view. */
    static void browse(trevor activity, int n) {
        // Positions cycle from 1, e.g. n = 4 selects 1, 2, 0, 1; each call restarts at 1.
        for (int i = 1; i <= n; i++) {
            select(activity, i % 3);
        }
    }

    @Test
    public void everyFifthCellViewShowsOneAdPerResumeUntilTheRatingIsRecorded() {
        ShadowLog.clear();
        ActivityController<trevor> controller = Robolectric.buildActivity(trevor.class).setup();
        trevor activity = controller.get();
        // Launch lays out the three cells, so this move makes the fourth cell view and the next
        // move the fifth, which stores "suspense" and shows one ad.
        browse(activity, 1);
        assertEquals(0, activity.prefs.getLong("suspense", 0));
        browse(activity, 1);
        assertEquals(1, activity.prefs.getLong("suspense", 0));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Six more views pass the tenth, yet no second ad follows during the same resume.
        browse(activity, 6);
        assertEquals(1, activity.prefs.getLong("suspense", 0));

        // With "overweight" set, even a fresh resume and six more views bring no ad, and the log
        // still holds one line.
        activity.prefs.edit().putLong("overweight", 1).apply();
        controller.pause().resume();
        browse(activity, 6);
        assertEquals(1, activity.prefs.getLong("suspense", 0));
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
