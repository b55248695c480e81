package com.telvilia.mobile.domain.home.main.listener;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;

/**
 * Callbacks raised by TodayRecommendAdapterEventListener. Item clicks, link clicks and the
 * best-category string commands all end up here.
 */
public interface ITodayRecommendListener {
    void onLinkClick(LinkVO linkVO, SubViewType subViewType);

    void onItemClick(ListItemEntity entity, ExtraDTO extraDTO);

    /**
     * TodayRecommendAdapterEventListener only ever passes true for selected.
     */
    void onItemSelect(ListItemEntity entity, boolean selected);

    /**
     * 설정 화면으로 이동
     */
    void moveToSetting();

    /**
     * 해당 카테고리로 List scroll 이동
     */
    void moveToScroll();

    /**
     * 다음 Best 카테고리 목록 가져 오기
     */
    void requestNextBestCategory();
}
