package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter;

import com.telvilia.mobile.domain.plp.common.dto.customheaderfilter.OOSFilterVO;

import org.jetbrains.annotations.Nullable;

/**
 * The filter model may be null, so implementers must check it before use.
 */
public interface OOSFilterCheckChangeListener {

    /**
     * 품절 상품 보기 Checkbox 클릭 event 가 발생할 경우를 알려주는 메서드
     *
     * @param OOSFilterModel 선택한 Filter 정보
     * @param isChecked Filter 적용 여부
     */
    void onOOSCheckChanged(@Nullable final OOSFilterVO OOSFilterModel, final boolean isChecked);
}
