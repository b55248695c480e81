/*
 * Declares one call that fetches a RepeatedlyPurchaseSection for a given string parameter through
 * a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RepeatedlyPurchaseSectionRemoteDataSource {

  @NotNull
  Single<RepeatedlyPurchaseSection> getRepeatedlyPurchaseSection(@NotNull String param);
}
