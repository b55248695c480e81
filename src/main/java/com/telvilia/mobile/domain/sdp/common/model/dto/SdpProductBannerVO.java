/*
 * Holds the data for one product-page top banner, which is backed by a DCO template, a main
 * creative, or a raw display-item map. isDcoBanner and isBpaTopBanner decide which source applies,
 * and the derived getters read from that source. getLoggingVO checks DCO first, then the creative,
 * then the map. getMainImageUrl and getLandingUrl only choose between the creative and the
 * map-backed fields. No result is cached, so every call re-reads the current fields.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.ads.dco.model.DcoItem;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.SponsoredPropertiesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.HashMap;
import java.util.List;

public class SdpProductBannerVO implements VO {

    /**
     * View-type values compared against viewType; isBpaTallType treats only the two MAIN_SUB
     * values as tall.
     */
    public static final String BPA_MAIN_ONLY = "TOP_BPA_MAIN_ONLY";
    public static final String BPA_IMAGE_ONLY = "TOP_BPA_IMAGE_ONLY";
    public static final String BPA_MAIN_SUB = "TOP_BPA_MAIN_SUB";
    public static final String BPA_MAIN_SUB_DESCRIPTION = "TOP_BPA_MAIN_SUB_DESCRIPTION";
    public static final String BPA_LEFT_AD_TEXT = "TOP_BPA_MAIN_AD_BELOW";
    public static final String BPA_RIGHT_AD_TEXT = "TOP_BPA_MAIN_AD_RIGHT";

    public static final String TOP_BANNER = "TOP_BANNER";

    @Nullable
    private ImageVO image;

    @Nullable
    private String linkUrl;

    @Nullable
    private SponsoredVO sponsored;

    @Nullable
    private SponsoredPropertiesVO sponsoredProperties;

    @Nullable
    private HashMap<String, Object> displayItem;

    @Nullable
    private DcoItemVO template;

    @Nullable
    private BehaviorVO behavior;

    @Nullable
    private CreativeVO mainCreative;

    @Nullable
    private List<CreativeVO> subCreatives;

    /**
     * Starts as an empty string so getViewType has a non-null value before any setter runs;
     * isBpaTallType calls equals on the constant side.
     */
    @NonNull
    private String viewType = "";

    @Nullable
    private StyleVO style;

    @Nullable
    private List<TextAttributeVO> titleAttr;

    @Nullable
    private List<TextAttributeVO> subTitleAttr;

    @Nullable
    public CreativeVO getMainCreative() {
        return mainCreative;
    }

    @Nullable
    public List<CreativeVO> getSubCreatives() {
        return subCreatives;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    @Nullable
    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(@Nullable final String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Nullable
    public SponsoredPropertiesVO getSponsoredPropertiesVO() {
        return sponsoredProperties;
    }

    @Nullable
    public SponsoredVO getSponsored() {
        return sponsored;
    }

    public void setSponsored(@Nullable final SponsoredVO sponsored) {
        this.sponsored = sponsored;
    }

    @Nullable
    public HashMap<String, Object> getDisplayItem() {
        return displayItem;
    }

    public void setDisplayItem(@Nullable HashMap<String, Object> displayItem) {
        this.displayItem = displayItem;
    }

    /**
     * Unwraps the template's content; a missing template gives null, which isDcoBanner reads as
     * not a DCO banner.
     */
    @Nullable
    public DcoItem getDcoItem() {
        if (template != null) {
            return template.getContent();
        }

        return null;
    }

    public boolean isDcoBanner() {
        return getDcoItem() != null;
    }

    /**
     * A banner counts as BPA whenever mainCreative is set, regardless of viewType.
     */
    public boolean isBpaTopBanner() { return getMainCreative() != null; }

    public boolean isBpaTallType() {
        return BPA_MAIN_SUB.equals(getViewType()) || BPA_MAIN_SUB_DESCRIPTION.equals(getViewType());
    }

    @Nullable
    public BehaviorVO getBehavior() {
        return behavior;
    }

    /**
     * Precedence is DCO, then main creative, then the display-item map, so a banner with both
     * template content and a main creative logs through the DCO path. The second branch can
     * dereference getMainCreative() because isBpaTopBanner has just confirmed it is non-null. The
     * last branch passes displayItem to DisplayItemData even when it is null.
     */
    @Nullable
    public LoggingVO getLoggingVO() {
        if (isDcoBanner()) {
            return getDcoLoggingVO();
        } else if (isBpaTopBanner()){
            return getMainCreative().getLogging();
        } else {
            return new DisplayItemData(getDisplayItem()).a1();
        }
    }

    public void setMainCreative(@Nullable CreativeVO mainCreative) {
        this.mainCreative = mainCreative;
    }

    public void setSubCreatives(@Nullable List<CreativeVO> subCreatives) {
        this.subCreatives = subCreatives;
    }

    public void setViewType(@Nullable String viewType) {
        this.viewType = viewType;
    }

    @NonNull
    public String getViewType() {
        return viewType;
    }

    /**
     * Wraps the DCO item's logging in a one-entry map under the key "logging", so it goes through
     * the same DisplayItemData a1() call as the display-item path. Returns null when there is no
     * DCO item or it has no logging.
     */
    @Nullable
    private LoggingVO getDcoLoggingVO() {
        DcoItem dcoItem = getDcoItem();
        if (dcoItem != null && dcoItem.getLogging() != null) {
            HashMap<String, Object> dcoItemData = new HashMap<>();
            dcoItemData.put("logging", dcoItem.getLogging());
            return new DisplayItemData(dcoItemData).a1();
        }

        return null;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    @Nullable
    public List<TextAttributeVO> getTitleAttr() {
        return titleAttr;
    }

    @Nullable
    public List<TextAttributeVO> getSubTitleAttr() {
        return subTitleAttr;
    }

    public void setTitleAttr(@Nullable final List<TextAttributeVO> titleAttr) {
        this.titleAttr = titleAttr;
    }

    public void setSubTitleAttr(@Nullable final List<TextAttributeVO> subTitleAttr) {
        this.subTitleAttr = subTitleAttr;
    }

    /**
     * Returns the first non-null of the two log items on the LoggingVO chosen by getLoggingVO;
     * getAdLog is used only when the one checked before it is null. Returns null if there is no
     * LoggingVO or both are null.
     */
    @Nullable
    public LoggingItemVO getAdLog() {
        LoggingVO loggingVO = getLoggingVO();
        if (loggingVO == null) {
            return null;
        }
        if (loggingVO.getAdzerkLog() != null) {
            return loggingVO.getAdzerkLog();
        } else if (loggingVO.getAdLog() != null) {
            return loggingVO.getAdLog();
        }
        return null;
    }

    /**
     * Once a main creative exists, its image alone decides the result: a creative without an image
     * yields null rather than falling back to displayItem. Without a creative, the value is
     * DisplayItemData's Y2() on the display-item map; the DCO template is not consulted.
     */
    @Nullable
    public String getMainImageUrl() {
        CreativeVO creative = getMainCreative();
        if (creative != null) {
            return creative.getImage() != null ? creative.getImage().getUrl() : null;
        }

        return new DisplayItemData(displayItem).Y2();
    }

    /**
     * Same rule as getMainImageUrl: the main creative's landing URL wins even when it is null, and
     * linkUrl is used only when no main creative is set.
     */
    @Nullable
    public String getLandingUrl() {
        CreativeVO creative = getMainCreative();
        if (creative != null) {
            return creative.getLandingUrl();
        }

        return getLinkUrl();
    }
}
