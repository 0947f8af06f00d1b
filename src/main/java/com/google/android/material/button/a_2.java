package com.google.android.material.button;

import android.app.Notification;
import android.app.Service;

/**
 * Starts a service in the foreground with a service type (Android 10 and later).
 */
public final class a_2 {
    /**
     * The floating window's notification id.
     */
    static final int NOTIFICATION_ID = 20240789;

    private a_2() {
    }

    public static void k(Service service, Notification notification, int type) {
        service.startForeground(NOTIFICATION_ID, notification, type);
    }
}
