package com.telvilia.mobile.platform.member.consent.data;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface CheckConsentRepository {
    /**
     * 약관 동의가 필요한지 서버에 체크한다.
     *
     * @return 서버로 부터 받은 체크 결과
     */
    @NotNull
    Observable<CheckConsentResponse> checkConsent(
            @NotNull String memberSrl,
            @NotNull String scene
    );

    /**
     * Variant that also sends requestType. It returns the same result type as the two-argument
     * form above.
     */
    @NotNull
    Observable<CheckConsentResponse> checkConsent(
            @NotNull String memberSrl,
            @NotNull String scene,
            @NotNull String requestType
    );
}
