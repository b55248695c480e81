/*
 * Turns a camera-captured bitmap, or an image read from a Uri, into a PreProcessingResult; only
 * the Uri path declares IOException.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface ImagePreprocessingUseCase {
    @NotNull
    PreProcessingResult preprocessBitmapCapturedByCamera(@NotNull Bitmap bitmap);

    @NotNull
    PreProcessingResult preprocessBitmapFromUri(@NotNull Uri uri) throws IOException;
}
