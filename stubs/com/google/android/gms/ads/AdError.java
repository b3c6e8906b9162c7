// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is not served here.
// Written from the callers in app/ads; a plain local stand-in, no ad service behind it.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
