/*
 * Models one banner entry in a product detail page list and presents itself as a one-item list
 * entity with no group header, footer or style. Its content can come from a DCO template, a main
 * creative or a raw display-item map. getLoggingVO checks them in that order and caches its
 * result. getLandingUrl and getMainImageUrl consult only the main creative before falling back.
 * The list writes impression and viewability tracking state through the interface setters, and
 * shouldLogImpression reads it back.
 */
package com.telvilia.mobile.domain.advertising.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.ads.dco.core.model.DcoItem;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SdpProductBannerEntity implements VO, CommonListEntity, HorizontalImpressionable, GroupBase {
    public static final String TOP_BANNER = "TOP_BANNER";
    public static final String BPA_RIGHT_AD_TEXT = "TOP_BPA_MAIN_AD_RIGHT";                   // 상품 상세 상단 기본 광고형 배너
    public static final String BPA_FULL_SIZE_IMAGE = "TOP_BPA_FULL_SIZE_IMAGE";               // 상품 상세 상단 전체 광고 이미지
    public static final String SSDA_IMAGE_BANNER = "TOP_SSDA_IMAGE_BANNER";                   // SSDA 상단 이미지
    public static final String TOP_BANNER_PLACEHOLDER = "TOP_BANNER_PLACEHOLDER";
    /**
     * Starts as an empty string so getViewType has a non-null value before setViewType is called.
     */
    @NonNull
    private String viewType = "";
    @Nullable
    private HashMap<String, Object> displayItem;
    @Nullable
    private BehaviorVO behavior;
    @Nullable
    private LoggingVO loggingVO;
    @Nullable
    private StyleVO style;
    @Nullable
    private String linkUrl;         // mainCreative가 없을 때 랜딩 url로 사용됨
    @Nullable
    private CreativeVO mainCreative;    // BPA 상단 배너의 메인 광고 : 반드시 빈값 체크 필요
    @Nullable
    private List<CreativeVO> subCreatives;  // 반드시 빈값 체크 필요
    @Nullable
    private SponsoredVO sponsored;
    @Nullable
    private ImageVO image;
    @Nullable
    private List<TextAttributeVO> titleAttr;
    @Nullable
    private List<TextAttributeVO> subTitleAttr;
    //DCO 관련 추가 parameter
    @Nullable
    private DcoItemVO template;

    //viewability logging에 필요한 추가 param
    private int numVisibleItems = 0;
    private int numScrolledToItems = 0;
    /**
     * Starts at -1, which differs from every non-negative scrolled-to count until a sent value is
     * recorded.
     */
    private int lastSentNumScrolledToItems = -1;
    @Nullable
    private Set<Integer> viewabilityLoggingItems = null;

    /**
     * Only changed through setHorizontalList; nothing else in this class reads it.
     */
    private boolean isHorizontalList = false;

    @Override
    public void setViewabilityLoggingItems(@Nullable Set<Integer> viewabilityLoggingItems) {
        this.viewabilityLoggingItems = viewabilityLoggingItems;
    }


    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // The banner reports no common view type, so it is not rendered as one of the shared
        // common layouts.
        return CommonViewType.NONE;
    }

    @Override
    @NonNull
    public List<CommonListEntity> getEntityList() {
        // Builds a new list on each call that holds only this banner, so a caller that changes the
        // returned list leaves the entity untouched.
        List<CommonListEntity> list = new ArrayList<>();
        list.add(this);
        return list;
    }

    @Nullable
    public String getLandingUrl() {
        // The main creative takes precedence even when linkUrl is also set. For example, with a
        // creative whose landing URL is null and a linkUrl present, this method still returns
        // null.
        if (mainCreative != null) {
            return mainCreative.getLandingUrl();
        }

        return linkUrl;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    @Override
    @Nullable
    public LoggingVO getLoggingVO() {
        // Resolution runs only while loggingVO is null. A non-null result is cached for later
        // calls, but a null result is recomputed on the next call.
        if (loggingVO == null) {
            // A DCO template wins over a main creative when both are present.
            if (isDcoBanner()) {
                loggingVO = getDcoLoggingVO();
            } else if (isBpaTopBanner()) {
                // isBpaTopBanner has just confirmed that getMainCreative is non-null, so this
                // dereference cannot fail.
                loggingVO = getMainCreative().getLogging();
            } else {
                // Fallback for plain banners: logging is parsed from the raw display-item map,
                // which may itself be null.
                DisplayItemData displayItemData = new DisplayItemData(getDisplayItem());
                loggingVO = displayItemData.getLogging();
            }
        }
        return loggingVO;
    }

    @Nullable
    private LoggingVO getDcoLoggingVO() {
        DcoItem dcoItem = getDcoItem();

        if (dcoItem != null && dcoItem.getLogging() != null) {
            // Wraps the DCO logging under the key "logging", so DisplayItemData can parse it the
            // same way it parses a display-item map.
            HashMap<String, Object> loggingMap = new HashMap<>();
            loggingMap.put("logging", dcoItem.getLogging());
            DisplayItemData displayItemData = new DisplayItemData(loggingMap);
            return displayItemData.getLogging();
        }

        // Returns null when there is no template, the template has no DCO content, or that content
        // has no logging.
        return null;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    @Nullable
    public List<TextAttributeVO> getTitleAttr() {
        return titleAttr;
    }

    public void setTitleAttr(@Nullable List<TextAttributeVO> titleAttr) {
        this.titleAttr = titleAttr;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitleAttr() {
        return subTitleAttr;
    }

    public void setSubTitleAttr(@Nullable List<TextAttributeVO> subTitleAttr) {
        this.subTitleAttr = subTitleAttr;
    }

    @NonNull
    public String getViewType() {
        return viewType;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    /**
     * A banner counts as BPA solely because a main creative is present.
     */
    public boolean isBpaTopBanner() {
        return getMainCreative() != null;
    }

    public boolean isDcoBanner() {
        // DCO status depends only on the template, and getDcoItem can still return null when the
        // template holds no content.
        return template != null;
    }

    @Nullable
    public HashMap<String, Object> getDisplayItem() {
        return displayItem;
    }

    @Nullable
    public BehaviorVO getBehavior() {
        return behavior;
    }

    @Nullable
    public String getMainImageUrl() {
        CreativeVO creativeVO = getMainCreative();
        // When a main creative exists, the result is its image URL or null. It never falls back to
        // the display-item map, even if the creative has no image.
        if (creativeVO != null) {
            return (creativeVO.getImage() != null) ? creativeVO.getImage().getUrl() : null;
        }

        // Without a main creative, the icon label from the display-item map serves as the image
        // URL.
        DisplayItemData displayItemData = new DisplayItemData(displayItem);

        return displayItemData.getIconLabel();
    }

    public void setDisplayItem(@Nullable HashMap<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    @Nullable
    public SponsoredVO getSponsored() {
        return sponsored;
    }

    public void setSponsored(@Nullable SponsoredVO sponsored) {
        this.sponsored = sponsored;
    }

    @Nullable
    public CreativeVO getMainCreative() {
        return mainCreative;
    }

    public void setMainCreative(@Nullable CreativeVO mainCreative) {
        this.mainCreative = mainCreative;
    }

    @Nullable
    public List<CreativeVO> getSubCreatives() {
        return subCreatives;
    }

    public void setSubCreatives(@Nullable List<CreativeVO> subCreatives) {
        this.subCreatives = subCreatives;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Nullable
    public DcoItem getDcoItem() {
        if (template != null) {
            // Delegates to the template. With no template the method returns null instead of
            // throwing.
            return template.getDcoContent();
        }

        return null;
    }

    @Nullable
    public DcoItemVO getTemplate() {
        return template;
    }

    @Override
    @Nullable
    public HeaderVO getGroupHeader() {
        // The banner is never grouped, so the group header, footer and style are all null.
        return null;
    }

    @Override
    @Nullable
    public HeaderVO getGroupFooter() {
        return null;
    }

    @Override
    @Nullable
    public StyleVO getGroupStyle() {
        return null;
    }

    @Override
    public void setNumVisibleItems(int numVisibleItems) {
        this.numVisibleItems = numVisibleItems;
    }

    @Override
    public void setNumScrolledToItems(int numScrolledToItems) {
        this.numScrolledToItems = numScrolledToItems;
    }

    @Override
    public void setLastSentNumScrolledToItems(int lastSentNumScrolledToItems) {
        this.lastSentNumScrolledToItems = lastSentNumScrolledToItems;
    }

    @Override
    public boolean shouldLogImpression() {
        // An impression is logged only after the list reports at least one visible item, so a
        // count of 0 suppresses it.
        return numVisibleItems > 0;
    }


    @Nullable
    public LoggingItemVO getAdLog() {
        // Goes through getLoggingVO, so calling this method also resolves and caches the logging
        // object.
        LoggingVO loggingVO = getLoggingVO();
        if (loggingVO != null) {
            // When both are present, the getAdzerkLog item is preferred over getAdLog. If neither
            // is set, the result is null.
            if (loggingVO.getAdzerkLog() != null) {
                return loggingVO.getAdzerkLog();
            } else if (loggingVO.getAdLog() != null) {
                return loggingVO.getAdLog();
            }
        }

        return null;
    }

    @Override
    @Nullable
    public Set<Integer> getViewabilityLoggingItems() {
        return viewabilityLoggingItems;
    }

    @Override
    public int getNumVisibleItems() {
        return numVisibleItems;
    }

    @Override
    public int getNumScrolledToItems() {
        return numScrolledToItems;
    }

    @Override
    public int getLastSentNumScrolledToItems() {
        return lastSentNumScrolledToItems;
    }

    public boolean isHorizontalList() {
        return isHorizontalList;
    }

    public void setHorizontalList(boolean horizontalList) {
        // Plain setter; no other state is recomputed when this flag changes.
        isHorizontalList = horizontalList;
    }
}
