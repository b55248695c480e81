/*
 * Declares a CompletableUseCase whose single input is a String.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface BatchUpdateAccountMarketUseCase extends CompletableUseCase<String> { }
