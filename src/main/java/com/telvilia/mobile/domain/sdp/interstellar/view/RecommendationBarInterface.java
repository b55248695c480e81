package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBannerInfo;
import com.telvilia.mobile.domain.sdp.view.SdpView;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * View contract the recommendation bar presenter drives: list, banners, footer, loading state and
 * link opening.
 */
public interface RecommendationBarInterface extends SdpView, MvpView {

    /**
     * 별별견적 목록 뷰
     */
    void showRecommendations(RecommendationEntity recommendation);

    /**
     * 별별견적 상단배너 bind
     */
    void showTopBanner(SdpBannerInfo topBannerData);

    /**
     * In RecommendationBar this opens the URL through the scheme handler and then dismisses the
     * dialog.
     */
    void openScheme(String url);

    /**
     * 별별견적 list Progress 로딩뷰 show/hide
     */
    void setLoading(boolean loading);

    /**
     * 별별견적 목록제목 bind
     */
    void showListHeader(SdpBannerInfo listHeaderData);

    /**
     * 별별견적 목록푸터 bind
     */
    void showListFooter(SdpBannerInfo listFooterData);
}
