/*
 * Synchronous read and write of a stored list of BiometricAccount entries; getAccounts is
 * nullable, while setAccounts requires a non-null list.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricAccountLocalDataSource {

    @Nullable
    List<BiometricAccount> getAccounts();

    void setAccounts(final @NotNull List<BiometricAccount> accounts);
}
