/*
 * Defines a suspending contract that crops a bitmap to a RectF and saves the result; the
 * Continuation parameter is how a Kotlin suspend function looks from Java.
 */
package com.telvilia.mobile.domain.search.domain.repository;

import android.graphics.Bitmap;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchPreprocessRepository {
    @Nullable
    Object cropAndSaveBitmapForValidation(@NotNull Bitmap bitmap, @NotNull RectF rectF, @NotNull Continuation<? super Unit> continuation);
}
