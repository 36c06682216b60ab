package com.google.android.gms.ads;

/** Stand-in for the ads SDK's load error: says why a load failed. */
public class LoadAdError {
    /**
     * Message only; the SDK's also has a code.
     */
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
