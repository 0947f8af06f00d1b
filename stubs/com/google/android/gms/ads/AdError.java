package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): an error with its code and message.
 */
public class AdError {
    final int code;
    final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
