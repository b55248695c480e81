/*
 * Contract for updating a given Account through one invoke call that returns a Completable; the
 * account is required, while both text arguments may be null.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

import io.reactivex.rxjava3.core.Completable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateAutoLoginTargetUseCase {
    @NotNull
    Completable invoke(@NotNull Account account, @Nullable String firstText, @Nullable String secondText);

    public static final class DefaultImpls {
    }
}
