// Stand-in for Google Mobile Ads' InterstitialAd: there is no ad network here, so an ad never
// loads and there is nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void loadAd(AdRequest adRequest)
    {
    }

    public boolean isLoaded()
    {
        // Always false here, unlike the library, where it turns true once loadAd succeeds.
        return false;
    }

    public void show()
    {
    }
}
