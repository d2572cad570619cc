/*
 * Shows a gallery of wallpaper thumbnails with a full-size preview. The user can set the selected
 * image as the system wallpaper or copy it into a Downloads subfolder, and either action then
 * opens petersburg. onCreate writes default settings from string resources into shared
 * preferences, then replaces them asynchronously with a Firebase record when one exists; these
 * preferences decide whether AdManager is initialized, both there and in onResume. The thumbnail
 * adapter counts getView calls and periodically asks maybeRecordAd to show an ad, and the recorded
 * flag then pauses preview loading until onResume.
 */
package com.hd.lettera.lphabet.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class trevor extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * At most one pending preview decode; it is cleared when its result is shown or when onDestroy
     * cancels it.
     */
    private WallpaperLoader loader;
    /**
     * Bitmap currently shown in previewView; it is recycled when a newer preview replaces it.
     */
    private Bitmap currentBitmap;
    private Gallery gallery;
    private ImageView previewView;

    /**
     * Both lists are indexed by gallery position: the adapter's count comes from thumbnailIds,
     * while preview and set-wallpaper read wallpaperIds, so the two arrays must resolve to the
     * same drawables in the same order.
     */
    private ArrayList<Integer> wallpaperIds;
    private ArrayList<Integer> thumbnailIds;
    boolean paused;
    /**
     * Reassigned before every batch of writes, including inside the Firebase callback.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    RemoteConfig remoteConfig;
    FirebaseDatabase database;

    int viewCounter = 0;
    /**
     * Drawn once per onCreate and reused by the Firebase callback, so the local and remote
     * thresholds are tested against the same roll.
     */
    long randomRoll;
    /**
     * Set by maybeRecordAd so at most one ad is shown per resume; it also blocks preview loads
     * until onResume clears it.
     */
    boolean recorded;
    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is attached, because getCount reads thumbnailIds.
        initLists();
        setContentView(R.layout.marquis);
        try {

            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        gallery = findViewById(R.id.carpet);
        gallery.setAdapter(new ImageAdapter(this));

        gallery.setOnItemSelectedListener(this);
        // Selection callbacks arrive only after a fling settles, so a fast fling does not start a
        // decode for every passed item.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.windy).setOnClickListener(this);
        findViewById(R.id.josephine).setOnClickListener(this);

        previewView = findViewById(R.id.agha);
        viewCounter = 0;
        // The same resource string names this preferences file and the Firebase node read below.
        prefs = getSharedPreferences(getString(R.string.madanapal), MODE_PRIVATE);
        remoteConfig = new RemoteConfig();
        remoteConfig.motorcycle = getString(R.string.once);
        remoteConfig.vent = getString(R.string.excl);
        // These resources must hold decimal integers, or Long.parseLong throws and onCreate fails.
        remoteConfig.mentioned = Long.parseLong(getString(R.string.darlington));
        remoteConfig.addressed = Long.parseLong(getString(R.string.abit));
        remoteConfig.gameplay = Long.parseLong(getString(R.string.helix));
        remoteConfig.subash = Long.parseLong(getString(R.string.crosses));
        remoteConfig.gavin = Long.parseLong(getString(R.string.amit));
        remoteConfig.mutually = getString(R.string.evaluate);
        remoteConfig.jinendra = getString(R.string.libstdc);
        remoteConfig.large = getString(R.string.gradient);
        remoteConfig.singaravelan = getString(R.string.gina);
        editor = prefs.edit();

        // The per-launch counters, including "suspense" (ads recorded), start at 0 on every
        // onCreate.
        editor.putLong("briefings", prefs.getLong("budgetary", 0) + 1);
        editor.putLong("suspense", 0);
        editor.putLong("hastin", 0);
        editor.putLong("follow", 0);
        editor.putLong("recalled", 0);
        editor.putLong("heads", 0);

        // Defaults are stored under the keys the rest of the class reads, so a launch without
        // Firebase still has values.
        editor.putString("cliffs", remoteConfig.motorcycle);
        editor.putString("victor", remoteConfig.vent);
        editor.putLong("fraternity", remoteConfig.mentioned);
        editor.putLong("chimney", remoteConfig.addressed);
        editor.putLong("wives", remoteConfig.gameplay);
        editor.putLong("diggs", remoteConfig.subash);
        editor.putLong("jacking", remoteConfig.gavin);
        editor.putString("breed", remoteConfig.mutually);
        editor.putString("bordeaux", remoteConfig.jinendra);
        editor.putString("surge", remoteConfig.large);
        editor.putString("bloomfield", remoteConfig.singaravelan);

        AdManager.resetInitCount();

        // Roll 1..100 and compare against the configured percentage
        Random r = new Random();
        randomRoll = r.nextInt(100) + 1;

        // Example: with "fraternity" 30 and a roll of 45, "chimney" becomes 0, so maybeRecordAd's
        // cap test fails unless "hastin" is nonzero.
        if (randomRoll > remoteConfig.mentioned) {
            editor.putLong("chimney", 0);
        }
        // apply updates the in-memory preferences at once, so the reads just below see these
        // values.
        editor.apply();
        // AdManager is initialized only while it reports fewer than 3 daily clicks, "victor" is
        // nonempty, and either the cap or "hastin" is nonzero.
        if (AdManager.getDailyClicks(trevor.this) < 3) {
            if ((!prefs.getString("victor", null).equals(""))) {
                if (prefs.getLong("chimney", 0) != 0 ||
                        prefs.getLong("hastin", 0) != 0) {
                    AdManager.setAdType(prefs.getString("cliffs", null));
                    AdManager.init(prefs.getString("victor", null), trevor.this);
                }
            }
        }

        try {
            // Firebase is used only when Play Services reports SUCCESS; otherwise the defaults
            // written above stay in effect.
            if (isPlayServicesAvailable(trevor.this)) {

                database = FirebaseDatabase.getInstance();
                final DatabaseReference myRef = database.getReference("VC" + getString(R.string.madanapal));


                // Reads the node once; the callback runs after onCreate has returned, so AdManager
                // may already have been initialized from the defaults.
                myRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {


                        Log.e("ContentValues", "configuration is fetched");


                        // getValue maps the node's keys onto RemoteConfig fields and returns null
                        // when the node does not exist.
                        RemoteConfig value = dataSnapshot.getValue(RemoteConfig.class);
                        if (value != null) {

                            editor = prefs.edit();
                            editor.putLong("budgetary", prefs.getLong("openCount", 0) + 1);
                            editor.putLong("suspense", 0);
                            editor.putLong("hastin", 0);

                            editor.putString("cliffs", value.motorcycle);
                            editor.putString("victor", value.vent);
                            editor.putLong("fraternity", value.mentioned);
                            editor.putLong("chimney", value.addressed);
                            editor.putLong("wives", value.gameplay);
                            editor.putLong("diggs", value.subash);
                            editor.putLong("jacking", value.gavin);
                            editor.putString("breed", value.mutually);
                            editor.putString("bordeaux", value.jinendra);
                            editor.putString("surge", value.large);
                            editor.putString("bloomfield", value.singaravelan);
                            // The same roll is tested against the remote threshold; a high roll
                            // also zeroes "diggs" here.
                            if (randomRoll > value.mentioned) {
                                editor.putLong("chimney", 0);
                                editor.putLong("diggs", 0);
                            }
                            editor.apply();
                            if (AdManager.getDailyClicks(trevor.this) < 3) {


                                if ((!prefs.getString("victor", null).equals(""))) {


                                    // "hastin" was just reset to 0, so testing only "chimney"
                                    // matches the checks in onCreate and onResume.
                                    if (prefs.getLong("chimney", 0) != 0) {

                                        AdManager.setAdType(prefs.getString("cliffs", null));
                                        AdManager.init(prefs.getString("victor", null), trevor.this);
                                    }
                                }


                            }
                        } else {
                            // No remote configuration yet: publish the local defaults
                            // Writing the local defaults creates the node, so later launches take
                            // the branch that reads it.
                            database.getReference("VC" + getString(R.string.madanapal)).setValue(remoteConfig);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("ContentValues", "Failed to read app title value.", error.toException());
                    }
                });


            }
        } catch (Exception e) {
            // Any exception from the Firebase setup is swallowed, leaving the locally written
            // defaults in place.
            System.out.println("Exception occurred");

        }

    }

    /**
     * Streams the raw drawable into the system wallpaper. On success it marks the result OK and
     * records the set, which opens petersburg; an IOException is only logged and no navigation
     * happens.
     */
    private void applyWallpaper(int position) {
        try {
            setWallpaper(getResources().openRawResource(wallpaperIds.get(position)));
            setResult(RESULT_OK);
            recordWallpaperSet();
        } catch (IOException e) {
            Log.e("structure System", "shopper to set wallpaper: " + e);
        }
    }

    /**
     * Besides the cap test below, it needs an ad ready in AdManager, fewer than 3 daily clicks and
     * recorded still false; afterwards the next ad waits for onResume.
     */
    private void maybeRecordAd() {
        // This proceeds only while "suspense" is below the cap in "chimney" (or "hastin" is
        // nonzero) and the rating count "overweight" is still below 1.
        if ((prefs.getLong("suspense", 0) < prefs.getLong("chimney", 0) || prefs.getLong("hastin", 0) != 0) &&

                prefs.getLong("overweight", 0) < 1) {
            if (AdManager.isAdReady()) {
                if (AdManager.getDailyClicks(trevor.this) < 3) {
                    if (!recorded) {
                        // Takes the first comma-separated value of "bloomfield", for example 5
                        // from "5,10"; an empty or non-numeric value makes parseLong throw.
                        AdManager.showAdIfAllowed(Long.parseLong(prefs.getString("bloomfield", "").split(",")[0]));
                        editor = prefs.edit();
                        // Counting here makes the cap bite: with "chimney" 2, two ads pass per
                        // launch, because onCreate resets "suspense" to 0.
                        editor.putLong("suspense", prefs.getLong("suspense", 0) + 1);
                        editor.putLong("anantaanant", prefs.getLong("milwaukee", 0) + 1);
                        editor.apply();
                        recorded = true;
                    }
                }
            }
        }
    }

    /**
     * Names that do not resolve (getIdentifier returns 0) are skipped, so a list can be shorter
     * than its name array and later positions shift relative to R.array.frogs, which saveWallpaper
     * indexes directly.
     */
    private void loadDrawableIds(Resources r, String packageName, int wallpapersNamesResId, int thumbnailsResId) {
        String[] wallpapers = r.getStringArray(wallpapersNamesResId);
        for (String wallpaper : wallpapers) {
            int id = r.getIdentifier(wallpaper, "drawable", packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }
        }
        String[] thumbnails = r.getStringArray(thumbnailsResId);
        for (String thumbnail : thumbnails) {
            int id = r.getIdentifier(thumbnail, "drawable", packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void initLists() {
        // 24 is only the initial capacity; the lists grow as needed.
        thumbnailIds = new ArrayList<>(24);
        wallpaperIds = new ArrayList<>(24);

        Resources r = getResources();
        String packageName = getApplication().getPackageName();

        loadDrawableIds(r, packageName, R.array.frogs, R.array.muralimanohar);
    }

    /**
     * Saves a message under "iqbal", increments "follow" (reset each launch) and "falling" (never
     * reset here), then starts petersburg.
     */
    public void recordWallpaperSet() {
        editor = prefs.edit();
        editor.putString("iqbal", "Your wallpaper is set successfully.");
        editor.putLong("follow", prefs.getLong("follow", 0) + 1);
        editor.putLong("falling", prefs.getLong("falling", 0) + 1);
        editor.apply();
        startActivity(new Intent(trevor.this, petersburg.class));
    }

    /**
     * Same as recordWallpaperSet, but with the download message and the "recalled" and "sean"
     * counters.
     */
    public void recordDownload() {
        editor = prefs.edit();
        editor.putString("iqbal", "Your wallpaper is downloaded at Download/" + getString(R.string.greenland) + ".");
        editor.putLong("recalled", prefs.getLong("recalled", 0) + 1);
        editor.putLong("sean", prefs.getLong("sean", 0) + 1);
        editor.apply();
        startActivity(new Intent(trevor.this, petersburg.class));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.windy) {
            applyWallpaper(gallery.getSelectedItemPosition());
        } else if (id == R.id.josephine) {
            // saveWallpaper catches its own IOException and returns false, so the download is
            // recorded and the next screen opens only if the copy succeeded.
            if (saveWallpaper(gallery.getSelectedItemPosition())) {
                recordDownload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // A pending decode is cancelled so its onPostExecute does not touch this destroyed
        // activity's views.
        AdManager.destroy();
        super.onDestroy();
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            // The custom cancel also asks BitmapFactory to abort the decode; a result that still
            // arrives is recycled in onPostExecute.
            loader.cancel();
        }
        // Once an ad has been recorded, selecting items no longer starts a preview load until the
        // next onResume, which loads the selected one.
        if (!recorded) {
            loader = (WallpaperLoader) new WallpaperLoader(this).execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Reloads the preview for the current selection that was skipped while recorded was true;
        // onItemSelected ignores the null view.
        if (recorded) {
            recorded = false;
            onItemSelected(gallery, null, gallery.getSelectedItemPosition(), 0);
        }
        // Repeated on every resume, so returning from an ad or from petersburg re-runs AdManager
        // initialization under the same conditions.
        if (AdManager.getDailyClicks(trevor.this) < 3 && !prefs.getString("victor", null).equals("")) {
            if (prefs.getLong("chimney", 0) != 0 ||
                    prefs.getLong("hastin", 0) != 0) {
                AdManager.setAdType(prefs.getString("cliffs", null));
                AdManager.init(prefs.getString("victor", null), trevor.this);
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards only to AdManager; super.onActivityResult is not called.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options bitmapOptions;
        trevor activity;

        WallpaperLoader(trevor activity) {
            this.activity = activity;
            bitmapOptions = new BitmapFactory.Options();
            // Decodes at full ARGB_8888 quality without dithering; dithering is enabled on the
            // drawable after display instead.
            bitmapOptions.inDither = false;
            bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancel() {
            // Sets the options' mCancel flag and lets a decode in progress stop early;
            // super.cancel(true) then marks the task cancelled.
            bitmapOptions.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), bitmapOptions);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // If the task or its decode was cancelled, the fresh bitmap is recycled instead of
            // shown, which frees its memory.
            if (!isCancelled() && !bitmapOptions.mCancel) {
                // The old bitmap is recycled and replaced within this one main-thread call, before
                // the view can redraw.
                if (activity.currentBitmap != null) activity.currentBitmap.recycle();
                activity.previewView.setImageBitmap(b);

                activity.currentBitmap = b;

                Drawable drawable = activity.previewView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                activity.previewView.postInvalidate();

                // Clearing loader marks that no decode is pending.
                activity.loader = null;
            } else {
                b.recycle();
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        trevor activity;

        ImageAdapter(trevor activity) {
            this.activity = activity;
            mInflater = activity.getLayoutInflater();
        }

        private LayoutInflater mInflater;

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Example: with "wives" 5, every fifth getView call triggers maybeRecordAd; with
            // "wives" 0 the counter starts at 1 and never matches, so it never triggers.
            viewCounter++;

            if (activity.viewCounter == prefs.getLong("wives", 0)) {

                activity.maybeRecordAd();
                activity.viewCounter = 0;
            }

            ImageView image;
            // Reuses the gallery's recycled view when one is offered, inflating a new one only
            // otherwise.
            if (convertView == null) {
                image = (ImageView) mInflater.inflate(R.layout.kuval, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbnailResId = activity.thumbnailIds.get(position);

            image.setImageResource(thumbnailResId);
            Drawable thumbnailDrawable = image.getDrawable();
            if (thumbnailDrawable != null) {
                thumbnailDrawable.setDither(true);
            } else {
                Log.e("structure System",
                        String.format("indicated decoding thumbnail resId=%d for wallpaper #%d",
                                thumbnailResId, position));
            }

            return image;
        }
    }

    private boolean saveWallpaper(int position) {
        // The name comes from the unfiltered frogs array at the gallery position, so it matches
        // the preview only if every name resolved in loadDrawableIds.
        String wallpaperName = this.getResources().getStringArray(R.array.frogs)[position];
        // The target is Downloads/<greenland>/<name>.jpg; the resource bytes are copied as they
        // are, whatever their format.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getString(R.string.greenland);
        trevor.ensureDirectory(path);
        path += "/" + wallpaperName + ".jpg";
        File file = new File(path);
        int img_id = this.getResources().getIdentifier(wallpaperName, "drawable", this.getPackageName());
        InputStream inputStream = getResources().openRawResource(img_id);
        try {
            copyStream(inputStream, file);
            return true;
        } catch (IOException e1) {
            e1.printStackTrace();
            return false;
        }
    }

    /**
     * Creates the parent folders and truncates the target, then copies in 1024-byte chunks until
     * read returns 0 or -1. Both streams are closed in finally even on failure, so this method
     * owns the input. The MediaStore entry is added only after the copy succeeds.
     */
    public void copyStream(InputStream input, File dst) throws IOException {
        FileOutputStream output = null;
        try {
            dst.getParentFile().mkdirs();
            dst.createNewFile();
            output = new FileOutputStream(dst, false);
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) > 0) output.write(buf, 0, len);
        } finally {
            input.close();
            if (output != null) output.close();
        }
        addImageToGallery(dst);
    }

    private void addImageToGallery(File dst) {
        ContentValues values = new ContentValues();
        // Registers the file by absolute path with a JPEG MIME type and the current time in
        // milliseconds as the date taken.
        values.put(MediaStore.Images.Media.DATA, dst.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or was created; copyStream also creates the
     * parent folders itself.
     */
    public static boolean ensureDirectory(String name) {
        File dirs = new File(name);
        if (!dirs.exists() && !dirs.mkdirs()) {
            Log.e("underlined :: ", "treasurer creating Image folder");
            return false;
        }
        return true;
    }

    /**
     * Any result other than SUCCESS, for example a required update, counts as unavailable.
     */
    public boolean isPlayServicesAvailable(Context context) {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return resultCode == ConnectionResult.SUCCESS;
    }
}
