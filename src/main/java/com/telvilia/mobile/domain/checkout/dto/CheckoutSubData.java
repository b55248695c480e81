/*
 * Holds one checkout sub-section's data: its section kind, log events, visibility flag, content
 * and group ids, and style. The kind is stored in subTemplateId, which the class annotation names
 * as its type field. getType turns a missing kind into UNKNOWN, so callers always get a non-null
 * SectionType. Subclasses such as CheckoutYellowTips add their own fields on top of these shared
 * ones.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.annotation.common.BaseData;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

@BaseData(typeFieldName = "subTemplateId")
public class CheckoutSubData implements VO, Serializable {
    /**
     * Null when no kind was given. Read it through getType rather than directly, so the UNKNOWN
     * fallback applies.
     */
    @Nullable
    private SectionType subTemplateId;

    /**
     * Only getLoggings exposes this list, and the class itself never assigns it.
     */
    @Nullable
    private List<EventModel> loggings;

    public boolean isVisible;
    /**
     * Starts false on each new instance, and nothing in this class changes it.
     */
    public boolean isSendLog = false;
    public String contentId;
    public String expendGroup;

    @Nullable
    public StyleVO templateStyle;

    @Nullable
    public List<EventModel> getLoggings() {
        return loggings;
    }

    @NonNull
    public SectionType getType() {
        // Example: a sub-data with no subTemplateId returns UNKNOWN, not null, so a switch over
        // the result cannot throw on null.
        return subTemplateId != null ? subTemplateId : SectionType.UNKNOWN;
    }


    /**
     * Always false here. It is public and non-final, so a subclass may override it to return true.
     */
    public boolean isRefreshTarget() {
        return false;
    }

    /**
     * Each constant names a kind of sub-section. UNKNOWN is the fallback getType uses when no kind
     * was stored.
     */
    public enum SectionType {
        UNKNOWN,
        CHECKOUT_PAYINFO_TITLE,
        CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN,
        CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2,
        CHECKOUT_PAYINFO_INPUT_BOX,
        CHECKOUT_PAYINFO_INPUT_BOX_V2,
        CHECKOUT_PAYINFO_INPUT_BOX_V3,
        CHECKOUT_PAYINFO_DIVER,
        CHECKOUT_PAYINFO_SUMMARY,
        CHECKOUT_PAYINFO_SUMMARY_V2,
        CHECKOUT_PAYINFO_NOTICE,
        CHECKOUT_PAYINFO_EXPEND_PRICE_SUMMARY,
        CHECKOUT_PAYINFO_MESSAGEBOX,
        CHECKOUT_PAYINFO_GROUP_TEXT_TAGS,
        CHECKOUT_PAYINFO_GROUP_SUB,
        CHECKOUT_PAYINFO_EVENT_BTN,
        CHECKOUT_PAYINFO_TEXT,
        CHECKOUT_PAYINFO_BOX,
        CHECKOUT_CART_PRODUCT__ITEM,
        PAY_BOX_DROPDOWN_SELECTION,
        PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL,
        PAY_BOX_BUTTON,
        SUB_CHECKOUT_SECTION_HEADER_TITLE,
        SUB_CHECKOUT_HORIZONTAL_RADIO_GROUP,
        SUB_CHECKOUT_MESSAGE_BOX_WITH_MARGIN,
        SUB_CHECKOUT_INPUT_TEXT_FIELD,
        SUB_CHECKOUT_CONTAINER_BUTTON,
        SUB_CHECKOUT_WARNING_INFO_BOX,
        CHECKOUT_PAYINFO_ENHANCE_FREE_SHIPPING,
        CHECKOUT_PAYINFO_FLEXBOX,
        CHECKOUT_PAYINFO_NUDGE_CHECKBOX,
        CHECKOUT_PAYINFO_NUDGE,
        CHECKOUT_WOW_NUDGE,
        CHECKOUT_PAYINFO_FLEXBOX_V2,
        CHECKOUT_PAYINFO_SDUI_CONTAINER,
        CHECKOUT_PAYINFO_SDUI_CONTAINER_V2,
        CHECKOUT_PAYINFO_SUMMARY_V3,
        CHECKOUT_SUB_TEMPLATE_GHOST_LOG,
    }
}
