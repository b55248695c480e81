/*
 * Repository contract that holds at most one Account recorded for an auto easy login failure.
 * Setting null leaves no account held.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data;

import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

import org.jetbrains.annotations.Nullable;

public interface ImproveAutoEasyLoginFailureRepository extends Repository {

    @Nullable
    Account getFailureAccount();

    void setFailureAccount(@Nullable Account failureAccount);
}
