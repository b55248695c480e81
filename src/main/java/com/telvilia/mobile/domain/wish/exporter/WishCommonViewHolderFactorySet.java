/*
 * Extends CommonViewHolderFactorySet with the wish screen's list item types. Its constructor
 * registers three entries, each made of a CommonViewType, the entity class for that row and the
 * factory that builds its view holder. All registration happens in the constructor, so every new
 * instance carries the same three entries.
 */
package com.telvilia.mobile.domain.wish.exporter;

import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.StoreFollowEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.wish.view.viewholder.ProductWishListItemVHFactory;
import com.telvilia.mobile.domain.wish.view.viewholder.RluxWishProductItemVHFactory;
import com.telvilia.mobile.domain.wish.view.viewholder.StoreFollowListVHFactory;

public final class WishCommonViewHolderFactorySet extends CommonViewHolderFactorySet {
    public WishCommonViewHolderFactorySet(){
        // PRODUCT_WISH and RLUX_PRODUCT_WISH both register ProductBaseEntity. These two entries
        // differ only in their view type and their factory.
        registerEntity(CommonViewType.PRODUCT_WISH, ProductBaseEntity.class, new ProductWishListItemVHFactory());
        // Subscribed shop rows register StoreFollowEntity instead of a product entity.
        registerEntity(CommonViewType.SUBSCRIBED_SHOP_LIST, StoreFollowEntity.class, new StoreFollowListVHFactory());
        registerEntity(CommonViewType.RLUX_PRODUCT_WISH, ProductBaseEntity.class, new RluxWishProductItemVHFactory());
    }
}
