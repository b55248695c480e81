/*
 * Declares the auto easy-login use case as a CompletableUseCase that takes an Account.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account;

public interface AutoEasyLoginUseCase extends CompletableUseCase<Account> { }
