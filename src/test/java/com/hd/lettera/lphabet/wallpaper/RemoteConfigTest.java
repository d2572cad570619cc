/*
 * Tests how the gallery's launch exchanges settings with the stub database node "VCwallpapers".
 * With Play services present, a stored RemoteConfig is copied into the preferences, and with
 * nothing stored the defaults are published there. Without Play services the node is neither read
 * nor written. Each test first empties the node, so a value set by one test is not read by the
 * next.
 */
package com.hd.lettera.lphabet.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    DatabaseReference node = FirebaseDatabase.getInstance().getReference("VCwallpapers");

    @Before
    public void clearNode() {
        node.setValue(null);
    }

    /**
     * An installed com.google.android.gms package is what makes the stub GoogleApiAvailability
     * answer SUCCESS.
     */
    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static SharedPreferences launch() {
        return Robolectric.buildActivity(trevor.class).setup().get().prefs;
    }

    /**
     * This works only because the stub calls onDataChange before addListenerForSingleValueEvent
     * returns; an empty node gives null.
     */
    RemoteConfig stored() {
        RemoteConfig[] value = new RemoteConfig[1];
        node.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(RemoteConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    static RemoteConfig config(long mentioned) {
        RemoteConfig config = new RemoteConfig();
        config.motorcycle = "facebook";
        config.vent = "remote-unit";
        config.mentioned = mentioned;
        config.addressed = 7;
        config.gameplay = 9;
        config.subash = 4;
        config.gavin = 2;
        config.mutually = "RATE";
        config.jinendra = "publisher";
        config.large = "RemotePublisher";
        config.singaravelan = "10,20";
        return config;
    }

    @Test
    public void aStoredConfigurationReplacesTheDefaultsAndItsRollMayClearTheAdCaps() {
        installPlayServices();
        node.setValue(config(100));
        SharedPreferences prefs = launch();
        // Each field lands under its own key: motorcycle in "cliffs", vent in "victor", mentioned
        // in "fraternity", addressed in "chimney", gameplay in "wives", subash in "diggs", gavin
        // in "jacking", mutually in "breed", jinendra in "bordeaux", large in "surge" and
        // singaravelan in "bloomfield".
        assertEquals("facebook", prefs.getString("cliffs", null));
        assertEquals("remote-unit", prefs.getString("victor", null));
        assertEquals(100, prefs.getLong("fraternity", 0));
        assertEquals(7, prefs.getLong("chimney", 0));
        assertEquals(9, prefs.getLong("wives", 0));
        assertEquals(4, prefs.getLong("diggs", 0));
        assertEquals(2, prefs.getLong("jacking", 0));
        assertEquals("RATE", prefs.getString("breed", null));
        assertEquals("publisher", prefs.getString("bordeaux", null));
        assertEquals("RemotePublisher", prefs.getString("surge", null));
        assertEquals("10,20", prefs.getString("bloomfield", null));

        // With mentioned 0 instead of 100, "chimney" and "diggs" are stored as 0 rather than 7 and
        // 4; the -1 default shows the keys were written, not absent.
        node.setValue(config(0));
        prefs = launch();
        assertEquals(0, prefs.getLong("chimney", -1));
        assertEquals(0, prefs.getLong("diggs", -1));
    }

    @Test
    public void withNothingStoredTheDefaultsArePublishedAndTheNextLaunchReadsThem() {
        installPlayServices();
        // "budgetary" is 0 on the launch that publishes the defaults and 1 on the next launch,
        // which finds them stored.
        assertEquals(0, launch().getLong("budgetary", 0));
        RemoteConfig published = stored();
        assertEquals("admob", published.motorcycle);
        assertEquals("wallpaper-interstitial", published.vent);
        assertEquals(2, published.addressed);
        assertEquals("0,3000", published.singaravelan);

        assertEquals(1, launch().getLong("budgetary", 0));
    }

    @Test
    public void withoutPlayServicesNothingIsReadOrWrittenAndTheDefaultsStay() {
        node.setValue(config(0));
        SharedPreferences prefs = launch();
        // The stored config(0) is ignored: the defaults admob, 2 and 2 stay.
        assertEquals("admob", prefs.getString("cliffs", null));
        assertEquals(2, prefs.getLong("chimney", 0));
        assertEquals(2, prefs.getLong("diggs", 0));

        // Nothing is published either: after a launch on the emptied node, it still reads null.
        node.setValue(null);
        launch();
        assertNull(stored());
    }
}
