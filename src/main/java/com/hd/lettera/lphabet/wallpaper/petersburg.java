/*
 * Runs an exit screen whose look and actions depend on counters and remote settings kept in one
 * SharedPreferences file. onCreate copies those values into a RemoteConfig and the count fields,
 * picks the image and which buttons show, and may start AdManager. The three inner listeners then
 * read and write the same preferences and fields when a button is tapped: the rate button opens a
 * store page or starts stall, and the exit button may show an interstitial through AdManager. Most
 * paths finish the activity at once, and onResume finishes it when the user comes back from a
 * screen that was launched.
 */
package com.hd.lettera.lphabet.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

public class petersburg extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Button exitButton, rateButton;
    RemoteConfig data;
    /**
     * Apart from resumeCount, which counts onResume calls, each count mirrors the preference key
     * it is named after (budgetCount reads "budgetary"). They are loaded once in onCreate, and
     * only hastinCount, sheerCount, overweightCount and headsCount change here, each together with
     * its stored key.
     */
    long suspenseCount, resumeCount, hastinCount, milwaukeeCount, sheerCount, followCount,
            recalledCount, fallingCount, seanCount, budgetCount, overweightCount, headsCount;
    /**
     * Stays zero until ShowAdClickListener parses it from the second field of the "bloomfield"
     * preference; onResume uses it to decide how many returns to allow.
     */
    long bloomfieldDelay;
    private InterstitialAd interstitialAd;
    public Activity activity;
    String status, title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        data = new RemoteConfig();

        // All persisted state lives in this one private preferences file, and the listeners read
        // and write the same instance.
        prefs = getSharedPreferences(getString(R.string.madanapal), MODE_PRIVATE);

        // Missing keys give null strings and zero numbers; later code calls equals on vent,
        // mutually and jinendra, so those keys are expected to be set.
        data.motorcycle = prefs.getString("cliffs", null);
        data.vent = prefs.getString("victor", null);
        data.mentioned = prefs.getLong("fraternity", 0);
        data.addressed = prefs.getLong("chimney", 0);
        data.gameplay = prefs.getLong("wives", 0);
        data.subash = prefs.getLong("diggs", 0);
        data.gavin = prefs.getLong("jacking", 0);
        data.mutually = prefs.getString("breed", null);
        data.jinendra = prefs.getString("bordeaux", null);
        data.large = prefs.getString("surge", null);
        suspenseCount = prefs.getLong("suspense", 0);
        hastinCount = prefs.getLong("hastin", 0);
        milwaukeeCount = prefs.getLong("milwaukee", 0);
        sheerCount = prefs.getLong("sheer", 0);
        followCount = prefs.getLong("follow", 0);
        recalledCount = prefs.getLong("recalled", 0);
        fallingCount = prefs.getLong("falling", 0);
        seanCount = prefs.getLong("sean", 0);
        budgetCount = prefs.getLong("budgetary", 0);
        overweightCount = prefs.getLong("overweight", 0);
        headsCount = prefs.getLong("heads", 0);

        setContentView(R.layout.housewares);
        rateButton = findViewById(R.id.frame);
        exitButton = findViewById(R.id.deceased);

        rateButton.setOnClickListener(new PlayStoreClickListener(this));
        exitButton.setOnClickListener(new ShowAdClickListener(this));

        ImageView rate5StarImg = findViewById(R.id.rate_5star_img);
        final Button closeButton = findViewById(R.id.volvo);
        // Hidden by default; only the forced-rate branch below shows it.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishOnClickListener(this));

        // Same gate as in PlayStoreClickListener: no stored suspense or hastin count, the store
        // page never opened (overweight 0), and fewer than three forced-rate passes. So the image
        // chosen here matches the branch the rate button will take.
        if (suspenseCount+hastinCount == 0 && overweightCount < 1 && headsCount < 3) {
            rate5StarImg.setImageResource(R.drawable.woodland);

            // When this holds, the exit button is hidden, the rate button is centred and the
            // close button shown. "heads" then grows by one, so after three such passes the outer
            // gate fails.
            if (((data.addressed == 0 || data.vent.equals("")) && followCount > data.gavin && data.mutually.equals("RATE"))
                    || (fallingCount+seanCount > 10 && followCount+recalledCount > 1)) {

                exitButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                // A value of 0 removes the right-alignment rule; RelativeLayout.TRUE turns on
                // centring.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                rateButton.setLayoutParams(lp);
                closeButton.setVisibility(View.VISIBLE);
                editor = prefs.edit();
                // Re-reads the stored value rather than using headsCount, so the increment lands
                // on what is saved; apply writes in the background.
                editor.putLong("heads",prefs.getLong("heads",0)+1);
                editor.apply();
                headsCount++;
            }
        } else {
            rate5StarImg.setImageResource(R.drawable.sambit);
        }

        final TextView messageTextView = findViewById(R.id.bras);
        messageTextView.setText(prefs.getString("iqbal",null));

        // Ads are set up only with a nonempty vent and nonzero subash, and when either the mode is
        // "AD" with follow above gavin while addressed is 0, or addressed is positive, or a
        // forced-rate pass has run (headsCount above 0, which counts a pass made just above).
        if (!data.vent.equals("") && data.subash != 0 &&
                ((data.addressed == 0 && followCount > data.gavin && data.mutually.equals("AD")) || data.addressed > 0 || headsCount > 0)) {

            AdManager.setAdType(data.motorcycle);
            AdManager.init(data.vent,this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases AdManager when this screen is destroyed.
        AdManager.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount ++;

        // The first resume follows onCreate, so returning from any launched screen finishes the
        // activity. A nonzero bloomfieldDelay, set in ShowAdClickListener, allows one extra return.
        if (bloomfieldDelay == 0) {
            if (resumeCount > 1) {
                finish();
            }
        } else {
            if (resumeCount > 2) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result unchanged to AdManager.
        AdManager.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Closes the screen; attached only to the close button, which onCreate shows just in the
     * forced-rate case.
     */
    class FinishOnClickListener implements View.OnClickListener {

        final petersburg activity;

        FinishOnClickListener(petersburg activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    /**
     * Handles the exit button: shows an interstitial when every limit allows it, and otherwise
     * just closes.
     */
    class ShowAdClickListener implements View.OnClickListener {

        final petersburg activity;

        ShowAdClickListener(petersburg activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Reads limits fresh from prefs, not from the fields. The stored hastin count must be
            // below diggs, so with diggs 2 the first two ads pass and the third tap just finishes.
            // The AD/chimney/heads test used for AdManager.init must hold, AdManager must report
            // fewer than three daily clicks, and the store page must never have been opened.
            if (activity.prefs.getLong("diggs",0) > activity.prefs.getLong("hastin",0) &&
                    ((activity.data.addressed == 0 && activity.followCount > activity.data.gavin && activity.data.mutually.equals("AD")) || activity.prefs.getLong("chimney",0) > 0 || activity.headsCount >  0) &&
                    AdManager.getDailyClicks(activity) < 3 && activity.prefs.getLong("overweight",0) < 1) {

                if (AdManager.isAdReady() && AdManager.getDailyClicks(activity) < 3) {
                    // Counts rise before the ad is shown, in prefs and in the fields, so a later
                    // onCreate sees hastin above zero and picks the other image.
                    editor = activity.prefs.edit();
                    editor.putLong("hastin",activity.prefs.getLong("hastin", 0)+1);
                    editor.putLong("sheer",activity.prefs.getLong("sheer",0)+1);
                    editor.apply();
                    activity.hastinCount++;
                    activity.sheerCount++;

                    // The "bloomfield" preference is a comma list whose second entry is the delay,
                    // so "0,3000" gives 3000; a nonzero value lets onResume allow one extra return
                    // before finishing.
                    String[] delays = activity.prefs.getString("bloomfield","").split(",");
                    bloomfieldDelay = Long.parseLong(delays[1]);
                    AdManager.showAdIfAllowed(bloomfieldDelay);
                } else {
                    // Ad not loaded yet: close instead of waiting.
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Handles the rate button and always finishes the activity at the end, whichever screen it
     * opened.
     */
    class PlayStoreClickListener implements View.OnClickListener {

        final petersburg activity;

        PlayStoreClickListener(petersburg activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            // Unprompted case: open this app's own store page and record it in "overweight", which
            // then blocks this branch, the ad path in ShowAdClickListener and the forced-rate
            // gate.
            if (activity.suspenseCount+activity.hastinCount == 0 && overweightCount < 1 && headsCount < 3) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("http://play.google.com/store/apps/details?id="
                                + activity.getPackageName()));
                // NO_HISTORY keeps the store screen out of the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    activity.startActivity(intent);
                    editor = activity.prefs.edit();
                    editor.putLong("overweight", activity.prefs.getLong("overweight", 0) + 1);
                    editor.apply();
                    activity.overweightCount ++;
                } catch (ActivityNotFoundException anf) {
                    activity.finish();
                }
            } else {
                // Mode "publisher" always opens the developer page; "both" alternates with stall
                // by the parity of follow plus recalled, so 3+1=4 opens the developer page and
                // 3+2=5 starts stall. Any other mode starts stall.
                if (((activity.followCount+activity.recalledCount)%2 == 0 && activity.data.jinendra.toLowerCase().equals("both")) || activity.data.jinendra.toLowerCase().equals("publisher")) {
                    // The developer id comes from the "surge" preference, the same value loaded
                    // into data.large.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/developer?id="
                                    + activity.prefs.getString("surge",null)));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException anf) {
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(petersburg.this, stall.class));
                }
            }
            // Runs after every branch, including after a catch that already called finish.
            activity.finish();
        }
    }
}
