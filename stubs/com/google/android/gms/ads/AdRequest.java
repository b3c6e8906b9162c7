// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// Written from the callers in app/ads; a plain local stand-in, no ad service behind it.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
