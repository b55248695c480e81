/*
 * Declares a holder for the checkout email, which may be null, and an email input token that is
 * set only as non-null yet may read back as null.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutEmailRepository extends Repository {
    @Nullable
    String getEmail();

    void setEmail(@Nullable String email);

    void setEmailInputToken(@NotNull String token);

    @Nullable
    String getEmailInputToken();
}
