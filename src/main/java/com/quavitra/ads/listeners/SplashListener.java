/*
 * Splash ad listener with no callbacks beyond those BaseListener declares.
 */
package com.quavitra.ads.listeners;

public interface SplashListener extends BaseListener {
}
