/*
 * Robolectric tests for the home screen MainActivity: its launch through the manifest, a track
 * button opening htsgot on its track, the pictures button opening the gallery, and the shared rate
 * and share checks.
 */
package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test method, so each test gets a freshly set-up activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /** Starts the manifest's launcher activity, as the device's launcher does. */
    @Test
    public void launcherStartsHomeScreenWithBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, not MainActivity.class, so pointing
        // the launcher at another activity fails the cast below.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity home = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        assertNotNull(home.findViewById(R.id.btn8));
        assertNotNull(home.getSupportActionBar());
        assertEquals("Ad", home.adView.getText().toString());
    }

    @Test
    public void trackButtonOpensPlayerOnItsTrack() {
        Intent intent = Screens.assertOpens(activity, R.id.btn3, htsgot.class);
        // btn3 sends track index 2: the extra counts from zero.
        assertEquals(2, intent.getIntExtra("htsg", -1));
    }

    @Test
    public void picturesButtonOpensGallery() {
        Screens.assertOpens(activity, R.id.pcsbtn, galereyactiv.class);
    }

    @Test
    public void rateButtonViewsStorePage() {
        Screens.assertRate(activity);
    }

    @Test
    public void shareButtonOpensChooser() {
        Screens.assertShare(activity);
    }
}
