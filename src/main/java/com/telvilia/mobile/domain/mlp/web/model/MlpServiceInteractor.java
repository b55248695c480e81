/*
 * Declares the contract for posting requests whose JSON replies come back as typed responses, plus
 * an add-to-cart call, with results reported through the nested Callback.
 */
package com.telvilia.mobile.domain.mlp.web.model;

import com.telvilia.mobile.domain.mlp.web.dto.AddToCartJsonResponseV0;
import com.telvilia.mobile.domain.mlp.web.dto.MlpJsonResponse;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpServiceInteractor {
    <T extends MlpJsonResponse> void post(@NotNull String s, @Nullable List<? extends Map.Entry<String, String>> list, @NotNull Class<T> clazz, @Nullable Callback<T> callback);

    void addToCart(@NotNull String s, @Nullable List<? extends Map.Entry<String, String>> list, @NotNull Callback<AddToCartJsonResponseV0> callback);

    public interface Callback<T extends MlpJsonResponse> {
        void onError(@NotNull String str);

        void onResponse(@NotNull T t);
    }
}
