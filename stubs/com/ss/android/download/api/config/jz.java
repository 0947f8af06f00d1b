package com.ss.android.download.api.config;

/**
 * Stand-in for the CSJ SDK's download component (not here): one of the download configuration parts that the downloader's builder takes.
 */
public interface jz {
}
