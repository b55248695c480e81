/*
 * Contract for the add-to-cart call. A nullable product id, request parameters and headers go in
 * with an option-check flag, and an Observable of Add2CartResponse comes out.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.model.AddCartException;
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 담기(addToCart) API 관련 repository
 */
public interface AddCartRepository {
    /**
     * Declares the checked AddCartException, so every caller must catch or declare it at the call
     * site.
     */
    @NotNull
    Observable<Add2CartResponse> addToCart(@Nullable String productId,
                                           @Nullable Map<String, ? extends Object> params,
                                           boolean shouldCheckOption,
                                           @Nullable Map<String, String> headers) throws AddCartException;

    /**
     * Has no members, so callers must pass all four arguments of addToCart themselves.
     */
    final class DefaultImpls {
    }
}
