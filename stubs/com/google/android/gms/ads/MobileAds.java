package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads service, which is not reached here: initializing does nothing. */
public class MobileAds {

    /**
     * Does nothing; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
