/*
 * Registers seven seller list view types when constructed. Each registration pairs a
 * CommonViewType with the entity class its items carry and the view holder factory that builds the
 * view. The registrations are stored in the parent CommonViewHolderFactorySet. Several view types
 * share an entity class, so within those pairs the view type, not the entity class, is what tells
 * the registrations apart.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.exporter;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionCarouselVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionCurationItemVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionItemVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionListCheckBoxHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionListHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionWideCarouselVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerDoubleGridVHFactory;

public final class SellerCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    public SellerCommonViewHolderFactorySet() {
        // The carousel, and the double grid at the end, are registered against the base
        // ListItemEntity rather than a seller-specific entity like the other five.
        registerEntity(CommonViewType.SELLER_COLLECTION_CAROUSEL, ListItemEntity.class, new SellerCollectionCarouselVHFactory());
        // The plain header and the check box header both take SellerListHeaderEntity, so the same
        // header data can be drawn in either style depending on the view type chosen.
        registerEntity(CommonViewType.SELLER_COLLECTION_LIST_HEADER, SellerListHeaderEntity.class, new SellerCollectionListHeaderVHFactory());
        registerEntity(CommonViewType.SELLER_COLLECTION_CHECK_BOX_HEADER, SellerListHeaderEntity.class, new SellerCollectionListCheckBoxHeaderVHFactory());
        // The wide carousel is the only entry that takes the group entity rather than a single
        // collection or header entity.
        registerEntity(CommonViewType.SELLER_COLLECTION_WIDE_CAROUSEL, SellerCollectionGroupEntity.class, new SellerCollectionWideCarouselVHFactory());
        // The list item and the curation item share SellerCollectionEntity, so one collection
        // entity can be rendered as either row style.
        registerEntity(CommonViewType.SELLER_COLLECTION_LIST_ITEM, SellerCollectionEntity.class, new SellerCollectionItemVHFactory());
        registerEntity(CommonViewType.SELLER_COLLECTION_CURATION_ITEM, SellerCollectionEntity.class, new SellerCollectionCurationItemVHFactory());
        registerEntity(CommonViewType.SELLER_DOUBLE_GRID, ListItemEntity.class, new SellerDoubleGridVHFactory());
    }
}
