/*
 * Receives the outcome of an asynchronous interstitial ad load for the galereyactiv screen and
 * stores the loaded ad in that activity's interstitialAd field, which the activity checks for null
 * before showing.
 */
package app.wallpaper;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.dranonor.lkzs.galereyactiv;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final galereyactiv activity;

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        Log.i("", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("", loadAdError.toString());
        // Clearing the field makes the activity's next check request a fresh load.
        activity.interstitialAd = null;

    }

    public InterstitialLoadCallback(galereyactiv activity) {
        this.activity = activity;
    }
}
