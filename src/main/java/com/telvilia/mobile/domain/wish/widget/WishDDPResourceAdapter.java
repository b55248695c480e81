/*
 * Presents a DDPResource through the ResourceAdapter interface. Images, thumbnails, view type and
 * order are passed straight through, the floating title, corner tag and ribbon come back null, and
 * a badge map is built on first request.
 */
package com.telvilia.mobile.domain.wish.widget;

import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.domain.wish.common.dto.DDPResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishDDPResourceAdapter extends ResourceAdapter {

    private DDPResource resource;

    /**
     * Filled lazily by getBadgeMap and then reused, so later changes to resource.badges are not
     * picked up.
     */
    private Map<BadgeType, ImageVO> badgeMap;

    @Override
    public FloatingTitleVO getFloatingTitle() {
        return null;
    }

    @Override
    public Map<BadgeType, ImageVO> getBadgeMap() {
        if (badgeMap != null) {
            return badgeMap;
        }
        // A null badge list yields an empty map. Badges whose background type BadgeType.getBadge
        // does not recognise (null) are skipped, and when a type repeats, the last badge in the
        // list wins.
        List<ImageVO> list = resource.badges;
        badgeMap = new HashMap<>();
        BadgeType badgeType;
        if (list != null) {
            for (ImageVO imageVO : list) {
                badgeType = BadgeType.getBadge(imageVO.getBackgroundType());
                if (badgeType != null) {
                    badgeMap.put(badgeType, imageVO);
                }
            }
        }
        return badgeMap;
    }

    @Override
    public ImageVO getCornerTag() {
        return null;
    }

    @Override
    public ImageVO getDeliveryBadge() {
        return resource.deliveryBadge;
    }

    @Override
    public int getProductOrder() {
        return resource.productOrder;
    }

    @Override
    public ImageVO getRibbon() {
        return null;
    }

    @Override
    public ImageVO getSubscriptionBadge() {
        return resource.subscriptionBadge;
    }

    @Override
    public String getThumbnailPanoramaImageUrl() {
        return resource.thumbnailPanorama;
    }

    @Override
    public String getThumbnailSquareImageUrl() {
        return resource.thumbnailSquare;
    }

    @Override
    public String getViewType() {
        // The view type comes from the resource data, while the product adapter uses a fixed
        // WishProductType value.
        return resource.viewType;
    }
}
