/*
 * Plays one of eight bundled audio tracks, chosen by the htsg extra. loadTrack creates the
 * MediaPlayer and labels the track button; setupPlayer then configures looping, volume and the
 * position bar, and it must come second because it uses the new player. A background thread polls
 * the position each second and hands it to progressHandler on the main thread; it shares
 * mediaPlayer under the activity's monitor with onDestroy and the track changes. Pausing, and
 * landing on certain tracks, show an interstitial when one is loaded and otherwise request one.
 */
package com.dranonor.lkzs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class htsgot extends AppCompatActivity {

    public AdView adView;
    /**
     * Reused by every loadInterstitial call.
     */
    public AdRequest adRequest;

    public Button playButton;
    public SeekBar positionBar;
    public SeekBar volumeBar;


    /**
     * Null whenever no ad is ready; loadInterstitial's callback sets it and each show clears it.
     */
    public InterstitialAd interstitialAd;


    public TextView elapsedLabel;
    public TextView remainingLabel;

    public Button trackButton;

    /**
     * Replaced by loadTrack on every track change and read by the polling thread; setting it to
     * null in onDestroy ends that thread.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Track length in milliseconds, read in setupPlayer and used for the remaining-time label.
     */
    public int duration;
    /**
     * Kept in the range 0 to 7 by the next and back buttons.
     */
    public int trackIndex; // current track index

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htsgot);
        elapsedLabel = (TextView) findViewById(R.id.elapsedTimeLabel);
        remainingLabel = (TextView) findViewById(R.id.remainingTimeLabel);
        positionBar = (SeekBar) findViewById(R.id.positionBar);
        trackButton = (Button) findViewById(R.id.mdah);
        positionBar = (SeekBar) findViewById(R.id.positionBar);
        volumeBar = (SeekBar) findViewById(R.id.volumeBar);
        volumeBar = (SeekBar) findViewById(R.id.volumeBar);
        Bundle extras = getIntent().getExtras();
        // Index 1 is used when the extra is absent.
        trackIndex = extras.getInt("htsg", 1);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        this.adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        this.adView.loadAd(adRequest);

        loadInterstitial();
        // Must run after trackButton is found and before setupPlayer, which dereferences the
        // player created here.
        loadTrack(trackIndex);

        playButton = (Button) findViewById(R.id.playBtn);

        setupPlayer();

        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // MediaPlayer volume is a 0.0 to 1.0 scale, so progress 50 becomes 0.5 on both
                // channels.
                float volumeInPercent = ((float) progress / 100);
                mediaPlayer.setVolume(volumeInPercent, volumeInPercent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Polls the position once a second and posts it to progressHandler, which updates the
        // views on the main thread. The loop ends when onDestroy clears mediaPlayer, and interrupts
        // are swallowed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This unlocked check only skips work; the locked check below is what keeps a
                // cleared player from being read.
                while (mediaPlayer != null) {
                    try {
                        Message msg = new Message();
                        // The position in milliseconds is carried in msg.what. The lock keeps the
                        // player from being released or cleared while it is read.
                        synchronized (htsgot.this) {
                            if (mediaPlayer == null) break;
                            msg.what = mediaPlayer.getCurrentPosition();
                        }
                        progressHandler.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }).start();
    }


    public void playBtnClick(View view) {
        // setupPlayer seeks to 0 before starting, so pressing play after a pause at 1:30 restarts
        // the track from 0:00.
        if (!mediaPlayer.isPlaying()) {
            setupPlayer();
            mediaPlayer.start();
            playButton.setBackgroundResource(R.drawable.stop);


        } else {
            mediaPlayer.pause();
            playButton.setBackgroundResource(R.drawable.play);

            // Every pause either shows the ready ad once or starts a load for a later pause.
            if ( interstitialAd != null ) {
                interstitialAd.show(this);
                interstitialAd = null;
            } else {

                loadInterstitial();
            }

        }
    }

    /**
     * Same handling as InterstitialLoadCallback, but it writes into this activity. The result
     * arrives asynchronously, so interstitialAd stays null until onAdLoaded runs.
     */
    public void loadInterstitial() {

        InterstitialAd.load(this
                , getString(R.string.AdmobFull)
                , adRequest
                , new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                htsgot.this.interstitialAd = interstitialAd;
                Log.i("", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("", loadAdError.toString());
                htsgot.this.interstitialAd = null;
            }
        });

    }
    @Override
    public void onBackPressed() {
        ExitHandler.onExit();
        // Only stops playback; the player is released in onDestroy.
        mediaPlayer.stop();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing and clearing under the lock means the polling thread either finishes its read
        // first or sees null and exits.
        synchronized (this) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // Shows a loaded interstitial on every fourth track, otherwise keeps one loading.
    public void showInterstitialOnTrackChange() {
        // Only indexes 0 and 4 match, so stepping from 3 to 4 or from 1 to 0 can show the ad;
        // other tracks only make sure a load is pending.
        if (trackIndex % 4 ==0) {

            if ( interstitialAd != null ) {
                interstitialAd.show(this);
                interstitialAd = null;
            } else {

                loadInterstitial();
            }


        } else if(interstitialAd==null) loadInterstitial();
    }

    public void backbtnfc(View view) {
        // The old player is stopped here, and released once loadTrack has replaced the reference.
        MediaPlayer oldPlayer = mediaPlayer;
        mediaPlayer.stop();
        playButton.setBackgroundResource(R.drawable.play);


        trackIndex--;
        // Stepping back from 0 gives -1, which wraps to the last track, 7.
        if (trackIndex < 0) trackIndex = 7;

        loadTrack(trackIndex);
        synchronized (this) {
            oldPlayer.release();
        }
        setupPlayer();
        showInterstitialOnTrackChange();

    }

    /**
     * Mirror of backbtnfc that steps forward. The new track is prepared but not started, which is
     * why the play icon is restored.
     */
    public void nextbtnfc(View view) {
        MediaPlayer oldPlayer = mediaPlayer;
        mediaPlayer.stop();
        playButton.setBackgroundResource(R.drawable.play);

        trackIndex++;
        // Stepping past 7 wraps to 0.
        if (trackIndex > 7) trackIndex = 0;

        loadTrack(trackIndex);
        synchronized (this) {
            oldPlayer.release();
        }
        setupPlayer();
        showInterstitialOnTrackChange();

    }

    /**
     * The parameter shadows the field. An index outside 0 to 7 matches no case and leaves both the
     * player and the label unchanged.
     */
    public void loadTrack(int trackIndex) {
        switch (trackIndex) {
            case 0:
                trackButton.setText(getString(R.string.s1));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k1);
                break;
            case 1:
                trackButton.setText(getString(R.string.s2));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k2);
                break;
            case 2:
                trackButton.setText(getString(R.string.s3));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k3);
                break;
            case 3:
                trackButton.setText(getString(R.string.s4));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k4);
                break;
            case 4:
                trackButton.setText(getString(R.string.s5));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k5);
                break;
            case 5:
                trackButton.setText(getString(R.string.s6));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k6);
                break;
            case 6:
                trackButton.setText(getString(R.string.s7));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k7);
                break;
            case 7:
                trackButton.setText(getString(R.string.s8));
                mediaPlayer = MediaPlayer.create(htsgot.this, R.raw.k8);
                break;
        }
    }
    /**
     * Both homeBttn and mscbtn stop playback and leave the screen; release happens in onDestroy.
     */
    public void homeBttn (View view){
        mediaPlayer.stop();
        finish();
    }
    public void mscbtn(View view) {
        mediaPlayer.stop();
        finish();
    }

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The poller stores the position in milliseconds in what.
            int currentPosition = msg.what;

            positionBar.setProgress(currentPosition);


            String elapsedTime = formatTime(currentPosition);
            elapsedLabel.setText(elapsedTime);


            // For a duration of 200000 and a position of 75000, this formats 125000 as 2:05.
            String remainingTime = formatTime(duration - currentPosition);
            remainingLabel.setText("- " + remainingTime);
        }
    };

    public void setupPlayer() {
        // Looping makes the track repeat instead of ending.
        mediaPlayer.setLooping(true);
        mediaPlayer.seekTo(0);
        mediaPlayer.setVolume(0.5f, 0.5f);

        duration = mediaPlayer.getDuration();
        positionBar.setMax(duration);
        // Re-registered on each setup; it reads the mediaPlayer field, so it acts on the current
        // player.
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the poller's setProgress calls arrive with fromUser false
                // and so do not seek back.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                    positionBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * 75000 gives 75 seconds, that is 1 minute and 15 seconds, shown as 1:15. Seconds below 10 get
     * a leading zero, so 65000 gives 1:05, while minutes are not padded.
     */
    public String formatTime(int millis) {
        String output = "";
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        seconds = seconds % 60;

        if (seconds < 10) output = minutes + ":0" + seconds;
        else output = minutes + ":" + seconds;
        return output;
    }

    public void ratebtn(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.urltoratetxt)));
        // Opens the address from the rating string resource with ACTION_VIEW.
        startActivity(intent);
    }

    public void sharebtn(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetxt));
        sendIntent.setType("text/plain");
        // Offers the share text through the system chooser with its default title.
        startActivity(Intent.createChooser(sendIntent, null));
    }

    public void pcsbtn(View view) {
        // Opens galereyactiv while this screen stays in the back stack.
        startActivity(new Intent(this, galereyactiv.class));
    }
}
