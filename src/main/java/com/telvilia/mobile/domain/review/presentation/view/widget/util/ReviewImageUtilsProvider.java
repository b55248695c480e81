/*
 * Turns a possibly null list of ReviewImageVO into a non-null Observable of files of targetSize,
 * resolved through the given ReviewCacheFileProvider.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util;

import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ReviewImageUtilsProvider {
    @NotNull
    Observable<File> getImageFileObservable(@NotNull ReviewCacheFileProvider reviewCacheFileProvider, @Nullable List<? extends ReviewImageVO> list, int targetSize);
}
