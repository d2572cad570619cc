package com.hd.lettera.lphabet.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrevorTest {

    static Bitmap preview(trevor activity) throws InterruptedException {
        ImageView preview = activity.findViewById(R.id.agha);
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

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
}
