/*
 * Suspending contract for object detection: preload a model named by a string, detect objects in a
 * preprocessed image, and close when done.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.util.Size;

import androidx.camera.view.PreviewView;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ObjectDetectionUseCase {
    @Nullable
    Object close(@NotNull Continuation<? super Unit> continuation);

    /**
     * Takes the preview's Size and ScaleType with the preprocessed image; the Result holds either
     * an ObjectDetectionResult or a failure.
     */
    @Nullable
    Object detectObjects_BWLJW6A(@NotNull PreProcessingResult preProcessingResult, @NotNull Size size, @NotNull PreviewView.ScaleType scaleType, @NotNull Continuation<? super Result<? extends ObjectDetectionResult>> continuation);

    @Nullable
    Object preloadModel(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
}
