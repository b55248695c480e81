/*
 * Base type for one section of the cart list, carrying its type, bundle type, group id, theme,
 * view type, logging data and placeholder flag. The defaults here report no items, NONE view types
 * and no header or footer; subclasses such as CartPushOptInSection replace them by overriding.
 * hasHeader, hasFooter and the header and footer view types are all derived from
 * getSectionHeaderV2 and getSectionFooter, so overriding those two getters changes all four.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

public class CartSection implements VO, CommonListEntity {
    @Nullable
    private LoggingVO logging;
    @Nullable
    private SectionType type;
    @Nullable
    private BundleType bundleType;
    /**
     * Compared with the sticky config's fixed header id by CartPageVO.getFixedHeaderSectionIndex
     * to find the pinned section.
     */
    @Nullable
    public String groupId;
    @Nullable
    private String theme;
    @Nullable
    private String viewType;
    @Nullable
    private String loggingUniqueId;
    /**
     * Placeholder sections are skipped when locating the fixed header, and CartPushOptInSection
     * reports zero items while this is set.
     */
    private boolean placeholder = false;
    public boolean unifiedHeader = false;
    public int sectionIndex = -1;

    /**
     * Copies only type, bundleType, groupId and sectionIndex; logging, theme, viewType,
     * loggingUniqueId, placeholder and unifiedHeader on the target keep their own values.
     */
    public static void copy(@NonNull final CartSection from, @NonNull final CartSection to) {
        to.type = from.type;
        to.bundleType = from.bundleType;
        to.groupId = from.groupId;
        to.sectionIndex = from.sectionIndex;
    }

    /**
     * Null-safe, and reads through getBundleType, so a section with no bundle type set counts as
     * UNKNOWN and not as a vendor section.
     */
    public static boolean isVendorSection(@Nullable final CartSection section) {
        return section != null && section.getBundleType() == BundleType.VENDOR;
    }

    @Nullable
    public SectionFooter getSectionFooter() {
        return null;
    }

    @Nullable
    public SectionHeaderV2 getSectionHeaderV2() {
        return null;
    }

    @NonNull
    public BundleType getBundleType() {
        // setBundleType 되지 않은 경우 기본값
        return bundleType == null ? BundleType.UNKNOWN : bundleType;
    }

    public void setBundleType(@NonNull BundleType bundleType) {
        this.bundleType = bundleType;
    }

    public void setTheme(@Nullable String theme) {
        this.theme = theme;
    }

    @Nullable
    public String getTheme() {
        return theme;
    }

    @Override
    public @Nullable LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLoggingVO(@Nullable LoggingVO vo) {
        logging = vo;
    }

    public @Nullable CommonListEntity getCommonListEntity() {
        return this;
    }

    public int getNumberOfItems() {
        return 0;
    }

    /**
     * The base class ignores the index and gives NONE for every item.
     */
    @NonNull
    public CommonViewType getItemCommonViewType(final int index) {
        return CommonViewType.NONE;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.NONE;
    }

    @Nullable
    public String getGroupId() {
        return groupId;
    }

    @NonNull
    public CommonViewType getFooterCommonViewType() {
        // Stays NONE unless a subclass overrides getSectionFooter to return a footer.
        final SectionFooter sectionFooter = getSectionFooter();
        return sectionFooter != null ? sectionFooter.getCommonViewType() : CommonViewType.NONE;
    }

    @NonNull
    public CommonViewType getHeaderCommonViewType() {
        final SectionHeaderV2 sectionHeaderV2 = getSectionHeaderV2();
        return sectionHeaderV2 != null ? sectionHeaderV2.getCommonViewType() : CommonViewType.NONE;
    }

    // 기본값은 -1
    public int sameHeaderSectionIndex() {
        return -1;
    }

    public boolean hasHeader() {
        return getSectionHeaderV2() != null;
    }

    public boolean hasFooter() {
        return getSectionFooter() != null;
    }

    /**
     * Unlike getBundleType, there is no UNKNOWN fallback here, so null comes back when no type was
     * set.
     */
    @Nullable
    public SectionType getType() {
        return type;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
       this.placeholder = placeholder;
    }

    public enum SectionType {
        UNKNOWN,
        CONTROL_BAR,
        SUMMARY,
        PRODUCT,
        SIMPLE_MESSAGE,
        TITLED_MESSAGE,
        PROMOTION_MESSAGE,
        PROMOTION_MESSAGE_WOW_CARD,
        RECOMMEND_CAROUSEL,
        BUY_AGAIN_CAROUSEL,
        ADS_CAROUSEL,
        OMP_CAROUSEL,
        DCO_ADS_CAROUSEL,
        CART_FBI_WIDGET,
        CART_GHOST_WEBLOG_WIDGET,
        CART_SECTION_DIVIDER,
        CART_SECTION_MERGED_NUDGE,
        CART_SECTION_PUSH_OPT_IN,
        CART_SECTION_MOST_BOTTOM,
        RETAIL,
        CART_COUPON_LIST,
        CART_COUPON_LIST_V2,
        DELIVERY_NOTICE,
        CART_EMPTY_VIEW_SECTION,
        RDS_CAROUSEL_CART_SECTION,
        SDUI_ASYNC_CART_SECTION,
        RDS_CAROUSEL_CART_CAROUSEL_SECTION,
        CART_GIFT_WRAPPING_OPTION,
        CART_FREEBIE,
        CART_EMPTY_LOGOUT_IMAGE_SECTION,
        CART_EMPTY_LOGIN_IMAGE_SECTION,
        CART_EMPTY_LOGOUT_TEXT_SECTION,
        CART_EMPTY_LOGIN_TEXT_SECTION,
        CART_EMPTY_GOTO_GW_SECTION,
        CART_FREE_FRUIT_RECO_SECTION,
        CART_REPEATEDLY_PURCHASE_SECTION,
        HIGHLIGHT_TOTAL_DISCOUNT,
        CART_SAVE_FOR_LATER_BANNER,
        CARROT_ROTATE_BANNER_SECTION,
        CART_CONTROL_BAR_V2,
        FREE_INSTALLMENT_OPTION,
        CART_INTENDED_TO_BUY_WIDGET
    }

    public enum BundleType {
        UNKNOWN,
        RETAIL,
        ROCKET_INSTALL,
        GLOBAL,
        VENDOR,
        ROCKET_FRESH,
        ROCKET_FRESH_V2,
        BUY_LATER,
        GLOBAL_US,
        GLOBAL_KR
    }
}
