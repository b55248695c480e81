/*
 * Holds one product banner widget's server data and adapts it to the shared list-entity
 * interfaces. getCommonViewType turns the raw viewType string into a CommonViewType, and
 * getLoggingVO and getSearchId both read from the displayItem map; the former builds a LoggingVO
 * once through DisplayItemData and caches it. Rank, impression rank and the event listener are set
 * by callers after creation and read back through the interface getters. ResourceAdapter reads
 * only getExtras from this type and uses it as the floating title.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.StyledWidgetEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.EntityType;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.Rankable;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ProductBannerEntity implements ProductBaseEntity, EntityType.EntityAction, Serializable, Rankable,
        StyledWidgetEntity {

    /**
     * Floating title data that ResourceAdapter returns from getFloatingTitle when the wrapped
     * entity is a banner.
     */
    private FloatingTitleVO extras;

    /**
     * Transient, so it is not serialized and is null after deserialization until
     * setItemEventListener runs again.
     */
    private transient ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Reads as -1 until setImpressionRank stores a position.
     */
    private int impressionRank = -1;

    @Nullable
    private String viewType;
    @Nullable
    private HashMap<String, Object> displayItem; // 로깅 정보가 들어있습니다.

    private boolean isSmallHit;

    @Nullable
    private StyleVO style;
    @Nullable
    private DividerVO divider;
    @Nullable
    private List<TextAttributeVO> titleAttr;
    @Nullable
    private String titleIconUrl;

    private int rank;

    /**
     * Cache filled lazily by getLoggingVO; no setter writes it.
     */
    private LoggingVO loggingVO;

    public ProductBannerEntity() {
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Each branch calls equals on the constant's value rather than on viewType, so a null
        // viewType needs no check and matches nothing. For example, a viewType equal to
        // PRODUCT_BANNER_B.value() returns PRODUCT_BANNER_B, while null or an unknown string falls
        // through to the basic banner below.
        if (CommonViewType.PRODUCT_BANNER_LARGE_2.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_LARGE_2;
        } else if (CommonViewType.PRODUCT_BANNER_B.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_B;
        } else if (CommonViewType.PRODUCT_BANNER_AD_1.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_AD_1;
        } else if (CommonViewType.PRODUCT_BANNER_AD_2.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_AD_2;
        } else if (CommonViewType.PRODUCT_BANNER_BASIC.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_BASIC;
        } else if (CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT;
        } else if (CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST;
        } else if (CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST.value().equals(viewType)) {
            return CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST;
        } else if (CommonViewType.BPA_FULL_SIZE_IMAGE.value().equals(viewType)) {
            return CommonViewType.BPA_FULL_SIZE_IMAGE;
        }

        return CommonViewType.PRODUCT_BANNER_BASIC;
    }

    @Nullable
    public HashMap<String, Object> getDisplayItem() {
        return displayItem;
    }

    @Nullable
    @Override
    public DividerVO getDividerVO() {
        return divider;
    }

    @Override
    public EntityType getEntityType() {
        return EntityType.PRODUCT_BANNER;
    }

    public FloatingTitleVO getExtras() {
        return extras;
    }

    @Override
    public int getImpressionRank() {
        return impressionRank;
    }

    @Override
    public ListItemEntity.ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    @Override
    public LoggingVO getLoggingVO() {
        // A null map gives null even when a LoggingVO was cached from an earlier map.
        if (displayItem == null) {
            return null;
        }

        if (loggingVO != null) {
            return loggingVO;
        }

        // Assigns and returns in one step: the first call with a map builds the LoggingVO and
        // later calls return it from the cache above, so a map replaced through setDisplayItem
        // afterwards does not change the result.
        return loggingVO = new DisplayItemData(displayItem).getLogging();
    }

    @Override
    public int getRank() {
        return rank;
    }


    @Override
    public String getSearchId() {
        // The searchId entry is cast to String, so a non-string value under that key throws
        // ClassCastException; a missing key gives null.
        return getDisplayItem() != null ? (String) getDisplayItem().get("searchId") : null;
    }

    @Nullable
    @Override
    public StyleVO getStyle() {
        return style;
    }

    @Nullable
    public List<TextAttributeVO> getTitleAttr() {
        return titleAttr;
    }

    @Nullable
    public String getTitleIconUrl() {
        return titleIconUrl;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    public boolean isSmallHit() {
        return isSmallHit;
    }

    public void setDisplayItem(@Nullable HashMap<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    public void setExtras(FloatingTitleVO extras) {
        this.extras = extras;
    }

    @Override
    public void setImpressionRank(int impressionRank) {
        this.impressionRank = impressionRank;
    }

    @Override
    public void setItemEventListener(@Nullable ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSmallHit(boolean smallHit) {
        isSmallHit = smallHit;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    public void setTitleAttr(@Nullable List<TextAttributeVO> titleAttr) {
        this.titleAttr = titleAttr;
    }

    public void setTitleIconUrl(@Nullable String titleIconUrl) {
        this.titleIconUrl = titleIconUrl;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    /**
     * Banners carry no group information, so all three group getters return null.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

}
