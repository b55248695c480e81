/*
 * Single use case mapping RequestLandingParams to a RequestLandingResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface RequestLandingUseCase extends SingleUseCase<RequestLandingParams, RequestLandingResponse> {
}
