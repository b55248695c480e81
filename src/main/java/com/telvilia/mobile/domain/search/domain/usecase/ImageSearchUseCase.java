/*
 * Contract for image search: pre-upload a bitmap, search inside a chosen bounding box with three
 * strings and an optional filter reset, and fetch the next page of the current search. The suspend
 * methods take a Continuation and deliver Kotlin Result values.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.graphics.Bitmap;

import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.domain.search.domain.model.ImageSearchResult;
import com.telvilia.mobile.domain.search.presentation.view.imagesearch.model.BoundingBoxSelection;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchUseCase {

    final class DefaultImpls {
    }

    /**
     * Returns a Kotlin Result, so a failure reaches the caller as a value that must be checked.
     */
    @Nullable
    Object fetchNextPageForCurrentSearch_gIAlu_s(@NotNull String str, @NotNull Continuation<? super Result<ImageSearchResult>> continuation);

    @Nullable
    Object preUploadImage_gIAlu_s(@NotNull Bitmap bitmap, @NotNull Continuation<? super Result<String>> continuation);

    /**
     * Results arrive as a Flow that the caller collects; filterResetType may be null.
     */
    @NotNull
    Flow<Result<ImageSearchResult>> searchWithBoundingBox(@NotNull Bitmap bitmap, @NotNull BoundingBoxSelection boundingBoxSelection, @NotNull String str, @NotNull String str2, @NotNull String str3, @Nullable FilterResetType filterResetType);
}
