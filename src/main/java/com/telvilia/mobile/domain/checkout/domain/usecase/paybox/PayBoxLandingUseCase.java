/*
 * Declares a single-result use case that takes any Serializable argument and yields a
 * PayBoxLanding.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import java.io.Serializable;

public interface PayBoxLandingUseCase extends SingleUseCase<Serializable, PayBoxLanding> {
}
