/*
 * Robolectric tests for the showpiks viewer, opened with a "wall" extra naming pictures 1 to 21.
 * They cover the picture shown and its wrap-around and the interstitial when moving to picture 4.
 * They also cover setting the wallpaper through the confirm dialog and the close, back, rate and
 * share buttons.
 */
package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowpiksTest {
    /**
     * Each start idles the main looper so the interstitial load the screen posted has answered.
     */
    private static showpiks start(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), showpiks.class).putExtras(extras);
        showpiks activity = Robolectric.buildActivity(showpiks.class, intent).setup().get();
        Screens.idle();
        return activity;
    }

    private static showpiks start(int wall) {
        Bundle extras = new Bundle();
        extras.putInt("wall", wall);
        return start(extras);
    }

    /** Each placeholder picture is one colour of its own, so a pixel tells which one is shown. */
    private static void assertShows(showpiks activity, int drawable) {
        int expected = BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(0, 0);
        // Checks the layout background and currentBitmap both, so the screen must keep the two in
        // step.
        Bitmap background = ((BitmapDrawable) activity.wallpaperLayout.getBackground()).getBitmap();
        assertEquals(expected, background.getPixel(0, 0));
        assertEquals(expected, activity.currentBitmap.getPixel(0, 0));
    }

    @Test
    public void showsChosenPictureAndWrapsBothWays() {
        showpiks activity = start(21);
        assertShows(activity, R.drawable.a21);
        // Next from 21 wraps to 1 and back from 1 wraps to 21, so 21 is the last picture.
        Screens.click(activity, R.id.nxtpikbtn);
        assertEquals(1, activity.picIndex);
        assertShows(activity, R.drawable.a1);
        Screens.click(activity, R.id.bakpikbtn);
        assertEquals(21, activity.picIndex);
        assertShows(activity, R.drawable.a21);
        // With no "wall" extra the viewer opens on picture 1.
        assertShows(start(new Bundle()), R.drawable.a1);
    }

    @Test
    public void everyFourthPictureShowsReadyInterstitialOthersKeepOneLoading() {
        showpiks activity = start(3);
        assertNotNull(activity.interstitialAd);
        // Moving from 3 to 4 shows the ad loaded at start and drops it; moving on to 5 finds none
        // and starts a load.
        Screens.click(activity, R.id.nxtpikbtn);
        Screens.assertInterstitialShown(() -> activity.interstitialAd);
        Screens.click(activity, R.id.nxtpikbtn);
        Screens.assertInterstitialLoaded(() -> activity.interstitialAd);
    }

    @Test
    public void confirmingDialogSetsScaledWallpaper() {
        showpiks activity = start(5);
        Screens.click(activity, R.id.setwall);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets anything the confirm posted run before the wallpaper is read.
        Screens.idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper must have the screen's exact width and height, so the picture was scaled
        // to the screen before being set.
        assertEquals(activity.screenWidth, wallpaper.getWidth());
        assertEquals(activity.screenHeight, wallpaper.getHeight());
        // A one-colour picture keeps its colour when scaled, so the corner pixel must match
        // currentBitmap's.
        assertEquals(activity.currentBitmap.getPixel(0, 0), wallpaper.getPixel(0, 0));
        // The toast is compared with a literal, so a change to the screen's message must be made
        // here too.
        assertEquals("تم تعيين الخلفية", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeAndBackFinishViewerAndRateShareWork() {
        showpiks activity = start(1);
        Screens.click(activity, R.id.eksbtn);
        assertTrue(activity.isFinishing());
        activity = start(1);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Screens.assertRate(activity);
        Screens.assertShare(activity);
    }
}
