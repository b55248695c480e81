/*
 * Contract between the image search screen and its view model. It exposes four observable streams
 * for permission, camera, camera view and search state, plus the commands the screen sends on
 * permission, camera and search events.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.imagesearch;

import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraState;
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.CameraViewState;
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.ImageSearchState;
import com.telvilia.mobile.domain.search.presentation.viewstate.imagesearch.PermissionState;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchContract {
    @NotNull
    StateFlow<PermissionState> getPermissionState();

    @NotNull
    StateFlow<CameraState> getCameraState();

    @NotNull
    StateFlow<CameraViewState> getCameraViewState();

    /**
     * Unlike the three StateFlows above, this stream need not hold a current value for a new
     * collector.
     */
    @NotNull
    SharedFlow<ImageSearchState> getImageSearchState();

    /**
     * Takes a nullable Boolean, so callers may pass null as well as true or false.
     */
    void checkCameraPermission(@Nullable Boolean isFirstPermission);

    void onPermissionResult(boolean isGranted, boolean isPermanentlyDenied);

    void onCameraReady(boolean isFrontCamera);

    void cancelSearch();

    void switchCamera();

    void updateZoom(float zoomRatio);

    void toggleFlash(int mode);

    void onCameraError(@NotNull String error);

    public static final class DefaultImpls {
    }
}
