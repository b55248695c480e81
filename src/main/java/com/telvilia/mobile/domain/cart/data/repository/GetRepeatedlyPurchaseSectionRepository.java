/*
 * Declares one URL-driven fetch yielding a Single of RepeatedlyPurchaseSection; unlike the
 * repository interfaces beside it, it does not extend Repository.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetRepeatedlyPurchaseSectionRepository {
    @NotNull
    Single<RepeatedlyPurchaseSection> getRepeatedlyPurchasedSection(@NotNull String url);
}
