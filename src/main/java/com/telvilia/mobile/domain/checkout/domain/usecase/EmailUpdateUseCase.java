/*
 * Completable use case taking a String request, plus a setter that accepts a non-null email input
 * token.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import org.jetbrains.annotations.NotNull;

public interface EmailUpdateUseCase extends CompletableUseCase<String> {

    void setEmailInputToken(@NotNull String inputToken);
}
