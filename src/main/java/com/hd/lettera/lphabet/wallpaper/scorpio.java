/*
 * Shows a full-screen, title-less page reading "Please wait, ad is loading..." for a time given by
 * the caller, then returns RESULT_OK with an empty "result" extra and closes. The wait comes from
 * the long extra "settlement", read once in onCreate. The CountDownTimer started there is what
 * ends the screen on its own, and onDestroy cancels it so it cannot fire after the activity is
 * gone.
 */
package com.hd.lettera.lphabet.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class scorpio extends Activity {

    Bundle extras;
    long delay;
    CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();
        // Without extras the delay is 0, so the timer finishes almost at once; with extras but no
        // "settlement" key, getLong also yields 0.
        if (extras == null) {
            delay = 0;
        } else {
            delay = extras.getLong("settlement");
        }

        // Window features must be requested before setContentView, which is why these steps come
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView msgtextview = new TextView(this);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutparams);
        msgtextview.setText("Please wait, ad is loading...");
        msgtextview.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        msgtextview.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams textviewparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        textviewparams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);

        layout.addView(msgtextview,textviewparams);

        this.setContentView(layout);

        // Interval equals total, so onTick does no useful work and the screen just waits
        // delay ms; 3000 closes it after about three seconds.
        countDownTimer = new CountDownTimer(delay,delay) {
            @Override
            public void onTick(long millisUntilFinished){
            }

            @Override
            public void onFinish() {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("result", "");

                scorpio.this.setResult(RESULT_OK, resultIntent);

                scorpio.this.finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy(){
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
