/*
 * Keeps the failure account in a plain instance field, so the value lasts only as long as this
 * object. It is neither persisted nor synchronized.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

public final class ImproveAutoEasyLoginFailureRepositoryImpl implements ImproveAutoEasyLoginFailureRepository {

    /**
     * Null until setFailureAccount is first called.
     */
    private Account failureAccount;

    @Override
    public Account getFailureAccount() {
        return failureAccount;
    }

    @Override
    public void setFailureAccount(Account failureAccount) {
        this.failureAccount = failureAccount;
    }
}
