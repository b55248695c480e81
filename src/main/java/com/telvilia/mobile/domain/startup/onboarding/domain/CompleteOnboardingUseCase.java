/*
 * Contract for a use case run with an empty VoidRequest, typed as a CompletableUseCase.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface CompleteOnboardingUseCase extends CompletableUseCase<VoidRequest> {

}
