package com.telvilia.mobile.platform.member.consent.data;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Its implementation is built from a GLobalLoginCheckRemoteDataSource, as the factory shows.
 */
public interface GlobalLoginCheckRepository {
    /**
     * 글로벌 로그인 체크 결과를 서버에서 조회한다.
     *
     * @return 서버로 부터 받은 체크 결과
     */
    @NotNull
    Observable<GLobalLoginCheckResponse> globalLoginCheck(
            @NotNull String scene
    );
}
