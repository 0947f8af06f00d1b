package com.ss.android.socialbase.appdownloader.z;

/**
 * Stand-in for the CSJ SDK's download component (not here): an app-download component.
 */
public interface z_2 {
}
