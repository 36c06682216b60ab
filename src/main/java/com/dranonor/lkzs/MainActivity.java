/*
 * Home screen that initializes Mobile Ads and loads a banner. Eight buttons open the htsgot player
 * with a track index, and separate handlers open the gallery, a rating page or a share chooser.
 */
package com.dranonor.lkzs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
    /**
     * One intent is reused for every btngoclick call; putExtra with the same key replaces the
     * earlier value, so only the latest index is sent.
     */
    public Intent i;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.i = new Intent(this, htsgot.class);
        // The completion listener is empty, so the banner request below does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    public void mscbtn(View view) {
    }

    /**
     * Maps btn1 to btn8 onto indexes 0 to 7. For example, btn3 gives 2, which htsgot passes to
     * loadTrack to pick its third track. An unmatched id keeps whatever extra the intent already
     * held.
     */
    public void btngoclick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                this.i.putExtra("htsg", 0);
                break;
            case R.id.btn2:
                this.i.putExtra("htsg", 1);
                break;
            case R.id.btn3:
                this.i.putExtra("htsg", 2);
                break;
            case R.id.btn4:
                this.i.putExtra("htsg", 3);
                break;
            case R.id.btn5:
                this.i.putExtra("htsg", 4);
                break;
            case R.id.btn6:
                this.i.putExtra("htsg", 5);
                break;
            case R.id.btn7:
                this.i.putExtra("htsg", 6);
                break;
            case R.id.btn8:
                this.i.putExtra("htsg", 7);
                break;
        }
        startActivity(this.i);
    }

    public void pcsbtn(View view) {
        startActivity(new Intent(this, galereyactiv.class));
    }

    public void ratebtn(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The target address comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        intent.setData(Uri.parse(getString(R.string.urltoratetxt)));
        startActivity(intent);
    }

    public void sharebtn(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetxt));
        intent.setType("text/plain");
        // A null title leaves the chooser with its default heading.
        startActivity(Intent.createChooser(intent, null));
    }
}
