/*
 * Collects display-related data: image slots such as ribbon, corner tag and badges, thumbnail URLs
 * and image types, view and layout type strings, title-group and layout-group data, logging and
 * tracking objects, and an order index. Every method except getBadgeMap reads or writes one field
 * with no checks. getBadgeMap rebuilds a BadgeType lookup from the badges list on each call, so a
 * list passed to setBadges shows up on the next call. Primitive int fields read 0, and
 * hiddenDivider reads false, until they are set.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.rds.RdsGroupType;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceVO implements Serializable, VO {
    private ImageVO ribbon;
    private ImageVO cornerTag;
    private ImageVO deliveryBadge;
    private ImageVO subscriptionBadge;
    private FloatingTitleVO floatingTitle;
    /**
     * Raw badge list in the order it was set; getBadgeMap derives its map from this list on every
     * call.
     */
    private List<ImageVO> badges;
    private String thumbnailSquare;
    private String thumbnailPanorama;
    @Nullable
    private String thumbnailImageType;
    @Nullable
    private String verticalThumbnailImageType;
    private String viewType;
    private List<ImageVO> attributeImages;
    private PdpCollectionType pdpCollectionType;
    private String logoImagePath;
    private String vendorImageUrl;
    private String discoveryImageUrl;
    /**
     * The explicit false matches the Java default, so isHiddenDivider reports false until
     * setHiddenDivider(true) is called.
     */
    private boolean hiddenDivider = false;

    /**
     * titleGroupOrder and titleGroupTotalCount are primitives, so an unset value reads 0 and
     * cannot be told apart from a real 0.
     */
    private int titleGroupOrder;
    private int titleGroupTotalCount;
    private String titleGroupId;
    private LoggingVO logging;
    private String groupId;
    private String groupName;
    private String layoutViewType;
    private String groupType;
    private String groupInnerViewType;
    private List<String> properties;
    private TrackingVO tracking;
    /**
     * Also primitive, so it reads 0 when never set.
     */
    private int productOrder;
    private String optionDescription;
    @Nullable
    private Map<String, List<RdsGroupType>> dynamicGroupList;

    public List<ImageVO> getAttributeImages() {
        return attributeImages;
    }

    /**
     * Builds a new HashMap on every call by resolving each badge's background type with
     * BadgeType.getBadge. Nothing is cached, so editing the returned map never changes this
     * object, and each call walks the whole list again.
     */
    public Map<BadgeType, ImageVO> getBadgeMap() {
        final Map<BadgeType, ImageVO> badgeTypeVOMap = new HashMap<>();
        // This early path returns the empty map, never null, so callers can call get on the result
        // directly.
        if (CollectionUtil.isEmpty(badges)) {
            return badgeTypeVOMap;
        }

        // When two badges resolve to the same BadgeType, put replaces the earlier one, so the
        // later badge in list order wins. Example: badges [A, B] whose types both resolve to one
        // BadgeType leave only B in the map.
        for (ImageVO badgeVO : badges) {
            BadgeType badge;
            // Any exception while resolving one badge is caught and that badge is skipped,
            // including the one a null list element throws from getBackgroundType, so the rest of
            // the list is still mapped.
            try {
                badge = BadgeType.getBadge(badgeVO.getBackgroundType());
                // A badge whose type getBadge resolves to null is left out, so the map can hold
                // fewer entries than the list.
                if (badge != null) {
                    badgeTypeVOMap.put(badge, badgeVO);
                }
            } catch (Exception ignored) {
            }
        }
        return badgeTypeVOMap;
    }

    /**
     * Returns the raw list in its set order, including entries that getBadgeMap skips.
     */
    public List<ImageVO> getBadges() {
        return badges;
    }

    public ImageVO getCornerTag() {
        return cornerTag;
    }

    public ImageVO getDeliveryBadge() {
        return deliveryBadge;
    }

    public String getDiscoveryImageUrl() {
        return discoveryImageUrl;
    }

    @Nullable
    public Map<String, List<RdsGroupType>> getDynamicGroupList() {
        return dynamicGroupList;
    }

    public FloatingTitleVO getFloatingTitle() {
        return floatingTitle;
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

    public String getLayoutViewType() {
        return layoutViewType;
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public String getLogoImagePath() {
        return logoImagePath;
    }

    public String getOptionDescription() {
        return optionDescription;
    }

    public PdpCollectionType getPdpCollectionType() {
        return pdpCollectionType;
    }

    public int getProductOrder() {
        return productOrder;
    }

    public List<String> getProperties() {
        return properties;
    }

    public ImageVO getRibbon() {
        return ribbon;
    }

    public ImageVO getSubscriptionBadge() {
        return subscriptionBadge;
    }

    @Nullable
    public String getThumbnailImageType() {
        return thumbnailImageType;
    }

    public String getThumbnailPanorama() {
        return thumbnailPanorama;
    }

    public String getThumbnailSquare() {
        return thumbnailSquare;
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

    public String getVendorImageUrl() {
        return vendorImageUrl;
    }

    @Nullable
    public String getVerticalThumbnailImageType() {
        return verticalThumbnailImageType;
    }

    public String getViewType() {
        return viewType;
    }

    public boolean isHiddenDivider() {
        return hiddenDivider;
    }

    public void setAttributeImages(List<ImageVO> attributeImages) {
        this.attributeImages = attributeImages;
    }

    /**
     * getBadgeMap reads this list on each call, so the new list takes effect there at once.
     */
    public void setBadges(List<ImageVO> badges) {
        this.badges = badges;
    }

    public void setCornerTag(ImageVO cornerTag) {
        this.cornerTag = cornerTag;
    }

    public void setDeliveryBadge(ImageVO deliveryBadge) {
        this.deliveryBadge = deliveryBadge;
    }

    public void setDiscoveryImageUrl(String discoveryImageUrl) {
        this.discoveryImageUrl = discoveryImageUrl;
    }

    /**
     * null is allowed and kept, in which case getDynamicGroupList returns null, not an empty map.
     */
    public void setDynamicGroupList(@Nullable Map<String, List<RdsGroupType>> dynamicGroupList) {
        this.dynamicGroupList = dynamicGroupList;
    }

    public void setFloatingTitle(FloatingTitleVO floatingTitle) {
        this.floatingTitle = floatingTitle;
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

    public void setLayoutViewType(String layoutViewType) {
        this.layoutViewType = layoutViewType;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setLogoImagePath(String logoImagePath) {
        this.logoImagePath = logoImagePath;
    }

    public void setOptionDescription(String optionDescription) {
        this.optionDescription = optionDescription;
    }

    public void setPdpCollectionType(PdpCollectionType pdpCollectionType) {
        this.pdpCollectionType = pdpCollectionType;
    }

    public void setProductOrder(int productOrder) {
        this.productOrder = productOrder;
    }

    public void setProperties(List<String> properties) {
        this.properties = properties;
    }

    public void setRibbon(ImageVO ribbon) {
        this.ribbon = ribbon;
    }

    public void setThumbnailImageType(@Nullable String thumbnailImageType) {
        this.thumbnailImageType = thumbnailImageType;
    }

    public void setThumbnailPanorama(String thumbnailPanorama) {
        this.thumbnailPanorama = thumbnailPanorama;
    }

    public void setThumbnailSquare(String thumbnailSquare) {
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

    public void setVendorImageUrl(String vendorImageUrl) {
        this.vendorImageUrl = vendorImageUrl;
    }

    public void setVerticalThumbnailImageType(@Nullable String verticalThumbnailImageType) {
        this.verticalThumbnailImageType = verticalThumbnailImageType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
