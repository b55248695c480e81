package com.telvilia.mobile.platform.member.authbridge.simplelogin;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * PII 데이터 암호화를 위한 Repository 인터페이스
 */
public interface EncryptRepository {
    /**
     * Same interface name as the one in the encrypt package; check which one is imported.
     */
    @NotNull
    Single<SimpleLoginEncryptResult> encrypt(@NotNull String plainText);
}
