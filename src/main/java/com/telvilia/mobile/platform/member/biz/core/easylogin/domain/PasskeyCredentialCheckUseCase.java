/*
 * Contract with a single check, isPasskeyCredentialExists, which emits one Boolean or an error
 * through an RxJava Single.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface PasskeyCredentialCheckUseCase extends UseCase {
    @NotNull
    Single<Boolean> isPasskeyCredentialExists();
}
