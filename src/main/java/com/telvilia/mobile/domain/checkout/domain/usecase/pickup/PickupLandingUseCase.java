/*
 * Declares a single-result use case that takes a PickupIntentDTO and yields a PickupLandingResult,
 * adding no members.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.pickup;

import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface PickupLandingUseCase extends SingleUseCase<PickupIntentDTO, PickupLandingResult> {

}
