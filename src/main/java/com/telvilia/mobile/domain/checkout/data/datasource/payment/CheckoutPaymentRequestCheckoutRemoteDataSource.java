/*
 * Declares the remote call that creates a checkout. It sends request pairs to an endpoint together
 * with a base version number and yields one JsonCheckoutDTO.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.payment;

import com.telvilia.mobile.domain.checkout.dto.purchase.JsonCheckoutDTO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface CheckoutPaymentRequestCheckoutRemoteDataSource extends DataSource {

    /**
     * The parameters are a list of entries rather than a map, so repeated keys and their order are
     * preserved.
     */
    @NotNull
    Single<JsonCheckoutDTO> requestCreateCheckout(
            @NotNull String url,
            @NotNull List<? extends Map.Entry<String, String>> requestParams,
            long baseVersion
    );
}
