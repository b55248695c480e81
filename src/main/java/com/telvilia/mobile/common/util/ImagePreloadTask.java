/*
 * Returns an RxJava Completable that preloads the image at a given URL.
 */
package com.telvilia.mobile.common.util;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;

public interface ImagePreloadTask {

    /**
     * 이미지를 미리 불러오는 함수
     */
    @NotNull
    Completable preload(@NotNull final String url);
}
