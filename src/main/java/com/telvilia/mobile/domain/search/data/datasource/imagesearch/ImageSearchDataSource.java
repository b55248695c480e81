/*
 * Declares the image search steps as Kotlin suspend functions as seen from Java. Each takes a
 * Continuation and returns either its result or the coroutine suspension marker, so the real
 * result type is given only by the Continuation. Getting an upload URL, uploading bytes and
 * searching by image ID are separate calls.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch;

import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchRequestDto;
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageSearchResponseDto;
import com.telvilia.mobile.domain.search.dto.imagesearch.ImageUploadUrlResponseDto;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageSearchDataSource {
    @Nullable
    Object requestImageUploadUrl(@NotNull String fileName, @NotNull Continuation<? super ImageUploadUrlResponseDto> continuation);

    @Nullable
    Object searchWithImageId(@NotNull ImageSearchRequestDto imageSearchRequestDto, @NotNull Continuation<? super ImageSearchResponseDto> continuation);

    @Nullable
    Object uploadImageToUrl(@NotNull String url, @NotNull byte[] imageBytes, @NotNull Continuation<? super Boolean> continuation);
}
