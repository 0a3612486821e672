/*
 * Wraps the mobile ads library for a screen. loadBanner sends a fresh request to the given AdView,
 * and loadInterstitial requests one interstitial and stores it when it arrives. showInterstitial
 * shows the stored ad on the construction context and then drops it. Loading finishes later
 * through the callback, so a show before onAdLoaded finds nothing and does nothing. After a show,
 * another load is needed before the next ad.
 */
package common.ads.helper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the banner of a screen and one interstitial at a time. The interstitial is shown only
 * when one has loaded, on the activity this manager was made for.
 */
public class AdManager {

    private static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private final Context context;
    private InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    public void loadBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInterstitial(Context context) {
        InterstitialAd.load(context, INTERSTITIAL_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad stored, so a later show does nothing.
                        interstitialAd = null;
                    }
                });
    }

    public void showInterstitial(Context context) {
        if (interstitialAd != null && this.context instanceof Activity) {
            interstitialAd.show((Activity) this.context);
            interstitialAd = null;
        }
    }
}
