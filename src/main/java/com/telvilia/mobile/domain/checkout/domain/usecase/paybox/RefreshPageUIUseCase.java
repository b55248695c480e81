/*
 * Declares a single-result use case with no input, kotlin Unit, yielding a
 * RefreshPageUIUseCaseResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface RefreshPageUIUseCase extends SingleUseCase<Unit, RefreshPageUIUseCaseResponse> {
}
