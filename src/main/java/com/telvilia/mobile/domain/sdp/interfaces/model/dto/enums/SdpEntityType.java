/*
 * Kinds of page sections. Each is tagged with an int loading mode taken from the nested
 * ViewLoading constants. The constructor fixes the mode for each constant, and getViewLoadingType
 * reads it back. Nothing in this enum acts on the value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums;

public enum SdpEntityType {
    TOP_BANNER(ViewLoading.DELAY_TO_TTI),
    IMAGES(ViewLoading.NO_DELAY),
    MEDIA_PAGER(ViewLoading.NO_DELAY),
    NOTICE_BANNER_INFO(ViewLoading.DELAY_TO_TTI),
    BASE_INFO_V2(ViewLoading.NO_DELAY),
    /**
     * Only the three attribute selection constants use DELAY_TO_API_ATTRIBUTE. The
     * ATTRIBUTE_MULTIPLY_CAROUSEL, DEFAULT and GRID variants below use DELAY_TO_TTI instead.
     */
    ATTRIBUTE_SELECTOR(ViewLoading.DELAY_TO_API_ATTRIBUTE),
    ATTRIBUTE_MULTIPLY(ViewLoading.DELAY_TO_API_ATTRIBUTE),
    ATTRIBUTE_MULTIPLE_SELECTOR(ViewLoading.DELAY_TO_API_ATTRIBUTE),
    PRICE_INFO(ViewLoading.NO_DELAY),
    STATUS_INFO(ViewLoading.DELAY_TO_TTI),
    QUANTITY_LIMIT(ViewLoading.DELAY_TO_TTI),
    SELLER_INFO(ViewLoading.DELAY_TO_TTI),
    SUBSCRIPTION_INFO(ViewLoading.NO_DELAY),
    BANNER_LIST(ViewLoading.DELAY_TO_TTI),
    GO_TO_HOME(ViewLoading.NO_DELAY),
    CATEGORY_MENU(ViewLoading.NO_DELAY),
    WEB_VIEW(ViewLoading.DELAY_TO_TTI),
    DIVIDER(ViewLoading.DELAY_TO_TTI),
    DELIVERY_LIST(ViewLoading.DELAY_TO_TTI),
    REVIEW_LIST(ViewLoading.DELAY_TO_TTI),
    ATTRIBUTE_MULTIPLY_CAROUSEL(ViewLoading.DELAY_TO_TTI),
    ATTRIBUTE_MULTIPLY_DEFAULT(ViewLoading.DELAY_TO_TTI),
    ATTRIBUTE_MULTIPLY_GRID(ViewLoading.DELAY_TO_TTI),
    BUNDLE_OPTION_INFO(ViewLoading.DELAY_TO_TTI),
    CCID_INFO(ViewLoading.DELAY_TO_TTI),
    BRAND_INFO(ViewLoading.DELAY_TO_TTI),
    LIGHTNING_DEAL(ViewLoading.DELAY_TO_TTI),
    BETTER_VALUE_SUBSTITUTE(ViewLoading.DELAY_TO_TTI),
    IMAGE_ATTRIBUTE_INFO(ViewLoading.DELAY_TO_TTI),
    ADDITIONAL_ATTRIBUTE_INFO(ViewLoading.DELAY_TO_TTI),
    BUNDLE_SET_INFO(ViewLoading.DELAY_TO_TTI),
    OOS_ALTERNATIVES(ViewLoading.DELAY_TO_TTI);

    /**
     * Holds 0, 1 or 100, one of the ViewLoading values. There is no setter, so it keeps its
     * constructor value.
     */
    private int viewLoadingType;

    /**
     * Plain int constants rather than an enum, so callers compare raw numbers. For example,
     * ATTRIBUTE_SELECTOR.getViewLoadingType() returns 100 and IMAGES returns 0.
     */
    public static class ViewLoading {
        public static final int DELAY_TO_API_ATTRIBUTE = 100;
        public static final int DELAY_TO_TTI = 1;
        public static final int NO_DELAY = 0;
    }

    SdpEntityType(int viewLoadingType) {
        this.viewLoadingType = viewLoadingType;
    }

    public int getViewLoadingType() {
        return viewLoadingType;
    }
}
