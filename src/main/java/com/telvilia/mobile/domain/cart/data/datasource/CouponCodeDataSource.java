/*
 * Declares the call that redeems a coupon code and returns a CartRedeemCouponDTO through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.CartRedeemCouponDTO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CouponCodeDataSource extends DataSource {

  /**
   * The path is required, while the redeem payload may be null.
   */
  @NotNull
  Single<CartRedeemCouponDTO> addCouponCode(@NotNull String path, @Nullable RequestPaginationParams.RedeemCouponCodePayload payload);
}
