/*
 * Contract for reading stored accounts as RxJava Observables, either the full list or the single
 * account used for login.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.UseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetAccountsUseCase extends UseCase {
    @NotNull
    Observable<List<Account>> getAccounts();

    /**
     * Declares AccountNotFoundException as a checked throw, in addition to any error the returned
     * Observable may emit.
     */
    @NotNull
    Observable<Account> getLoginAccount() throws AccountException.AccountNotFoundException;

}
