/*
 * Declares the Callback through which SearchHomeBannerInteractor hands loaded banner entities back
 * to its caller.
 */
package com.telvilia.mobile.domain.search.searchhome.model.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public interface SearchHomeBanner {
    interface Callback {
        void onBannersLoaded(List<CommonListEntity> banners);
    }
}
