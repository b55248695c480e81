/*
 * Declares a single-result use case with no input, kotlin Unit, whose result is a Boolean.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface CheckButtonEnableUseCase extends SingleUseCase<Unit, Boolean> {
}
