/*
 * Declares one call that exchanges a non-null CheckoutTokenRequest for a JsonCheckoutTokenVO,
 * delivered through an RxJava Single as one value or an error.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.dto.CheckoutTokenRequest;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutTokenVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CheckoutTokenRepository extends Repository {
    @NotNull
    Single<JsonCheckoutTokenVO> requestCheckoutToken(@NotNull CheckoutTokenRequest request);
}
