/*
 * Converts a bitmap into a ByteBuffer for the detector; the Uri variant returns a Bitmap paired
 * with the buffer and may throw IOException.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ObjectDetectorImagePreprocessor {
    @NotNull
    ByteBuffer preprocessBitmap(@NotNull Bitmap bitmap);

    @NotNull
    Pair<ByteBuffer, Bitmap> preprocessFromUri(@NotNull Uri uri) throws IOException;
}
