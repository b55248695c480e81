/*
 * Maps raw TFLite detections to DetectedObjectViewInfo entries, using two sizes and the preview
 * ScaleType to place each detection in view coordinates.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.util.Size;

import androidx.camera.view.PreviewView;

import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.DetectedObjectViewInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ObjectDetectorPostProcessor {
    @NotNull
    List<DetectedObjectViewInfo> processDetections(@NotNull List<TFLiteObjectDetectionPostProcessor.Detection> list, @NotNull Size size, @NotNull Size size2, @NotNull PreviewView.ScaleType scaleType);
}
