/*
 * Rx contract for saving, reading and clearing a BiometricAccount; save and clear signal
 * completion only, and getAccount emits one account or an error.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface BiometricAccountRepository {

    @NotNull
    Completable saveAccount(final @NotNull BiometricAccount account);

    @NotNull
    Single<BiometricAccount> getAccount();

    @NotNull
    Completable clearAccount();
}
