/*
 * Single use case that takes a CheckoutIntentDTO and produces a String result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.CheckoutIntentDTO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface InitFromIntentUseCase extends SingleUseCase<CheckoutIntentDTO, String> {
}
