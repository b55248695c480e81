/*
 * Callback contract through which camera code reports readiness, flash and zoom changes, capture
 * taps, the captured bitmap and error messages to a listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch.listener;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * 카메라 제어 전용 리스너
 */
public interface CameraControlListener {
    void onCameraReady(boolean isReady);
    void onFlashToggled(int flashMode);
    void onZoomChanged(float zoomLevel);
    void onCaptureClicked();
    void onImageCaptured(@NotNull Bitmap bitmap);
    void onCameraError(@NotNull String error);
}
