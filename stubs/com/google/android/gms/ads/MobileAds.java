// Stand-in for the mobile ads SDK, which no registry here serves: ads services are not rebuilt.
// It keeps NextBuses' calls working and contacts no server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing, unlike the SDK, which starts its services.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
