/*
 * Receives the BrandOptionAttributeVO that the caller reports as selected.
 */
package com.telvilia.mobile.domain.sdp.widget;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;

public interface OnOptionSelectedListener {
    void onOptionSelected(BrandOptionAttributeVO option);
}
