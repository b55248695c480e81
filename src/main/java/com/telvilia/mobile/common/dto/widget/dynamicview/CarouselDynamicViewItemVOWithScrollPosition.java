/*
 * Carousel item data that keeps the last scroll position in memory, so the carousel view can read
 * it back through the ScrollPositionData interface.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.business.CarouselDynamicViewItemVO;
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData;

/**
 * 캐러셀 뷰 구현체에서 마지막 스크롤 포지션을 기억해두는 클래스
 */
public final class CarouselDynamicViewItemVOWithScrollPosition extends CarouselDynamicViewItemVO implements ScrollPositionData {

    /**
     * Starts at Java's default of 0 until setScrollPosition is called.
     */
    private int _scrollPosition;

    @Override
    public int getScrollPosition() {
        return _scrollPosition;
    }

    @Override
    public void setScrollPosition(int scrollPosition) {
        this._scrollPosition = scrollPosition;
    }
}
