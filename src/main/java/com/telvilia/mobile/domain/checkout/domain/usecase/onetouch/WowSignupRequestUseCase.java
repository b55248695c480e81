/*
 * Use case turning a WowSignupWithOrderState, taken from the onetouch repository package, into a
 * WowSignupResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.WowSignupWithOrderState;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface WowSignupRequestUseCase extends SingleUseCase<WowSignupWithOrderState, WowSignupResponse> {
}
