// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves. Ads
// are not rebuilt: load() always answers, on the main thread, that no ad is available, so no
// InterstitialAd is ever handed out and show() does nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd
{
    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private InterstitialAd()
    {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback callback)
    {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad config.", ERROR_DOMAIN)));
    }

    public void show(Activity activity)
    {
    }
}
