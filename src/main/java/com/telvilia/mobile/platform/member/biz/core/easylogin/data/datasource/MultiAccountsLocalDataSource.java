/*
 * Reads and writes the locally stored list of saved accounts. A write can be a plain call or a
 * synchronous call that returns a boolean.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface MultiAccountsLocalDataSource {

    @Nullable
    List<Account> getAccounts();

    void setAccounts(@Nullable List<Account> accounts);

    boolean setAccountsSync(@Nullable List<Account> accounts);

}
