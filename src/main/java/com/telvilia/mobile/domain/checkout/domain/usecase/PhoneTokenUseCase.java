/*
 * Getter and setter pair for a nullable phone value token; either side may carry null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.Nullable;

public interface PhoneTokenUseCase extends UseCase {

    @Nullable
    String getPhoneValueToken();

    void setPhoneValueToken(@Nullable String phoneValueToken);
}
