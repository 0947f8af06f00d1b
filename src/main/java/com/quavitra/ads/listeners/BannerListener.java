/*
 * Marker listener for banner ads, adding nothing to the BaseListener callbacks.
 */
package com.quavitra.ads.listeners;

public interface BannerListener extends BaseListener {
}
