/*
 * Coroutine-based data contract for the paybox flow. It loads the home model from an optional
 * parameter map, fetches a checkout payload as a map, and loads card installments either as
 * dropdowns keyed by string or as one carousel model. Each call wraps its outcome in Result and
 * completes through the trailing Continuation, so callers must inspect the Result rather than
 * expect a plain value.
 */
package com.telvilia.mobile.paybox.foundation.domain.repository;

import com.telvilia.mobile.paybox.foundation.domain.model.CardInstallment;
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown;
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCardInstallmentRequest;
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCheckoutRequest;
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome;
import com.telvilia.mobile.paybox.foundation.domain.model.Result;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayboxRepository {
    @Nullable
    Object getPaybox(@Nullable Map<String, ? extends Object> map, @NotNull Continuation<? super Result<PayboxHome>> continuation);
    @Nullable
    Object getCheckoutPayload(@NotNull PayboxCheckoutRequest payboxCheckoutRequest, @NotNull Continuation<? super Result<? extends Map<String, ? extends Object>>> continuation);
    /**
     * Both installment calls take the same request type. They differ only in result shape: this
     * one gives a map of Dropdown, the next gives a single CardInstallment.
     */
    @Nullable
    Object getCardInstallments(@NotNull PayboxCardInstallmentRequest payboxCardInstallmentRequest, @NotNull Continuation<? super Result<? extends Map<String, Dropdown>>> continuation);
    @Nullable
    Object getCardInstallmentsWithCarousel(@NotNull PayboxCardInstallmentRequest payboxCardInstallmentRequest, @NotNull Continuation<? super Result<CardInstallment>> continuation);
}
