package com.telvilia.mobile.platform.member.authbridge.encrypt;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * PII 데이터 암호화를 위한 Repository 인터페이스
 */
public interface EncryptRepository {
    /**
     * 로그인용 평문 데이터를 암호화합니다.
     *
     * @param plainText 암호화할 평문 데이터
     * @return 암호화 결과
     */
    @NotNull
    Single<EncryptResult> encrypt(@NotNull String plainText);
}
