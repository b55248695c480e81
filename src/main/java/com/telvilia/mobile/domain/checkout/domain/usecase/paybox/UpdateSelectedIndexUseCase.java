/*
 * Declares a use case on the CompletableUseCase contract whose single input is an Integer, adding
 * no members.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.paybox;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateSelectedIndexUseCase extends CompletableUseCase<Integer> {
}
