/*
 * Requests one interstitial ad for the given unit id and shows it over the held activity as soon
 * as it loads; a failed load only reaches the superclass callback.
 */
package com.galritro.team.vk_achives.utils.AdMob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdMobLoader
{
    private final int delay_reload = 10;
    private final String ad_unit_id;
    private final Activity activity;
    public AdMobLoader(Activity activity, String ad_unit_id)
    {
        this.ad_unit_id = ad_unit_id;
        this.activity = activity;
    }
    /**
     * Each call sends a fresh request with a default AdRequest, and nothing keeps the loaded ad,
     * so each successful call leads to its own show.
     */
    public void load()
    {
       InterstitialAd.load(activity, ad_unit_id,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        super.onAdLoaded(interstitialAd);
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError)
                    {
                        // No retry happens on failure, so the user simply sees no ad.
                        super.onAdFailedToLoad(loadAdError);
                    }
                });
    }
}
