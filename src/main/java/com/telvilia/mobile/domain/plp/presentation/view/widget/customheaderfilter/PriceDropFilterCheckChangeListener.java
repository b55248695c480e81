package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter;

import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.PriceDropFilterVO;

import org.jetbrains.annotations.Nullable;

/**
 * The filter model may be null, so implementers must check it before reading it.
 */
public interface PriceDropFilterCheckChangeListener {

    /**
     * PriceDrop Checkbox 클릭 event 가 발생할 경우를 알려주는 메서드
     *
     * @param priceDropFilterModel 선택한 Filter 정보
     * @param isChecked Filter 적용 여부
     */
    void onPriceDropCheckChanged(@Nullable final PriceDropFilterVO priceDropFilterModel, final boolean isChecked);
}
