/*
 * Completable use case whose request value is a String.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateECardMessageUseCase extends CompletableUseCase<String> {

}
