package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <pre>
 * 국제 전화번호 프리픽스 목록 조회 및 판별을 위한 Repository.
 * </pre>
 */
public interface InternationalPhonePrefixRepository extends Repository {

    /**
     * 해외번호 prefix 목록을 선로딩(캐시 적재)
     */
    @NotNull
    Single<Set<String>> prefetch();

    /**
     * 캐시된 목록을 기반으로 해당 번호가 해외번호인지 판별 (동기 체크)
     *
     * @param phoneNumber 검사할 전화번호 문자열
     */
    boolean isInternationalPhone(@Nullable String phoneNumber);

    /**
     * 캐시된 prefix 목록을 초기화
     */
    void clear();
}
