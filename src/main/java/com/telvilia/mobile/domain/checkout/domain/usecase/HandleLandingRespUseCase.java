/*
 * Observable use case that turns a RequestLandingResponse.LandingSuccess into a stream of
 * HandleLandingResponse values.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.ObservableUseCase;

public interface HandleLandingRespUseCase extends ObservableUseCase<RequestLandingResponse.LandingSuccess, HandleLandingResponse> {
}
