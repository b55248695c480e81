/*
 * Lists the SDP view entity kinds, each carrying an integer loading delay that getDelay returns.
 * Delays come from the nested ViewLoading constants: 0 for entities with no delay, 1 for those
 * deferred for TTI, and 100 for those that need the attribute API result. TOP_BANNER and
 * NOTICE_BANNER_INFO pass a literal 1, the same value as DELAY_TO_TTI.
 */
package com.telvilia.mobile.domain.sdp.common.model.enums;

public enum SdpEntityType {

    TOP_BANNER(1),
    IMAGES(ViewLoading.NO_DELAY),
    MEDIA_PAGER(ViewLoading.NO_DELAY),
    NOTICE_BANNER_INFO(1),
    BASE_INFO_V2(ViewLoading.NO_DELAY),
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
    OOS_ALTERNATIVES(ViewLoading.DELAY_TO_TTI),
    TIRE_FIT_INFO(ViewLoading.DELAY_TO_TTI),
    WARRANTY_INFO(ViewLoading.DELAY_TO_TTI)
    ;

    /**
     * Assigned only by the constructor and with no setter, so each constant keeps its declared
     * delay.
     */
    private int delay;

    SdpEntityType(int delay) {
        this.delay = delay;
    }

    /**
     * For example ATTRIBUTE_SELECTOR gives 100, PRICE_INFO gives 0 and REVIEW_LIST gives 1.
     */
    public int getDelay() {
        return delay;
    }

    public static class ViewLoading {
        /**
         * Smallest of the three values; DELAY_TO_TTI is 1 and DELAY_TO_API_ATTRIBUTE is 100.
         */
        public static final int     NO_DELAY                  = 0;
        /**
         * -------------------------------------------------------------------------------
         * TTI 타임에 영향이 가는 ViewHolder 에 대해 지연된 초기화를 위한 delay 값
         */
        public static final int     DELAY_TO_TTI              = 1;

        /**
         * 해당 view 는 attribute API 결과를 필요로 한다.
         */
        public static final int     DELAY_TO_API_ATTRIBUTE    = 100;
    }
}
