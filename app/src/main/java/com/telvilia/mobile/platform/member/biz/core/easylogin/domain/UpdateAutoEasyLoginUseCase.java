/*
 * Use case contract that takes a Boolean and reports only completion or failure.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateAutoEasyLoginUseCase extends CompletableUseCase<Boolean> {
}
