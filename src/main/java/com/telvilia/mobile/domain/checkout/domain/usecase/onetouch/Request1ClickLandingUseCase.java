/*
 * Use case contract turning a LandingParam into a LandingResult.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface Request1ClickLandingUseCase extends SingleUseCase<LandingParam, LandingResult> {
}
