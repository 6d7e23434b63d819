package com.google.android.gms.ads;

/** Stand-in for the ads service, which is not reached here: a request that carries nothing. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
