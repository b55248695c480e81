/*
 * Holds the multi-account list as a single string. The setters accept null, but getAccounts is
 * declared non-null.
 */
package com.telvilia.mobile.platform.member.cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultiAccountsDataAccess {

    void setAccounts(@Nullable String accounts);

    @NotNull
    String getAccounts();

    boolean setAccountsSync(@Nullable String accounts);
}
