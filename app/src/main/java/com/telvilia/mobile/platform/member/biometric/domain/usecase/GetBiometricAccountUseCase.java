/*
 * Declares the use case that yields the stored biometric account as an RxJava Single, and names
 * NoSuchElementException as a failure the call may raise.
 */
package com.telvilia.mobile.platform.member.biometric.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount;

import io.reactivex.rxjava3.core.Single;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public interface GetBiometricAccountUseCase extends UseCase {
    @NotNull
    Single<BiometricAccount> getAccount() throws NoSuchElementException;
}
