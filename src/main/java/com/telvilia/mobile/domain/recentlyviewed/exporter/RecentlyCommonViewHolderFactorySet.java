/*
 * Registers the two recently viewed row types with a common list. Each CommonViewType is paired
 * with the entity class it expects and the factory that builds its view holder.
 */
package com.telvilia.mobile.domain.recentlyviewed.exporter;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.recentlyviewed.viewholder.RecentlyViewedDateVHFactory;
import com.telvilia.mobile.domain.recentlyviewed.viewholder.RecentlyViewedItemVHFactory;

public final class RecentlyCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    /**
     * Registration runs in the constructor, so every instance is filled before use. Date rows
     * carry a BannerEntity, not a product entity.
     */
    public RecentlyCommonViewHolderFactorySet() {
        registerEntity(CommonViewType.RECENTLY_VIEWED_ITEM, ProductBaseEntity.class, new RecentlyViewedItemVHFactory());
        registerEntity(CommonViewType.DATE_RECENTLY_VIEWED, BannerEntity.class, new RecentlyViewedDateVHFactory());
    }
}
