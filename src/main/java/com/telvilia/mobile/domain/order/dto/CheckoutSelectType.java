/*
 * A notice selector holding a list of CheckoutSelectTypeItem entries, with cloning routed through
 * CloneUtil.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CheckoutSelectType extends Data implements VO {
    private List<CheckoutSelectTypeItem> notices;

    /**
     * Public override that returns whatever CloneUtil.deepClone produces for this object instead
     * of calling super.clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepClone(this);
    }

    public List<CheckoutSelectTypeItem> getNotices() {
        return notices;
    }

    public void setNotices(List<CheckoutSelectTypeItem> notices) {
        this.notices = notices;
    }
}
