/*
 * Declares a use case on the CompletableUseCase contract whose only input is a checkout Data item
 * and that declares no result type.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox;

import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface SelectPaymentMethodUseCase extends CompletableUseCase<Data> {
}
