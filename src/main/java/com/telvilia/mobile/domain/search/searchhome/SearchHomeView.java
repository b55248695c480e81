/*
 * Display contract for the search home presenter: each banner load shows either a plain banner or
 * a product banner.
 */
package com.telvilia.mobile.domain.search.searchhome;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface SearchHomeView extends MvpView {
    void showBanner(BannerEntity entity);
    void showProductBanner(ProductBannerEntity entity);
}
