/*
 * Gallery screen with a banner and an interstitial that is preloaded on creation through
 * InterstitialLoadCallback, which writes the result back into interstitialAd. Each tile tap puts a
 * wall number from 1 to 21 into a reused intent and starts showpiks. On every fifth tap, the
 * static clickCount decides whether to show the waiting ad or request a new one.
 */
package com.dranonor.lkzs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class galereyactiv extends AppCompatActivity  {

        /**
         * Null whenever no ad is ready; it is set asynchronously by InterstitialLoadCallback and
         * cleared here after showing.
         */
        public InterstitialAd interstitialAd;

        public Intent i;

        public AdView adView;

        /**
         * Kept so the reload in gotowall can reuse the same request.
         */
        public AdRequest adRequest;
        /**
         * Static, so the count is shared by all instances and survives this activity being
         * finished and reopened within the same process.
         */
        public static int clickCount;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_galereyactiv);

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {
                }
            });

            this.adView = (AdView) findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            this.adView.loadAd(adRequest);

            // The load finishes later; until then interstitialAd stays null.
            InterstitialAd.load ( this
                    , getString( R.string.AdmobFull)
                    , adRequest
                    , new InterstitialLoadCallback( this) );
            // Built once and reused by gotowall, so the wall extra is overwritten on each tap.
            i = new Intent(this, showpiks.class);
        }



        public void mscbtn(View view){
            finish();
        }

        public void ratebtn(View view)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString( R.string.urltoratetxt )));
            startActivity(intent);
        }

        public void sharebtn(View view)
        {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString( R.string.sharetxt ));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, null));
        }
        /**
         * Does nothing on this screen.
         */
        public void pcsbtn(View view){

        }
        @Override
        public void onBackPressed() {
           ExitHandler.onExit();
            finish();
        }

    public void gotowall(View view){
            // Counted before the check below, so the fifth, tenth and fifteenth taps reach the ad
            // logic.
            clickCount++;
            // An id outside q1 to q21 leaves the previous wall extra in place.
            switch (view.getId()){
                case R.id.q21:
                    i.putExtra("wall",21);
                    break;
                case R.id.q20:
                    i.putExtra("wall",20);
                    break;
                case R.id.q19:
                    i.putExtra("wall",19);
                    break;
                case R.id.q18:
                    i.putExtra("wall",18);
                    break;
                case R.id.q17:
                    i.putExtra("wall",17);
                    break;
                case R.id.q16:
                    i.putExtra("wall",16);
                    break;
                case R.id.q15:
                    i.putExtra("wall",15);
                    break;
                case R.id.q14:
                    i.putExtra("wall",14);
                    break;
                case R.id.q13:
                    i.putExtra("wall",13);
                    break;
                case R.id.q12:
                    i.putExtra("wall",12);
                    break;
                case R.id.q11:
                    i.putExtra("wall",11);
                    break;
                case R.id.q10:
                    i.putExtra("wall",10);
                    break;
                case R.id.q9:
                    i.putExtra("wall",9);
                    break;
                case R.id.q8:
                    i.putExtra("wall",8);
                    break;
                case R.id.q7:
                    i.putExtra("wall",7);
                    break;
                case R.id.q6:
                    i.putExtra("wall",6);
                    break;
                case R.id.q5:
                    i.putExtra("wall",5);
                    break;
                case R.id.q4:
                    i.putExtra("wall",4);
                    break;
                case R.id.q3:
                    i.putExtra("wall",3);
                    break;
                case R.id.q2:
                    i.putExtra("wall",2);
                    break;
                case R.id.q1:
                    i.putExtra("wall",1);
                    break;
            }
            startActivity(i);



            if (clickCount % 5 == 0) {

            // The ad is shown once and dropped, and no reload follows a show. Starting from a
            // ready ad, it shows on tap 5; tap 10 only requests a new one; tap 15 shows it if that
            // load has finished.
            if ( interstitialAd != null ) {
                interstitialAd.show(this);
                interstitialAd = null;
            } else {

                InterstitialAd.load( this
                        , getString( R.string.AdmobFull )
                        , adRequest
                        , new InterstitialLoadCallback( this ) );
            }
            }

        }



    }
