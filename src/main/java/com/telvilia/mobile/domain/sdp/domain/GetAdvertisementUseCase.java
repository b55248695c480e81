/*
 * Declares an ObservableUseCase that turns a ProductDetailLandingParam into AdsInfo results.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.advertising.dto.AdsInfo;
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;

public interface GetAdvertisementUseCase extends ObservableUseCase<ProductDetailLandingParam, AdsInfo> {
}
