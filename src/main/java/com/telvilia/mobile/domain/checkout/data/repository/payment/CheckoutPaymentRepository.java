/*
 * Contract for the payment step: it holds a purchase intent, creates a checkout at a caller-given
 * API URL along with the paying price, and may supply a title.
 */
package com.telvilia.mobile.domain.checkout.data.repository.payment;

import com.telvilia.mobile.domain.checkout.dto.purchase.JsonCheckoutDTO;
import com.telvilia.mobile.domain.checkout.dto.purchase.PurchaseIntentDTO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutPaymentRepository extends Repository {
    void setPurchaseIntentDTO(@NotNull PurchaseIntentDTO purchaseIntent);

    @NotNull
    Single<JsonCheckoutDTO> requestCreateCheckout(@NotNull String checkoutApiUrl, @NotNull List<? extends Map.Entry<String, String>> params, long payingPrice);

    @Nullable String getTitle();
}
