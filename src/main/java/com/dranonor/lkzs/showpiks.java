/*
 * Shows one of 21 bundled pictures full-screen and lets the user step through them, set the shown
 * one as wallpaper, rate or share. onCreate starts the ads, measures the screen and shows the
 * picture whose number arrives in the "wall" extra. The next and back buttons move picIndex around
 * the cycle 1..21 and then call showPicture, which keeps the layout background and currentBitmap
 * on the same drawable. After each step showInterstitial either shows a loaded full-screen ad or
 * starts loading one, and loadInterstitial's callback fills the shared interstitialAd field.
 */
package com.dranonor.lkzs;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpaper.WallpaperClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

//////////Showing picks
public class showpiks extends AppCompatActivity {
/**
 * Its background is the picture on screen; it is looked up in onCreate, so showPicture must not
 * run before that lookup.
 */
public LinearLayout wallpaperLayout;
    public WallpaperManager wallpaperManager=null;
    /**
     * currentBitmap is replaced on every showPicture call with a fresh decode of the drawable the
     * background now uses.
     */
    public Bitmap spareBitmap,currentBitmap;
    /**
     * picIndex stays within 1..21 once navigation starts; screenWidth and screenHeight are filled
     * once in onCreate from the default display.
     */
    public int picIndex,screenWidth,screenHeight;
////////////////////Ads//////////////////////////

    public AdView adView;
    /**
     * Null while no ad is loaded and again right after one is shown, so a non-null value always
     * means an unshown, ready ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shared with loadInterstitial, which passes it to every interstitial load.
     */
    public AdRequest adRequest ;
    @Override
    public void onBackPressed() {
// The back key runs the shared exit hook first and then closes this screen.
ExitHandler.onExit();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState1) {
        super.onCreate(savedInstanceState1);
        setContentView(R.layout.activity_showpiks);



        ////////////////// for ads/////////
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner gets its own request and starts loading as soon as the layout is set.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        // This must be assigned before loadInterstitial on the next line, which reads the field
        // for its request.
        adRequest=adRequest1;
        loadInterstitial();

//////////////////////////////////

        wallpaperLayout = (LinearLayout) findViewById(R.id.WallpaperLayout);

        // Obtained for this activity's context.
        wallpaperManager = WallpaperManager.getInstance(this);
        //get screen dimensions
        Display display = getWindowManager().getDefaultDisplay();
        // getSize writes the display width and height in pixels into this point.
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;


        // The launching intent must carry an extras bundle, but "wall" may be missing from it, and
        // then picture 1 is shown; a number outside 1..21 matches no case in showPicture.
        picIndex = this.getIntent().getExtras().getInt("wall", 1);
        showPicture(picIndex);

    }




    ///////////Setwallpaper////////////////
    public void setwall(View view) {
        // Confirmation dialog; only a positive button is set, so cancelling is done by dismissing
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("تعيين خلفية");
        builder.setMessage("هل تريد تعيين صورة اللكزس هذا كخلفية  لجهازك");
        // Setting the wallpaper is delegated to WallpaperClickListener, which is handed this
        // activity.
        builder.setPositiveButton("موافق", new WallpaperClickListener(this));
        builder.show();

    }


    // shows the loaded interstitial on every fourth picture, otherwise makes sure one is loading
    public void showInterstitial(){
// Only indices 4, 8, 12, 16 and 20 can show an ad. For example, stepping from 3 to 4 with an ad
// ready shows it and clears the field, and stepping on to 5 then finds it null and starts a new
// load.
if (picIndex%4==0){
    if( interstitialAd != null ) {
        interstitialAd.show(this);
        // Clearing the field stops the same ad being shown twice and lets the next call start a
        // new load.
        interstitialAd=null;
} else {
        // No ad is ready at this index, so this turn is skipped and a load is started for a later
        // one.
        loadInterstitial();
        }
} else{if (interstitialAd==null){ loadInterstitial(); }}
    }

    public void bakpikbtn(View view) {
        // Stepping back from picture 1 gives 0, which wraps to 21, the last picture.
        picIndex--;
        if (picIndex==0){picIndex=21;}
        showPicture(picIndex);
        // The ad check runs after the index changes, so it tests the number of the picture now
        // shown.
        showInterstitial();
    }

    public void eksbtn(View view) {
        // Unlike the back key, this closes the screen without calling ExitHandler.onExit.
        finish();
    }

    public void nxtpikbtn(View view) {
       picIndex++;
        // Stepping forward from 21 gives 22, which wraps to picture 1.
        if (picIndex==22){picIndex=1;}
        showPicture(picIndex);
        showInterstitial();
    }

    public void ratebtn(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The target address comes from a string resource and is opened by whatever app handles
        // ACTION_VIEW for it.
        i.setData(Uri.parse(getString(R.string.urltoratetxt)));
        startActivity(i);
    }

    public void sharebtn(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharetxt));
        sendIntent.setType("text/plain");
        // A null title gives the system chooser its default heading.
        startActivity(Intent.createChooser(sendIntent,null));
    }

   public void loadInterstitial() {
        // The load runs asynchronously; the field is set only later, in one of the callbacks
        // below.
        InterstitialAd.load(this, getString(R.string.AdmobFull),adRequest,new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The qualified name is needed because the callback parameter has the same name as
                // the field.
                showpiks.this.interstitialAd = interstitialAd;
                Log.i("", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.d("", loadAdError.toString());
                // Here no parameter shadows the name, so this clears the activity's field.
                interstitialAd = null;
            }
        });
    }


    /**
     * The parameter hides the field of the same name, so this method reads only its argument and
     * never changes picIndex.
     */
    public void showPicture(int picIndex) {
        // Each case N uses drawable aN for both the background and the bitmap; a value with no
        // case leaves both unchanged.
        switch (picIndex) {
            case 1:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a1);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a1);
                break;

            case 2:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a2);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a2);
                break;
            case 3:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a3);
                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a3);
                break;
            case 4:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a4);
                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a4);
                break;
            case 5:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a5);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a5);

                break;
            case 6:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a6);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a6);

                break;
            case 7:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a7);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a7);

                break;
            case 8:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a8);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a8);

                break;
            case 9:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a9);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a9);

                break;
            case 10:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a10);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a10);

                break;
            case 11:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a11);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a11);

                break;
            case 12:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a12);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a12);

                break;
            case 13:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a13);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a13);

                break;
            case 14:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a14);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a14);

                break;
            case 15:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a15);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a15);

                break;
            case 16:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a16);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a16);

                break;
            case 17:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a17);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a17);

                break;
            case 18:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a18);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a18);

                break;
            case 19:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a19);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a19);

                break;
            case 20:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a20);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a20);

                break;
            // 21 is the highest case, matching the wrap limits used by nxtpikbtn and bakpikbtn.
            case 21:
                wallpaperLayout
                        .setBackgroundResource(R.drawable.a21);

                currentBitmap = BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.a21);

                break;
        }
    }
}
