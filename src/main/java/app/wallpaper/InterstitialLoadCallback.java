package app.wallpaper;

import android.util.Log;

import c.b.b.a.a.b0.b_2;
import c.b.b.a.a.k;

import com.dranonor.lkzs.galereyactiv;

/**
 * Keeps the gallery's interstitial current: it is stored on load and cleared on failure, so the
 * next trigger requests a new one.
 */
public class InterstitialLoadCallback extends b_2 {
    public final galereyactiv activity;

    @Override
    public void b(Object o) {
        c.b.b.a.a.b0.a_2 interstitialAd = (c.b.b.a.a.b0.a_2) o;
        activity.interstitialAd = interstitialAd;
        Log.i("", "onAdLoaded");
    }

    @Override
    public void a(k loadAdError) {
        Log.d("", loadAdError.toString());
        activity.interstitialAd = null;

    }

    public InterstitialLoadCallback(galereyactiv galereyactiv) {
        this.activity = galereyactiv;
    }
}
