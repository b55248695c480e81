/*
 * Declares the contract for a direct purchase: given a backend URL path and optional post data, it
 * asynchronously yields a single DirectPurchaseVO through an RxJava Single.
 */
package com.telvilia.mobile.domain.checkout.data.repository.directPurchase;

import com.telvilia.mobile.domain.checkout.dto.directpurchase.DirectPurchaseVO;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DirectPurchaseRepository {
    @NotNull
    Single<DirectPurchaseVO> requestDirectPurchase(@NotNull String bffUrl, @Nullable Map<String, ? extends Object> postData);
}
