/*
 * Declares thumbnail-related LiveDataBus channels, each returned as a non-null BusMutableLiveData:
 * a Boolean for the ATF image starting to load, similar-product review data, and a DealListVO for
 * the similar button.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.activity;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.SimilarProductThumbnailReviewVO;
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus;

import org.jetbrains.annotations.NotNull;

public interface ThumbnailEvent {
    @NotNull
    LiveDataBus.BusMutableLiveData<Boolean> onATFImageStartLoading();
    @NotNull
    LiveDataBus.BusMutableLiveData<SimilarProductThumbnailReviewVO> onSimilarProductUpdated();
    @NotNull
    LiveDataBus.BusMutableLiveData<DealListVO> onSimilarButtonUpdated();
}
