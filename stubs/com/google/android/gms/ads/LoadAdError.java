// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// Written from the callers in app/ads; a plain local stand-in, no ad service behind it.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) { super(code, message); }
}
