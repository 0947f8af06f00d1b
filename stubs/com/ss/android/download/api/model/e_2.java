package com.ss.android.download.api.model;

/**
 * Stand-in for the CSJ SDK's download component (not here): the download model.
 */
public class e_2 {
}
