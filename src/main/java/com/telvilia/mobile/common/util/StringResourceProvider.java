/*
 * Supplies non-null snackbar texts for add-to-cart outcomes: first add, further adds, quantity
 * changes, removal, limits, no more stock and network failure.
 */
package com.telvilia.mobile.common.util;

import org.jetbrains.annotations.NotNull;

public interface StringResourceProvider {

  @NotNull
  String getAddToCartSnackBarMessageAdditionalAdded();

  @NotNull
  String getAddToCartSnackBarMessageAdditionalAddedMulty(@NotNull String productName);

  @NotNull
  String getAddToCartSnackBarMessageDelete();

  @NotNull
  String getAddToCartSnackBarMessageFirstTime();

  /**
   * Limit messages take the maximum as an already formatted string, so number formatting is the
   * caller's job.
   */
  @NotNull
  String getAddToCartSnackBarMessageLimitOfMaxValue(@NotNull String maxValue);

  @NotNull
  String getAddToCartSnackBarMessageLimitOfMaximum(@NotNull String maxValue);

  @NotNull
  String getAddToCartSnackBarMessageLimitOfHundred();


  @NotNull
  String getAddToCartSnackBarMessageNoMore();

  @NotNull
  String getAddToCartSnackBarMessageNetworkFailed();

  @NotNull
  String getAddToCartSnackBarMessageQuantityIncreased();

  @NotNull
  String getAddToCartSnackBarMessageQuantityReduced();
}
