package com.quavitra.csjadapter;

public final class R {
    private R() {
    }
}
