/*
 * Holds a cart page's data and exposes its section list through CartSectionData. Index lookups
 * return safe defaults (null, 0, -1 or UNKNOWN) when the list is absent or an index is out of
 * range. Page-level flags live in the nested Config and are read only through accessors that fall
 * back to fixed defaults when config is null. getSections and getApiInfo create their fields
 * lazily, so they never return null and may assign the field as a side effect. Selected item ids,
 * tooltips and the focused item id are mutable state kept on the page object.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.tti.LatencyMetric;
import com.telvilia.mobile.common.tti.ServerStatus;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartManageTabVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CartPageVO implements VO, CartSectionData, ServerStatus {
    public long serverProcessingTime;
    @Nullable public EventModel tracking;

    @Nullable private LoggingVO logging;
    @Nullable private LatencyMetric latencyMetric;
    @Nullable private Integer totalItemCount;
    @Nullable private SnackbarVO pageLandingSnackBar;
    @Nullable private List<CartSection> sections;
    @Nullable private CartTotalSummary totalSummary;
    @Nullable public TitledMessageSection remoteAreaInfoSection;
    @Nullable private CartApiInfo apiInfo;
    public CartManageTabVO manageTabButton;
    @Nullable private Map<String, LegoPieceVO<?>> layoutMap;
    @Nullable private Object similarItemRecommendationsPayload;
    @Nullable private Map<String, CartPddItem> plannedDeliveryDateMap;
    @Nullable private Map<String, Map<String, CartPddItem>> bundleDeliveryMap;
    @Nullable private String pvid;
    public boolean hardDeliveryRegion;
    /**
     * Starts as an empty map, and getTooltipMap returns this same instance, so changes made
     * through the getter change the page's tooltips.
     */
    @NonNull private Map<CartToolTipVO.CartToolTipType, CartToolTipVO> tooltips = new HashMap<>();
    private String pageContext;
    @Nullable private String[] activityBadgeOrder;
    @Nullable private Map<String, ImageVO> badgeImages;
    private boolean mergeTotalSummary;

    @Nullable private RecentlyAddedToggleVO addedInRecentToggle;
    @Nullable private Config config;

    /**
     * Returns the live set, not a copy; callers adding or removing ids change the page's selection
     * directly.
     */
    @NonNull public Set<Long> getSelectedCartItemIds() {
        return selectedCartItemIds;
    }

    @NonNull
    public Map<CartToolTipVO.CartToolTipType, CartToolTipVO> getTooltipMap() {
        return tooltips;
    }

    @Nullable
    public Map<String, ImageVO> getBadgeImages() {
        return badgeImages;
    }

    @NonNull
    public String[] getActivityBadgeOrder() {
        // A missing order yields a fresh empty array on each call without storing it; a present
        // array is returned as the same reference.
        return activityBadgeOrder == null ? new String[0] : activityBadgeOrder;
    }

    @NonNull private Set<Long> selectedCartItemIds = new HashSet<>();

    @Nullable
    public SnackbarVO getPageLandingSnackBar() {
        return pageLandingSnackBar;
    }

    @Nullable
    public Integer getTotalItemCount() {
        return totalItemCount;
    }

    @Nullable
    public Map<String, CartPddItem> getPlannedDeliveryDateMap() {
        return plannedDeliveryDateMap;
    }

    @Nullable
    public Map<String, Map<String, CartPddItem>> getBundleDeliveryMap() {
        return bundleDeliveryMap;
    }

    public int getPddRequestSize() {
        // Without a config the default is 4, but a config that leaves pddRequestSize unset returns
        // the int field's default of 0 instead.
        if (config == null) return 4;
        return config.pddRequestSize;
    }

    /**
     * Page flags that are all false by default except displaySelectAllButtonOnCTA; each accessor
     * below returns its own fixed default when config itself is null.
     */
    public static class Config implements VO {
        boolean displaySelectAllButtonOnCTA = true;
        boolean uiParity;
        boolean emptyRefresh;
        boolean consolidateUTCouponFlag;
        boolean postNextPage;
        boolean exceedMaxItemCount;
        boolean showRedeemCoupon;
        boolean hideCTA;
        boolean hasAdsCarousel;
        int pddRequestSize;
        @Nullable String benefitDisplayStyle;
        @Nullable StickyHeaderConfig stickyHeaderConfig;
    }

    private long focusedCartItemId = 0L;

    public boolean displaySelectAllButtonOnCTA() {
        // A missing config and a config that keeps its field initializer both give true.
        if (config == null) return true;
        return config.displaySelectAllButtonOnCTA;
    }

    public boolean isBenefitStyleB() {
        // Objects.equals makes a null benefitDisplayStyle count as not B instead of throwing.
        return config != null && Objects.equals(config.benefitDisplayStyle, "B");
    }

    @VisibleForTesting
    public void setSections(@NonNull final List<CartSection> sections) {
        this.sections = sections;
    }

    @Override
    public int getNumberOfSections() {
        return sections == null ? 0 : sections.size();
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    @Override
    public int getNumberOfItemsInSection(final int section) {
        // getSection already returns null for a null list or an out-of-range index, so both cases
        // report 0 items.
        final CartSection sectionData = getSection(section);
        return sectionData == null ? 0 : sectionData.getNumberOfItems();
    }

    @Nullable
    public String getPvid() {
        return pvid;
    }

    @Override
    public int getFirstProductSectionIndex() {
        // Scans from the top and returns the first ProductSection's index; for example,
        // [DeliveryNoticeSection, ProductSection, ProductSection] gives 1, and a null list or no
        // product section gives -1.
        if (sections == null) return -1;
        for (int i = 0; i < sections.size(); ++i) {
            if (sections.get(i) instanceof ProductSection) return i;
        }
        return -1;
    }

    @Nullable
    @Override
    public CartSection getSection(final int sectionIndex) {
        // A null list, a negative index, or an index at or beyond the size all yield null rather
        // than an exception.
        return sections != null && sectionIndex >= 0 && sections.size() > sectionIndex ? sections.get(sectionIndex) : null;
    }

    @NonNull
    @Override
    public CartSection.BundleType getSectionBundleType(final int sectionIndex) {
        // Out-of-range indexes and non-product sections both map to UNKNOWN, so a section of
        // another class that carries a VENDOR bundle type still reports UNKNOWN here.
        if (sections == null || sectionIndex >= sections.size() || sectionIndex < 0) {
            return CartSection.BundleType.UNKNOWN;
        }
        CartSection cartSection = sections.get(sectionIndex);
        if (cartSection instanceof ProductSection) {
            return cartSection.getBundleType();
        }
        return CartSection.BundleType.UNKNOWN;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public boolean isEmptyRefresh() {
        return config != null && config.emptyRefresh;
    }

    public void setPageLandingSnackBar(@Nullable final SnackbarVO pageLandingSnackBar) {
        this.pageLandingSnackBar = pageLandingSnackBar;
    }

    public void setLayoutMap(@Nullable final Map<String, LegoPieceVO<?>> map) {
        layoutMap = map;
    }

    @NonNull
    public CartApiInfo getApiInfo() {
        // Created once on first access and kept, so later calls return the same object; passing
        // null to setCartApiInfo makes the next call create a fresh one.
        if (apiInfo == null) {
            apiInfo = new CartApiInfo();
        }
        return apiInfo;
    }

    @VisibleForTesting
    public void setCartApiInfo(@Nullable CartApiInfo info) {
        apiInfo = info;
    }

    @Override
    @Nullable
    public StickyHeaderConfig getStickyHeaderConfig() {
        return config != null ? config.stickyHeaderConfig : null;
    }

    public void setSimilarItemRecommendationsPayload(@Nullable Object payload) {
        this.similarItemRecommendationsPayload = payload;
    }

    @Nullable
    public Object getSimilarItemRecommendationsPayload() {
        return this.similarItemRecommendationsPayload;
    }

    public boolean hasExceedMaxItemCount() {
        return config != null && config.exceedMaxItemCount;
    }

    @Nullable
    @Override
    public LatencyMetric getLatencyMetric() {
        return latencyMetric;
    }

    public boolean isConsolidateUTCoupon() {
        return config != null && config.consolidateUTCouponFlag;
    }

    public boolean hasAdCarousel() {
        return config != null && config.hasAdsCarousel;
    }

    public void setFocusedCartItemId(long cartItemId) {
        this.focusedCartItemId = cartItemId;
    }

    public long getFocusedCartItemId() {
        return this.focusedCartItemId;
    }

    @Nullable
    public DeliveryNoticeSection findDeliveryNotice() {
        // Goes through getSections, so a null list is replaced by an empty one as a side effect
        // before null is returned.
        final List<CartSection> sections = getSections();
        if (sections.isEmpty()) {
            return null;
        }

        for (CartSection section : sections) {
            if (section instanceof DeliveryNoticeSection) {
                DeliveryNoticeSection deliveryNoticeSection = (DeliveryNoticeSection) section;
                // Only version 2 notices qualify; a notice with any other version is skipped and
                // the scan continues.
                if (deliveryNoticeSection.getVersion() == 2) {
                    return deliveryNoticeSection;
                }
            }
        }

        return null;
    }

    public boolean isParity() {
        return config != null && config.uiParity;
    }

    public boolean isPostNextPage() {
        if (config != null) return config.postNextPage;
        return false;
    }

    public boolean isHideCTA() {
        return config != null && config.hideCTA;
    }

    public boolean isShowRedeemCoupon() {
        return config != null && config.showRedeemCoupon;
    }

    /**
     * Kept outside Config, so it does not fall back to a default when config is null.
     */
    public boolean isMergeTotalSummary() {
        return mergeTotalSummary;
    }

    @NonNull
    public List<CartSection> getSections() {
        // Assigns an empty ArrayList on first use, so anything a caller adds to the returned list
        // stays on the page.
        if (sections == null) {
            sections = new ArrayList<>();
        }
        return sections;
    }

    public String getPageContext() {
        return pageContext;
    }

    public void setAddedInRecentToggle(@Nullable RecentlyAddedToggleVO addedInRecentToggle) {
        this.addedInRecentToggle = addedInRecentToggle;
    }

    @Nullable
    public RecentlyAddedToggleVO getAddedInRecentToggle() {
        return addedInRecentToggle;
    }

    @Override
    @Nullable
    public CartSection getSection(@NonNull final Class<? extends CartSection> sectionClass) {
        // isInstance also matches subclasses, and the first hit in list order wins; unlike
        // getSections, this leaves a null list untouched.
        if (sections == null) return null;
        for (CartSection section : sections) {
            if (sectionClass.isInstance(section)) {
                return section;
            }
        }
        return null;
    }

    @Override
    public int getFixedHeaderSectionIndex() {
        if (sections == null) return -1;
        final StickyHeaderConfig config = getStickyHeaderConfig();
        // No sticky config or no fixed header id means no section can be the fixed header.
        if (config == null || config.getFixedStickyHeader() == null) return -1;
        final String groupId = config.getFixedStickyHeader();
        for (int i = 0; i < sections.size(); i++) {
            final CartSection section = sections.get(i);
            // Placeholder sections are skipped even when their group matches; for example, fixed
            // id A with sections [A placeholder, B, A] returns 2.
            if (groupId.equals(section.groupId) && !section.isPlaceholder()) return i;
        }
        return -1;
    }
}
