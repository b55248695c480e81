/*
 * Gives view code one set of getters over the resource data of several list entity types. The
 * constructor picks at most one source by the entity's runtime type: an ItemResourceVO for vitamin
 * and Vfp entities, a ResourceVO for product and link entities, or the floating-title extras for a
 * product banner. Most getters try itemResourceVO, then resourceVO, and otherwise return a default
 * such as null, 0, false or an empty string, so callers need no type checks. Fields are set only
 * in the constructor, so a later change of the entity's resource reference is not seen.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.logging.TrackingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;

import java.util.List;
import java.util.Map;

@Keep
public class ResourceAdapter {
    private ItemResourceVO itemResourceVO;
    private ResourceVO resourceVO;
    private FloatingTitleVO extrasVO;

    public ResourceAdapter(CommonListEntity entity) {
        // instanceof is false for null, so a null or unlisted entity leaves all three fields null
        // and every getter returns its default.
        if(entity instanceof ProductEntity) {
            resourceVO = ((ProductEntity) entity).getResource();
        } else if(entity instanceof ProductVitaminEntity) {
            itemResourceVO = ((ProductVitaminEntity) entity).getResource();
        } else if(entity instanceof VfpEntity) {
            itemResourceVO = ((VfpEntity) entity).resource;
        } else if(entity instanceof ProductBannerEntity) {
                // A banner sets only extrasVO, so for banners every getter except getFloatingTitle
                // returns its default.
                extrasVO = ((ProductBannerEntity) entity).getExtras();
        } else if(entity instanceof LinkEntity) {
            resourceVO = ((LinkEntity) entity).getResource();
        }
    }

    /**
     * Margins exist only on ItemResourceVO; this is null when there is no item resource or it has
     * no margin.
     */
    private MarginVO getMargin() {
        return (itemResourceVO != null && itemResourceVO.getMargin() != null) ? itemResourceVO.getMargin() : null;
    }

    /**
     * Badges come from whichever source was set; banners and unrecognized entities get null.
     */
    public Map<BadgeType, ImageVO> getBadgeMap() {
        if (itemResourceVO != null) {
            return itemResourceVO.getBadgeMap();
        }
        if (resourceVO != null) {
            return resourceVO.getBadgeMap();
        }
        return null;
    }

    public SizeVO getBorderSize() {
        return (itemResourceVO != null && itemResourceVO.getBorderSize() != null) ? itemResourceVO.getBorderSize() : null;
    }

    public int getBottomMargin() {
        return getMargin() != null && getMargin().getLeft() != null ? getMargin().getBottom() : 0;
    }

    public ImageVO getCornerTag() {
        if (itemResourceVO != null) {
            return itemResourceVO.getCornerTag();
        }

        if (resourceVO != null) {
            return resourceVO.getCornerTag();
        }

        return null;
    }

    public ImageVO getDeliveryBadge() {
        if (itemResourceVO != null) {
            return itemResourceVO.getDeliveryBadge();
        }

        if (resourceVO != null) {
            return resourceVO.getDeliveryBadge();
        }
        return null;
    }

    /**
     * Only ItemResourceVO carries a divider, so ResourceVO-backed entities get null.
     */
    @Nullable
    public DividerVO getDivider() {
        return itemResourceVO != null ? itemResourceVO.getDivider() : null;
    }

    public FloatingTitleVO getFloatingTitle() {
        if (itemResourceVO != null) {
            return itemResourceVO.getFloatingTitle();
        }

        if (resourceVO != null) {
            return resourceVO.getFloatingTitle();
        }

        // The extras are tried last, and because the constructor sets only one source they are
        // reached only for banners.
        if (extrasVO != null) {
            return extrasVO;
        }

        return null;
    }

    public List<GridMultiLineTextVO> getGridMultiLineTextList() {
        return itemResourceVO != null ? itemResourceVO.getGridMultiLineTextList() : null;
    }

    public String getGroupInnerViewType() {
        if (itemResourceVO != null) {
            return itemResourceVO.getGroupInnerViewType();
        }

        if (resourceVO != null) {
            return resourceVO.getGroupInnerViewType();
        }

        return null;
    }

    /**
     * Defaults to an empty string rather than null, unlike most getters here; getViewType does the
     * same.
     */
    public String getGroupName() {
        if(itemResourceVO != null) {
            return itemResourceVO.getGroupName();
        }

        if(resourceVO != null) {
            return resourceVO.getGroupName();
        }
        return "";
    }

    public ItemResourceVO getItemResourceVO() {
        return itemResourceVO;
    }

    /**
     * Returns 0 when there is no margin or its left value is null, otherwise unboxes the left
     * value.
     */
    public int getLeftMargin() {
        return getMargin() != null && getMargin().getLeft() != null ? getMargin().getLeft() : 0;
    }

    public LoggingVO getLogging() {
        if(itemResourceVO != null) {
            return itemResourceVO.getLogging();
        }

        if(resourceVO != null) {
            return resourceVO.getLogging();
        }

        return null;
    }

    /**
     * Gives 0 when neither resource source was set.
     */
    public int getProductOrder() {
        if(itemResourceVO != null) {
            return itemResourceVO.getProductOrder();
        }

        if(resourceVO != null) {
            return resourceVO.getProductOrder();
        }

        return 0;
    }

    public String getRecommendationEventLabel() {
        return (itemResourceVO != null) ? itemResourceVO.getRecommendationEventLabel() : null;
    }

    public ImageVO getRibbon() {
        if (itemResourceVO != null) {
            return itemResourceVO.getRibbon();
        }

        if (resourceVO != null) {
            return resourceVO.getRibbon();
        }

        return null;
    }

    public int getRightMargin() {
        return getMargin() != null && getMargin().getLeft() != null ? getMargin().getRight() : 0;
    }

    public ImageVO getSubscriptionBadge() {
        if (itemResourceVO != null) {
            return itemResourceVO.getSubscriptionBadge();
        }
        if (resourceVO != null) {
            return resourceVO.getSubscriptionBadge();
        }

        return null;
    }

    /**
     * Only item resources expose the ImageVO; getThumbnailPanoramaImageUrl also covers ResourceVO.
     */
    public ImageVO getThumbnailPanorama() {
        if (itemResourceVO != null) {
            return itemResourceVO.getThumbnailPanorama();
        }

        return null;
    }

    /**
     * The two sources differ in shape: ItemResourceVO holds an ImageVO whose URL is read only when
     * hasPanoramaImage is true, while ResourceVO already holds the URL as a string.
     */
    public String getThumbnailPanoramaImageUrl() {
        if (itemResourceVO != null) {
            return itemResourceVO.hasPanoramaImage() ? itemResourceVO.getThumbnailPanorama().getUrl() : null;
        }

        if(resourceVO != null) {
            return resourceVO.getThumbnailPanorama();
        }

        return null;
    }

    public ImageVO getThumbnailSquareImage() {
        if (itemResourceVO != null) {
            return itemResourceVO.getThumbnailSquare();
        }

        return null;
    }

    /**
     * Same split as the panorama URL: a checked ImageVO URL for item resources, a plain string for
     * ResourceVO.
     */
    public String getThumbnailSquareImageUrl() {
        if(itemResourceVO != null) {
            return itemResourceVO.hasSquareImage() ? itemResourceVO.getThumbnailSquare().getUrl() : null;
        }

        if(resourceVO != null) {
            return resourceVO.getThumbnailSquare();
        }

        return null;
    }

    public int getTopMargin() {
        return getMargin() != null && getMargin().getLeft() != null ? getMargin().getTop() : 0;
    }

    public TrackingVO getTracking() {
        if(itemResourceVO != null) {
            return itemResourceVO.getTracking();
        }

        if(resourceVO != null) {
            return resourceVO.getTracking();
        }

        return null;
    }

    public String getViewType() {
        if(itemResourceVO != null) {
            return itemResourceVO.getViewType();
        }

        if(resourceVO != null) {
            return resourceVO.getViewType();
        }

        return "";
    }

    /**
     * Uses the same source order as getDeliveryBadge and gives false when no source is set.
     */
    public boolean hasDeliveryBadge() {
        if (itemResourceVO != null) {
            return itemResourceVO.getDeliveryBadge() != null;
        }

        if (resourceVO != null) {
            return resourceVO.getDeliveryBadge() != null;
        }
        return false;
    }

    public boolean isHiddenDivider() {
        if(itemResourceVO != null) {
            return itemResourceVO.isHiddenDivider();
        }

        if(resourceVO != null) {
            return resourceVO.isHiddenDivider();
        }

        return false;
    }

    /**
     * Leaves every source null, so all getters return their defaults.
     */
    public ResourceAdapter() {
    }
}
