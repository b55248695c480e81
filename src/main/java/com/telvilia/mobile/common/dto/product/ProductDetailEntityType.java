/*
 * Lists the kinds of product detail sections, each carrying a ViewLoading code that says when its
 * view may load, plus an optional layout. findDealType turns a server string into a constant. The
 * is* predicates group constants into families such as price, above-the-fold image and base info.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.foundation.util.L;

public enum ProductDetailEntityType {
    /**
     * Built with the no-argument constructor, so it keeps the default DELAY_TO_TTI loading code.
     */
    NONE,
    BRAND_BIG_IMAGE_LIST(ViewLoading.NO_DELAY),
    BRAND_BASE_INFO(ViewLoading.NO_DELAY),
    BRAND_PRICE_INFO(ViewLoading.NO_DELAY),
    BRAND_DETAIL_CONTENT(ViewLoading.DELAY_TO_TTI),
    BRAND_OPTION_SELECTOR(ViewLoading.DELAY_TO_API_ATTRIBUTE),
    BRAND_SCROLL_DETAIL_CONTENT(ViewLoading.DELAY_TO_TTI),
    BRAND_FASHION_BIG_IMAGE_LIST(ViewLoading.NO_DELAY),
    BRAND_FASHION_BASE_INFO(ViewLoading.NO_DELAY),
    BRAND_FASHION_PRICE_INFO(ViewLoading.NO_DELAY),
    BRAND_FASHION_OPTION_SELECTOR(ViewLoading.DELAY_TO_API_ATTRIBUTE),
    BRAND_INVALID_MESSAGE(ViewLoading.NO_DELAY),
    BRAND_HOME_BUTTON(ViewLoading.NO_DELAY),
    BRAND_IMAGE_LIST(ViewLoading.NO_DELAY),
    BRAND_MENU_CONTENT(ViewLoading.NO_DELAY),
    DIVIDER(ViewLoading.DELAY_TO_TTI),
    GIFT_CARD_DESIGN_OPTION(ViewLoading.NO_DELAY),
    GIFT_CARD_PRICE_INFO(ViewLoading.NO_DELAY),
    GIFT_CARD_CONTACT_INFO(ViewLoading.NO_DELAY),
    GIFT_CARD_BLESS_INFO(ViewLoading.NO_DELAY),
    GIFT_CARD_AMOUNT_OPTION(ViewLoading.NO_DELAY),
    GIFT_CARD_IMAGE_LIST(ViewLoading.NO_DELAY),
    PRICE_INFO_V3(ViewLoading.NO_DELAY),
    NORMAL_PRICE_VIEW_V3(ViewLoading.NO_DELAY),
    DELIVERY_VIEW_V3(ViewLoading.DELAY_TO_TTI),
    STATUS_VIEW_V3(ViewLoading.DELAY_TO_TTI),
    SELLER_INFO_VIEW_V3(ViewLoading.DELAY_TO_TTI),
    SUBSCRIBE_PRICE_VIEW_V3(ViewLoading.NO_DELAY),
    INVALID_MESSAGE_V3(ViewLoading.NO_DELAY),
    GUARANTEE_BANNER(ViewLoading.DELAY_TO_TTI),
    BENEFIT_VIEW(ViewLoading.DELAY_TO_TTI),
    COUPON_VIEW(ViewLoading.DELAY_TO_TTI),
    CREDIT_CARD_INFO(ViewLoading.DELAY_TO_TTI),
    SERVER_DRIVEN_BASE_INFO(ViewLoading.NO_DELAY),
    ;

    /**
     * Applies to any constant whose constructor does not set it, which among the constants listed
     * is only NONE.
     */
    private int viewLoadingType = ViewLoading.DELAY_TO_TTI;
    private Class productViewClass;
    /**
     * Each enum constant is a single shared instance, so setLayoutInfo on a constant changes the
     * layout seen by every user of that constant.
     */
    private LayoutInfoVO layoutInfo;

    ProductDetailEntityType() {

    }

    ProductDetailEntityType(int viewLoadingType) {
        this.viewLoadingType = viewLoadingType;
    }

    ProductDetailEntityType(Class productViewClass) {
        this.productViewClass = productViewClass;
    }

    /**
     * valueOf matches names exactly and throws for unknown or null input; the catch logs that and
     * returns NONE. So "PRICE_INFO_V3" gives PRICE_INFO_V3, while "price_info_v3" gives NONE.
     */
    public static ProductDetailEntityType findDealType(String dealType) {
        try {
            return ProductDetailEntityType.valueOf(dealType);
        } catch (Exception e) {
            L.e(ProductDetailEntityType.class.getSimpleName(), e);
            return NONE;
        }
    }

    public int getViewLoadingType() {
        return viewLoadingType;
    }

    public LayoutInfoVO getLayoutInfo() {
        return layoutInfo;
    }

    public void setLayoutInfo(LayoutInfoVO layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    /**
     * PRICE_INFO_V3 is not counted here; isNewPrice reports it on its own.
     */
    public boolean isPrice() {
        return this == BRAND_PRICE_INFO || this == BRAND_FASHION_PRICE_INFO || this == GIFT_CARD_PRICE_INFO;
    }

    public boolean isAtfImage() {
        return this == BRAND_IMAGE_LIST || this == BRAND_BIG_IMAGE_LIST || this == BRAND_FASHION_BIG_IMAGE_LIST || this == GIFT_CARD_IMAGE_LIST;
    }

    public boolean isGuaranteeBanner() {
        return this == GUARANTEE_BANNER;
    }

    public boolean isBaseInfo() {
        return this == BRAND_BASE_INFO || this == BRAND_FASHION_BASE_INFO || this == SERVER_DRIVEN_BASE_INFO;
    }

    public boolean isNewPrice() {
        return this == PRICE_INFO_V3;
    }

    public static class ViewLoading {
        public static final int NO_DELAY = 0;
        public static final int DELAY_TO_TTI = 1;
        public static final int DELAY_TO_API_ATTRIBUTE = 2;
        /**
         * 1 << 16 equals 65536, a single bit well above the values 0 to 2 used by the constants
         * above.
         */
        public static final int WAIT_FOR_API = 1 << 16;
    }
}
