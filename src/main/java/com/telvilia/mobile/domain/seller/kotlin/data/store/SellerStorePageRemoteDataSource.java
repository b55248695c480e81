/*
 * Contract for fetching one page of a seller store as a DealListVO, driven by
 * SellerStorePageRequestData and delivered once through a Single. It also declares the error type
 * used when a web URL cannot be supplied.
 */
package com.telvilia.mobile.domain.seller.kotlin.data.store;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageRequestData;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStorePageRemoteDataSource extends DataSource {
  
  @NotNull
  Single<DealListVO> getPage(@NotNull SellerStorePageRequestData requestData);

  /**
   * Extends Throwable directly rather than Exception, so a catch of Exception alone will not
   * intercept it. Its message may be null.
   */
  final class WebUrlNotAvailable extends Throwable {
    @Nullable
    private final String message;

    public WebUrlNotAvailable(@Nullable String message) {
      super(message);
      this.message = message;
    }

    @Override
    @Nullable
    public String getMessage() {
      return this.message;
    }
  }
}
