/*
 * Declares image search over a Bitmap. One call only uploads the image. Another uploads and
 * searches with an optional crop area, logging strings and an optional trace id. A third fetches a
 * further page by page id. The upload-only and next-page calls are coroutine suspend functions,
 * while searchWithImageUpload returns a Flow of Result values.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.imagesearch;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.telvilia.mobile.domain.search.domain.model.ImageSearchResult;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each suspending method completes through its Continuation argument with a kotlin Result, so
 * callers unwrap success or failure from that Result rather than from the raw return value.
 */
public interface ImageSearchRepository {

    /**
     * Image upload only. (No Search Request)
     * @param bitmap
     * @return Result<String>
     */
    @Nullable
    Object uploadImageOnly_gIAlu_s(@NotNull Bitmap bitmap,
                                   @NotNull Continuation<? super Result<String>> $completion);

    /**
     * 사용자 이미지 업로드 및 검색 요청
     * @return Flow<Result<ImageSearchResult>>
     */
    @NotNull
    Flow<Result<ImageSearchResult>> searchWithImageUpload(
            @NotNull Bitmap bitmap,
            @Nullable RectF area,
            @NotNull String eventLabel,
            @NotNull String tag,
            @NotNull String imSrc,
            @Nullable String traceId);

    /**
     * 이미지서치 fetchNextPage
     * */
    @Nullable
    Object fetchNextPageForCurrentSearch_gIAlu_s(@NotNull String pageId,
                                                 @NotNull Continuation<? super Result<ImageSearchResult>> $completion);


}
