/*
 * Declares account removal operations, each returning an RxJava Completable that signals only
 * completion or error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeleteAccountUseCase extends UseCase {
    /**
     * Here source is nullable, while the other two methods require it.
     */
    @NotNull
    Completable deleteLocalByMemberSrl(@NotNull String memberSrl, @Nullable String source);

    /**
     * Takes a whole Account rather than a memberSrl string.
     */
    @NotNull
    Completable invoke(@NotNull Account account, @NotNull String source);

    @NotNull
    Completable deleteRefreshToken(@NotNull String memberSrl, @NotNull String refreshToken, @NotNull String source);

}
