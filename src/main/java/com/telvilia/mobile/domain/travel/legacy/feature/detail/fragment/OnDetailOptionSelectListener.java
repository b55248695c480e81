/*
 * Callback through which a caller receives the list of purchase options chosen in the detail
 * option picker.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment;

import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;

import java.util.List;

public interface OnDetailOptionSelectListener {

    /**
     * 상세 옵션을 선택했을때
     */
    void onOptionSelected(List<SelectedPurchaseOption> detailOptions);

}
