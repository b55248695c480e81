/*
 * Serializable value object that carries the display resources of one item: image variants,
 * badges, style, margin, logging and tracking data, grouping and ordering values, view-type
 * strings and several attribute maps. Most members are plain getters and setters that store and
 * return the same reference without copying. The other methods derive values on demand: a badge
 * map keyed by badge type, URL lists built from the square and detail images, empty-string
 * fallbacks for thumbnail URLs, and checks for a non-empty thumbnail URL. Nothing is cached, so
 * every call rebuilds its result from the current fields.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.rds.RdsGroupType;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.GridMultiLineTextVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemResourceVO implements Serializable, VO {
    /**
     * A plain list of attribute images, stored and returned as given, with no derived accessor.
     */
    private List<ImageVO> attributeImages;
    private ImageVO originalPanorama;
    /**
     * Gives the first URL in getItemImageUrlList; ItemGroupVO.getOriginalSquareImageUrl also reads
     * it through getOriginalSquare.
     */
    private ImageVO originalSquare;
    /**
     * Read by getThumbnailPanoramaImageUrl and by hasPanoramaImage, which handle a null image
     * differently: the first returns an empty string and the second returns false.
     */
    private ImageVO thumbnailPanorama;
    /**
     * Square counterpart of thumbnailPanorama, read by getThumbnailSquareImageUrl and
     * hasSquareImage with the same null handling.
     */
    private ImageVO thumbnailSquare;
    /**
     * Feeds both getDetailImageUrlList and getItemImageUrlList; every entry must be non-null
     * because both loops call getUrl on it.
     */
    private List<ImageVO> detailImageList;
    private StyleVO style;
    /**
     * Kept as a list; getBadgeMap builds a view keyed by type from it on each call and leaves this
     * list unchanged.
     */
    private List<ImageVO> badges;
    private List<String> addOnViewTypes;
    private ImageVO ribbon;
    private ImageVO cornerTag;
    private LoggingVO logging;
    private int selectionMask;
    private MarginVO margin;
    private ImageVO subscriptionBadge;
    private ImageVO deliveryBadge;
    private String viewType;
    private String layoutViewType;
    private String groupInnerViewType;
    private List<GridMultiLineTextVO> gridMultiLineTextList;
    private TrackingVO tracking;
    private int productOrder;
    private String groupId;
    private String groupName;
    private String groupType;
    private String recommendationEventLabel;
    private String discoveryImageUrl;
    /**
     * Defaults to false. The getter is isFindSimilarProductEntity and the setter is
     * setIsFindSimilarProductEntity, which differ from the usual bean names.
     */
    private boolean isFindSimilarProductEntity = false;
    private String titleGroupId;
    private int titleGroupOrder;
    private int titleGroupTotalCount;
    private FloatingTitleVO floatingTitle;
    @Nullable
    private ExperimentsVO experiments;

    @Nullable
    private String parentViewType;

    @Nullable
    private String thumbnailImageType;

    @Nullable
    private String verticalThumbnailImageType;

    @Nullable
    private Map<String, List<RdsGroupType>> dynamicGroupList;

    @NonNull
    private Map<String, String> uiAttributeParams = new HashMap<>();

    @Nullable
    private CommonBypassLogParams commonBypassLogParams;

    /**
     * Defaults to false until setHiddenDivider changes it.
     */
    private boolean hiddenDivider = false;

    /**
     * Has no initial value, so getExtraAttribute returns null until a map is set, unlike
     * uiAttributeParams.
     */
    private Map<String, String> extraAttribute;

    @Nullable
    private DividerVO divider;

    private SizeVO borderSize;

    @Nullable
    private Map<String, String> viewToggleToViewTypeMap;

    public List<String> getAddOnViewTypes() {
        return addOnViewTypes;
    }

    /**
     * The backing field is declared further down, after setAsyncRequestInfo; Java allows members
     * in any order.
     */
    @Nullable
    public AsyncRequestInfoVO getAsyncRequestInfo() {
        return asyncRequestInfo;
    }

    public List<ImageVO> getAttributeImages() {
        return attributeImages;
    }

    /**
     * Builds a new map on each call by passing each badge's background type to BadgeType.getBadge.
     * A badge whose type resolves to null is dropped, and when two badges resolve to the same type
     * the later one replaces the earlier. Example: badges A and B both of type X, then C resolving
     * to null, give the map {X: B}.
     */
    public Map<BadgeType, ImageVO> getBadgeMap() {
        final Map<BadgeType, ImageVO> badgeMap = new HashMap<>();
        // When CollectionUtil reports no badges, the new and still empty HashMap is returned, so
        // callers get a mutable map in both cases.
        if (CollectionUtil.isEmpty(badges)) {
            return badgeMap;
        }
        for (ImageVO badge : badges) {
            // Each badge has its own try block, so a failure skips only that badge and the loop
            // goes on; a null entry whose getBackgroundType throws is one such failure.
            try {
                BadgeType badgeType = BadgeType.getBadge(badge.getBackgroundType());
                // A null result from getBadge leaves the badge out of the map.
                if (badgeType != null) {
                    badgeMap.put(badgeType, badge);
                }
            } catch (final Exception ignored) {
                // do nothing
            }
        }

        return badgeMap;
    }

    public List<ImageVO> getBadges() {
        return badges;
    }

    public SizeVO getBorderSize() {
        return borderSize;
    }

    @Nullable
    public CommonBypassLogParams getCommonBypassLogParams() {
        return commonBypassLogParams;
    }

    public ImageVO getCornerTag() {
        return cornerTag;
    }

    public ImageVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public List<ImageVO> getDetailImageList() {
        return detailImageList;
    }

    /**
     * Reads the list through getDetailImageList and returns a new list with one URL per detail
     * image, in list order. Example: three detail images give three URLs. With no detail images it
     * returns an empty list rather than null.
     */
    public List<String> getDetailImageUrlList() {
        final List<ImageVO> detailImageList = getDetailImageList();

        final List<String> imageUrlList = new ArrayList<>();

        if (CollectionUtil.isEmpty(detailImageList)) {
            return imageUrlList;
        }

        // getUrl is called on every entry, so entries must not be null; a null URL is copied into
        // the result unchanged.
        for (ImageVO image : detailImageList) {
            imageUrlList.add(image.getUrl());
        }

        return imageUrlList;
    }

    public String getDiscoveryImageUrl() {
        return discoveryImageUrl;
    }

    @Nullable
    public DividerVO getDivider() {
        return divider;
    }

    @Nullable
    public Map<String, List<RdsGroupType>> getDynamicGroupList() {
        return dynamicGroupList;
    }

    @Nullable
    public ExperimentsVO getExperiments() {
        return experiments;
    }

    public Map<String, String> getExtraAttribute() {
        return extraAttribute;
    }
    public FloatingTitleVO getFloatingTitle() {
        return floatingTitle;
    }
    public List<GridMultiLineTextVO> getGridMultiLineTextList() {
        return gridMultiLineTextList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupInnerViewType() {
        return groupInnerViewType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    /**
     * 원본 정사각 이미지와 상세 이미지들의 URL
     * @return imageURL List
     */
    public List<String> getItemImageUrlList() {
        // The square URL, when the image is present, always comes first, followed by the detail
        // URLs in order. Example: a square image plus two detail images give three URLs with the
        // square one at index 0. With neither present the result is an empty list. Fields are read
        // directly here, not through getters.
        final List<String> imageUrlList = new ArrayList<>();

        if (originalSquare != null) {
            imageUrlList.add(originalSquare.getUrl());
        }
        if (CollectionUtil.isNotEmpty(detailImageList)) {
            for (ImageVO imageVO : detailImageList) {
                imageUrlList.add(imageVO.getUrl());
            }
        }

        return imageUrlList;
    }

    public String getLayoutViewType() {
        return layoutViewType;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public MarginVO getMargin() {
        return margin;
    }

    public ImageVO getOriginalPanorama() {
        return originalPanorama;
    }

    public ImageVO getOriginalSquare() {
        return originalSquare;
    }

    @Nullable
    public String getParentViewType() {
        return parentViewType;
    }

    public int getProductOrder() {
        return productOrder;
    }

    public String getRecommendationEventLabel() {
        return recommendationEventLabel;
    }

    public ImageVO getRibbon() {
        return ribbon;
    }

    public int getSelectionMask() {
        return selectionMask;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public ImageVO getSubscriptionBadge() {
        return subscriptionBadge;
    }

    @Nullable
    public String getThumbnailImageType() {
        return thumbnailImageType;
    }

    public ImageVO getThumbnailPanorama() {
        return thumbnailPanorama;
    }

    /**
     * Falls back to an empty string only when the image itself is null; a present image with a
     * null URL still returns null.
     */
    public String getThumbnailPanoramaImageUrl() {
        return thumbnailPanorama != null ? thumbnailPanorama.getUrl() : "";
    }

    public ImageVO getThumbnailSquare() {
        return thumbnailSquare;
    }

    /**
     * Uses the same fallback as the panorama variant: an empty string for a null image, otherwise
     * the URL as stored, which can be null.
     */
    public String getThumbnailSquareImageUrl() {
        return thumbnailSquare != null ? thumbnailSquare.getUrl() : "";
    }

    public String getTitleGroupId() {
        return titleGroupId;
    }

    public int getTitleGroupOrder() {
        return titleGroupOrder;
    }

    public int getTitleGroupTotalCount() {
        return titleGroupTotalCount;
    }

    public TrackingVO getTracking() {
        return tracking;
    }

    @NonNull
    public Map<String, String> getUiAttributeParams() {
        return uiAttributeParams;
    }

    @Nullable
    public String getVerticalThumbnailImageType() {
        return verticalThumbnailImageType;
    }

    @Nullable
    public Map<String,String> getViewToggleToViewTypeMap() {
        return viewToggleToViewTypeMap;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * True only when the image exists and StringUtil reports its URL as non-empty, so a present
     * image with a blank URL counts as missing here, even though getThumbnailPanoramaImageUrl
     * would return it.
     */
    public boolean hasPanoramaImage() {
        return (thumbnailPanorama != null) && StringUtil.isNotEmpty(thumbnailPanorama.getUrl());
    }

    /**
     * Square counterpart of hasPanoramaImage, with the same two conditions.
     */
    public boolean hasSquareImage() {
        return (thumbnailSquare != null) && StringUtil.isNotEmpty(thumbnailSquare.getUrl());
    }

    public boolean isFindSimilarProductEntity() {
        return isFindSimilarProductEntity;
    }

    public boolean isHiddenDivider() {
        return hiddenDivider;
    }

    public void setAddOnViewTypes(List<String> addOnViewTypes) {
        this.addOnViewTypes = addOnViewTypes;
    }

    public void setAsyncRequestInfo(@Nullable AsyncRequestInfoVO asyncRequestInfo) {
        this.asyncRequestInfo = asyncRequestInfo;
    }

    /**
     * Declared after its getter and setter; it is nullable and has no default.
     */
    @Nullable
    private AsyncRequestInfoVO asyncRequestInfo;

    public void setBadges(List<ImageVO> badges) {
        this.badges = badges;
    }

    public void setBorderSize(SizeVO borderSize) {
        this.borderSize = borderSize;
    }

    public void setCommonBypassLogParams(@Nullable CommonBypassLogParams commonBypassLogParams) {
        this.commonBypassLogParams = commonBypassLogParams;
    }

    public void setCornerTag(ImageVO cornerTag) {
        this.cornerTag = cornerTag;
    }

    public void setDeliveryBadge(ImageVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setDetailImageList(List<ImageVO> detailImageList) {
        this.detailImageList = detailImageList;
    }

    public void setDiscoveryImageUrl(String discoveryImageUrl) {
        this.discoveryImageUrl = discoveryImageUrl;
    }
    @VisibleForTesting
    public void setDynamicGroupList(@Nullable Map<String, List<RdsGroupType>> dynamicGroupList) {
        this.dynamicGroupList = dynamicGroupList;
    }

    public void setExperiments(@Nullable ExperimentsVO experiments) {
        this.experiments = experiments;
    }
    public void setExtraAttribute(Map<String,String> extraAttribute) {
        this.extraAttribute = extraAttribute;
    }

    public void setFloatingTitle(FloatingTitleVO floatingTitle) {
        this.floatingTitle = floatingTitle;
    }

    public void setGridMultiLineTextList(List<GridMultiLineTextVO> gridMultiLineTextList) {
        this.gridMultiLineTextList = gridMultiLineTextList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupInnerViewType(String groupInnerViewType) {
        this.groupInnerViewType = groupInnerViewType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setHiddenDivider(boolean hiddenDivider) {
        this.hiddenDivider = hiddenDivider;
    }

    /**
     * Assigns the field without this because the parameter name differs from the field name.
     */
    public void setIsFindSimilarProductEntity(boolean similarProductEntity) {
        isFindSimilarProductEntity = similarProductEntity;
    }

    public void setLayoutViewType(String layoutViewType) {
        this.layoutViewType = layoutViewType;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setMargin(MarginVO margin) {
        this.margin = margin;
    }

    public void setOriginalPanorama(ImageVO originalPanorama) {
        this.originalPanorama = originalPanorama;
    }

    public void setOriginalSquare(ImageVO originalSquare) {
        this.originalSquare = originalSquare;
    }

    public void setParentViewType(@Nullable String parentViewType) {
        this.parentViewType = parentViewType;
    }

    public void setProductOrder(int productOrder) {
        this.productOrder = productOrder;
    }

    public void setRecommendationEventLabel(String recommendationEventLabel) {
        this.recommendationEventLabel = recommendationEventLabel;
    }

    public void setRibbon(ImageVO ribbon) {
        this.ribbon = ribbon;
    }

    public void setStyle(StyleVO style) {
        this.style = style;
    }

    public void setSubscriptionBadge(ImageVO subscriptionBadge) {
        this.subscriptionBadge = subscriptionBadge;
    }

    public void setThumbnailImageType(@Nullable String thumbnailImageType) {
        this.thumbnailImageType = thumbnailImageType;
    }

    public void setThumbnailPanorama(ImageVO thumbnailPanorama) {
        this.thumbnailPanorama = thumbnailPanorama;
    }

    public void setThumbnailSquare(ImageVO thumbnailSquare) {
        this.thumbnailSquare = thumbnailSquare;
    }

    public void setTitleGroupId(String titleGroupId) {
        this.titleGroupId = titleGroupId;
    }

    public void setTitleGroupOrder(int titleGroupOrder) {
        this.titleGroupOrder = titleGroupOrder;
    }

    public void setTitleGroupTotalCount(int titleGroupTotalCount) {
        this.titleGroupTotalCount = titleGroupTotalCount;
    }

    public void setTracking(TrackingVO tracking) {
        this.tracking = tracking;
    }

    /**
     * Must not be null, because getUiAttributeParams promises a non-null map to its callers.
     */
    public void setUiAttributeParams(@NonNull Map<String, String> uiAttributeParams) {
        this.uiAttributeParams = uiAttributeParams;
    }

    public void setVerticalThumbnailImageType(@Nullable String verticalThumbnailImageType) {
        this.verticalThumbnailImageType = verticalThumbnailImageType;
    }

    public void setViewToggleToViewTypeMap(@Nullable Map<String,String> viewToggleToViewTypeMap) {
        this.viewToggleToViewTypeMap = viewToggleToViewTypeMap;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
