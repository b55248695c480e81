package com.telvilia.mobile.domain.plp.data.repository;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * plp 공유 프리프런스 관련 레포지토리
 */
public interface PlpSharedPreferenceRepository {

    /**
     * 특정 키에 대한 값 저장
     * @param key 저장할 key 값
     * @param value 저장할 value
     */
    @NotNull
    Completable setSharedPref(@Nullable String key, @Nullable String value);

}
