/*
 * Robolectric tests for the htsgot music player, which is opened with an "htsg" extra naming one
 * of eight raw tracks. Before each test every track is registered with ShadowMediaPlayer under a
 * resource URI built from the package name and its id. Each therefore has a known duration for the
 * position bar and labels. Tests cover track choice and wrap-around, play, pause and skip with
 * their interstitials, seeking, volume, the labels and the ways the screen closes.
 */
package com.dranonor.lkzs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HtsgotTest {
    private static final int[] TRACKS = {R.raw.k1, R.raw.k2, R.raw.k3, R.raw.k4, R.raw.k5, R.raw.k6, R.raw.k7, R.raw.k8};

    /** Stands in for the device's decoder: track n (0..7) lasts 100 s + n s. */
    @Before
    public void registerTracks() {
        for (int n = 0; n < TRACKS.length; n++) {
            // Duration is 100000 + n * 1000 ms: track 2 gets 102000, the position bar maximum
            // checked in opensOnChosenTrack.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + TRACKS[n]),
                    new ShadowMediaPlayer.MediaInfo(100000 + n * 1000, 0));
        }
    }

    /**
     * setup() creates, starts and resumes the screen; the idle then lets the interstitial load it
     * posted answer before the test looks.
     */
    private static ActivityController<htsgot> controller(int track) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), htsgot.class).putExtra("htsg", track);
        ActivityController<htsgot> controller = Robolectric.buildActivity(htsgot.class, intent).setup();
        Screens.idle();
        return controller;
    }

    private static htsgot start(int track) {
        return controller(track).get();
    }

    /**
     * Checks both the button label and the shadow player's raw resource, so a right label on a
     * wrong player fails.
     */
    private static void assertTrack(htsgot activity, int track, int name) {
        assertEquals(activity.getString(name), activity.trackButton.getText().toString());
        assertEquals(TRACKS[track], shadowOf(activity.mediaPlayer).getSourceResId());
    }

    private static int backgroundOf(htsgot activity) {
        return shadowOf(activity.playButton.getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensOnChosenTrack() {
        htsgot activity = start(2);
        assertTrack(activity, 2, R.string.s3);
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(0.5f, shadowOf(activity.mediaPlayer).getLeftVolume(), 0f);
        // 102000 is track 2's registered length, so the bar spans the whole track in milliseconds.
        assertEquals(102000, activity.positionBar.getMax());
        // AdView sets its text to "Ad" only in loadAd, so this proves the screen loaded the
        // banner.
        assertEquals("Ad", activity.adView.getText().toString());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void playShowsStopAndPauseShowsPlayAndInterstitial() {
        htsgot activity = start(1);
        Screens.click(activity, R.id.playBtn);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.stop, backgroundOf(activity));
        Screens.click(activity, R.id.playBtn);
        assertEquals(State.PAUSED, shadowOf(activity.mediaPlayer).getState());
        assertEquals(R.drawable.play, backgroundOf(activity));
        Screens.assertInterstitialShown(() -> activity.interstitialAd);
        // With none ready, the next pause starts a load.
        Screens.click(activity, R.id.playBtn);
        Screens.click(activity, R.id.playBtn);
        Screens.assertInterstitialLoaded(() -> activity.interstitialAd);
    }

    @Test
    public void nextAndBackWrapAroundTheEightTracks() {
        htsgot activity = start(7);
        ShadowMediaPlayer last = shadowOf(activity.mediaPlayer);
        // Next from track 7 wraps to 0: the old player is released and a new one plays track 0.
        Screens.click(activity, R.id.nextbtnfc);
        assertEquals(State.END, last.getState());
        assertTrack(activity, 0, R.string.s1);
        // The first skip uses the ad loaded at start; the skip back then finds none and starts a
        // load.
        Screens.assertInterstitialShown(() -> activity.interstitialAd);
        Screens.click(activity, R.id.backbtnfc);
        assertTrack(activity, 7, R.string.s8);
        // 107000 = 100000 + 7 * 1000, track 7's registered length.
        assertEquals(107000, activity.positionBar.getMax());
        Screens.assertInterstitialLoaded(() -> activity.interstitialAd);
    }

    @Test
    public void dragSeeksAndVolumeBarSetsVolume() {
        htsgot activity = start(0);
        // Calls the listener as a drag by the user would (fromUser true), asking for 30000 ms.
        shadowOf(activity.positionBar).getOnSeekBarChangeListener()
                .onProgressChanged(activity.positionBar, 30000, true);
        Screens.idle();
        assertEquals(30000, activity.mediaPlayer.getCurrentPosition());
        activity.volumeBar.setProgress(30);
        // Volume progress 30 must reach the player as 0.3; the tolerance allows for float
        // rounding.
        assertEquals(0.3f, shadowOf(activity.mediaPlayer).getLeftVolume(), 1e-6f);
    }

    @Test
    public void progressLabelsShowElapsedAndRemaining() throws InterruptedException {
        htsgot activity = start(2);
        // A background thread fills the labels through progressHandler, so the test waits up to
        // 100 rounds of 20 ms, idling each round.
        for (int n = 0; n < 100 && activity.elapsedLabel.length() == 0; n++) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertEquals("0:00", activity.elapsedLabel.getText().toString());
        // Remaining is duration minus elapsed: 102000 - 0 ms shows as 1:42 after a "- " prefix.
        assertEquals("- 1:42", activity.remainingLabel.getText().toString());
        Message message = new Message();
        // The handler takes the position in ms from message.what: 65000 gives 1:05, and 102000 -
        // 65000 = 37000 gives - 0:37.
        message.what = 65000;
        activity.progressHandler.handleMessage(message);
        assertEquals("1:05", activity.elapsedLabel.getText().toString());
        assertEquals("- 0:37", activity.remainingLabel.getText().toString());
        // Minutes are not carried into hours: 3600000 ms shows as 60:00.
        assertEquals("60:00", activity.formatTime(3600000));
    }

    @Test
    public void homeMusicAndBackStopPlayerAndClose() {
        ActivityController<htsgot> controller = controller(0);
        htsgot activity = controller.get();
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        Screens.click(activity, R.id.homeBttn);
        assertEquals(State.STOPPED, player.getState());
        assertTrue(activity.isFinishing());
        // Closing frees the player and clears it, which ends the progress thread's loop.
        controller.destroy();
        assertEquals(State.END, player.getState());
        assertNull(activity.mediaPlayer);
        activity = start(0);
        Screens.click(activity, R.id.mscbtn);
        assertEquals(State.STOPPED, shadowOf(activity.mediaPlayer).getState());
        assertTrue(activity.isFinishing());
        activity = start(0);
        activity.onBackPressed();
        assertEquals(State.STOPPED, shadowOf(activity.mediaPlayer).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateSharePicturesButtonsWork() {
        htsgot activity = start(0);
        Screens.assertRate(activity);
        Screens.assertShare(activity);
        Screens.assertOpens(activity, R.id.pcsbtn, galereyactiv.class);
    }
}
