package com.telvilia.mobile.domain.fbi.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Completable;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Delete calls return a Completable, which signals only completion or an error, never a value.
 * Each target pairs a URL with its params.
 */
public interface FbiProductDataSource extends DataSource {

    /**
     * 해당 URL로 [FBI 상품 삭제] 요청
     *
     * @param deleteUrl 삭제 요청 URL
     * @param postParams 상품 삭제 정보
     */
    @NotNull
    Completable deleteFbiProduct(@NotNull String deleteUrl, @NotNull Map<?, ?> postParams);

    /**
     * 설정된 URL들로 [FBI 상품 삭제] 요청
     *
     * @param targets (삭제 요청 URL, 상품 삭제 정보) 목록
     */
    @NotNull
    Completable deleteFbiProducts(@NotNull List<? extends Pair<String, ? extends Map<?, ?>>> targets);
}
