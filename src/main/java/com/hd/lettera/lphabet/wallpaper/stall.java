/*
 * Builds its whole screen in code with no layout resource: a vertical LinearLayout holding a 20sp
 * text and a button. onCreate reads the publisher once into a field, from the private preferences
 * file named by R.string.madanapal. The click listener reads that same field when pressed, so the
 * text and the link always name the same publisher. If no app can open the link, the activity
 * finishes instead of letting the exception end the app.
 */
package com.hd.lettera.lphabet.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The in-app counterpart of the publisher's store page that petersburg opens otherwise: it names the
 * publisher from "surge" and its button opens that same developer page.
 */
public class stall extends Activity {

    String publisher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no "surge" value this is null, and string concatenation then shows "More wallpapers
        // from null" and links to id=null.
        publisher = getSharedPreferences(getString(R.string.madanapal), MODE_PRIVATE).getString("surge", null);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView publisherTextView = new TextView(this);
        publisherTextView.setText("More wallpapers from " + publisher);
        publisherTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        layout.addView(publisherTextView);

        Button moreButton = new Button(this);
        moreButton.setText("More apps");
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=" + publisher));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anf) {
                    finish();
                }
            }
        });
        layout.addView(moreButton);

        setContentView(layout);
    }
}
