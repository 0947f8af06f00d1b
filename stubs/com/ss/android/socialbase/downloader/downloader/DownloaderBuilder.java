package com.ss.android.socialbase.downloader.downloader;

/**
 * Stand-in for the CSJ SDK's download component (not here): the downloader's builder.
 */
public class DownloaderBuilder {
}
