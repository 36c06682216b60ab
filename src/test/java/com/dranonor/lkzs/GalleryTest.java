/*
 * Robolectric tests for the galereyactiv picture grid: a thumbnail opening showpiks on its
 * picture, an interstitial on every fifth click, and the buttons that close the screen or open
 * rate and share.
 */
package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.wallpaper.InterstitialLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private galereyactiv activity;

    @Before
    public void startGallery() {
        // clickCount is static and outlives each activity, so it is reset to keep every test
        // counting clicks from zero.
        galereyactiv.clickCount = 0;
        activity = Robolectric.setupActivity(galereyactiv.class);
        // Runs the interstitial load the screen posted while starting, so interstitialAd is set
        // before the tests read it.
        Screens.idle();
    }

    private void clickThumbnail(int times) {
        for (int n = 0; n < times; n++) {
            Screens.click(activity, R.id.q2);
        }
    }

    @Test
    public void thumbnailOpensViewerOnItsPicture() {
        Intent intent = Screens.assertOpens(activity, R.id.q7, showpiks.class);
        // Thumbnail q7 passes 7 as "wall", and that click is counted as the first.
        assertEquals(7, intent.getIntExtra("wall", -1));
        assertEquals(1, galereyactiv.clickCount);
    }

    @Test
    public void everyFifthClickShowsStoredInterstitialOrLoadsOne() {
        assertNotNull(activity.interstitialAd);
        clickThumbnail(4);
        assertNull(ShadowDialog.getLatestDialog());
        // Clicks one to four show nothing; the fifth shows the stored ad and drops it, so the
        // tenth finds none and starts a load.
        clickThumbnail(1);
        Screens.assertInterstitialShown(() -> activity.interstitialAd);
        clickThumbnail(5);
        Screens.assertInterstitialLoaded(() -> activity.interstitialAd);
        // A failed load (here: an empty unit id) leaves no interstitial stored.
        InterstitialAd.load(activity, "", activity.adRequest, new InterstitialLoadCallback(activity));
        Screens.idle();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void musicButtonAndBackCloseGalleryAndRateShareWork() {
        Screens.click(activity, R.id.mscbtn);
        assertTrue(activity.isFinishing());
        // The first screen is already finishing, so back is tried on a fresh one.
        galereyactiv other = Robolectric.setupActivity(galereyactiv.class);
        other.onBackPressed();
        assertTrue(other.isFinishing());
        Screens.assertRate(activity);
        Screens.assertShare(activity);
    }
}
