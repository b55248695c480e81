/*
 * Wraps the list of checkbox notices for checkout, tagged CHECKOUT_SELECT_TYPE_CHECKBOX. Each
 * entry is a CheckoutSelectTypeItem that keeps its own checked state.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SubData(type = "CHECKOUT_SELECT_TYPE_CHECKBOX")
public class CheckoutSelectType extends Data implements VO {
    /**
     * Null until setNotices runs, and the list is stored as given rather than copied.
     */
    private List<CheckoutSelectTypeItem> notices;

    public List<CheckoutSelectTypeItem> getNotices() {
        return notices;
    }

    public void setNotices(List<CheckoutSelectTypeItem> notices) {
        this.notices = notices;
    }

}
