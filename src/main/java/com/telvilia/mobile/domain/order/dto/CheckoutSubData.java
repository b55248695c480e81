/*
 * Base class for pay-info sub-sections: public content id, expend group and visibility fields, a
 * nullable section type, and a clone that delegates to CloneUtil.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.order.util.CloneUtil;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class CheckoutSubData implements VO, Serializable, Cloneable {
    public String contentId;
    public String expendGroup;
    /**
     * Public and false by default, so a section counts as not visible unless it is set to true.
     */
    public boolean isVisible;
    @Nullable
    private SectionType subTemplateId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return CloneUtil.deepClone(this);
    }

    /**
     * Never returns null: when subTemplateId is unset it reports UNKNOWN, so a switch over the
     * result can handle missing or unrecognized types in one branch.
     */
    @NonNull
    public SectionType getType() {
        return subTemplateId == null ? SectionType.UNKNOWN : subTemplateId;
    }

    public enum SectionType {
        UNKNOWN,
        CHECKOUT_PAYINFO_TITLE,
        CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN,
        CHECKOUT_PAYINFO_INPUT_BOX,
        CHECKOUT_PAYINFO_DIVER,
        CHECKOUT_PAYINFO_SUMMARY,
        CHECKOUT_PAYINFO_NOTICE,
        CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY,
        CHECKOUT_PAYINFO_MESSAGEBOX,
        CHECKOUT_PAYINFO_GROUP_TEXT_TAGS,
        CHECKOUT_PAYINFO_GROUP_SUB,
        PAY_BOX_DROPDOWN_SELECTION,
        PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL,
        PAY_BOX_BUTTON
    }
}
