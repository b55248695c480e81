/*
 * Use case contract that takes an Account and reports only completion or failure through
 * CompletableUseCase, with no result value.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

public interface LoginUseCase extends CompletableUseCase<Account> {
}
