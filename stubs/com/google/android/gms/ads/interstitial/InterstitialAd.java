package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ads SDK's interstitial: a load answers later on the main thread, and showing
 * one opens a plain dialog in place of the ad.
 */
public class InterstitialAd {
    private InterstitialAd() {
    }

    /**
     * Ignores the context, which the SDK uses to load.
     */
    public static void load(Context context, final String adUnitId, final AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adRequest == null) {
                    callback.onAdFailedToLoad(new LoadAdError("the ad request is null"));
                } else if (adUnitId == null || adUnitId.isEmpty()) {
                    callback.onAdFailedToLoad(new LoadAdError("the ad unit id is empty"));
                } else {
                    callback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    /**
     * Can be shown again and again; an SDK interstitial shows once.
     */
    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
