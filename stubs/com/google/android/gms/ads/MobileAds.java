// Stand-in for Google Mobile Ads' MobileAds: there is no ad network here. It only logs the app id
// it is started with.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds
{
    public static void initialize(Context context, String applicationCode)
    {
        // Only logs, whereas the library starts the ads SDK. MainActivityTest reads this log.
        Log.i("MobileAds", "initialize: " + applicationCode);
    }
}
