/*
 * Use case built on CompletableUseCase with VoidRequest as its only type argument.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface WowSignupCancelUseCase extends CompletableUseCase<VoidRequest> {
}
