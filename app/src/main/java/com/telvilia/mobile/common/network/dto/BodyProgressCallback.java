/*
 * Receives three notifications for a body transfer: when it starts, its progress as a current
 * count out of a total, and when it completes.
 */
package com.telvilia.mobile.common.network.dto;

public interface BodyProgressCallback {
    void onStart();
    void onProgress(long current, long total);
    void onComplete();
}
