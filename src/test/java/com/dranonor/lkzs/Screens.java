/*
 * Shared assertions for the screen tests, built on Robolectric shadows. Clicks go through
 * performClick on a view found by id, started activities are read back from the activity's shadow,
 * and the main looper is idled by hand. That idling lets the answers InterstitialAd.load posts
 * there run. getNextStartedActivity removes the intent it returns, so each helper consumes one
 * started activity and several can run in turn.
 */
package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.function.Supplier;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the screens' tests share: clicks through the layout, the screens they open, a shown
 * interstitial and the rate and share buttons.
 */
final class Screens {
    static void click(Activity activity, int id) {
        // An id missing from the layout gives null here and so a NullPointerException, not an
        // assertion failure.
        activity.findViewById(id).performClick();
    }

    /** Runs what the main thread has queued, such as the ads' answers. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the intent so callers can check its extras, such as "wall" or "htsg".
     */
    static Intent assertOpens(Activity activity, int id, Class<? extends Activity> screen) {
        click(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The ads stand-in shows an interstitial as a dialog; the screen drops the one it showed. */
    static void assertInterstitialShown(Supplier<InterstitialAd> stored) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(stored.get());
    }

    /** A load started with none ready answers on the main thread, and the screen keeps it. */
    static void assertInterstitialLoaded(Supplier<InterstitialAd> stored) {
        // Without this idle the posted answer has not arrived and the stored ad is still null.
        idle();
        assertNotNull(stored.get());
    }

    static void assertRate(Activity activity) {
        click(activity, R.id.ratebtn);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(activity.getString(R.string.urltoratetxt), rate.getDataString());
    }

    static void assertShare(Activity activity) {
        click(activity, R.id.sharebtn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT; it is unpacked to check action,
        // type and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.sharetxt), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
