/*
 * Maps brand shop view types to the entity class each one carries and to the factory that builds
 * its view holder. It does this by calling the inherited registerEntity once per type inside the
 * constructor. Because all registration happens during construction, a new instance already holds
 * the full table before anything else is called on it. Several view types share one entity class,
 * such as BannerEntity, and two product list types share one factory class.
 */
package com.telvilia.mobile.domain.brandshop.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.SimpleTitleVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BestBrandShopGroupVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopCollectionPreviewItemVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopCollectionVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopNewProductListItemVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopNewProductListVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopProductListVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopTitleBannerVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.GridListVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.ImageIconTitleVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.ImageSearchTitleVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.LinkBannerVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.MultiLineTextVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryGroupVHFactory;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;

public final class BrandShopCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    /**
     * Makes fifteen registerEntity calls, each pairing one CommonViewType with an entity class and
     * a newly created factory. To support another brand shop view type, add one more call here
     * naming its type, the entity class it carries and its factory.
     */
    public BrandShopCommonViewHolderFactorySet() {
        registerEntity(CommonViewType.IMAGE_ICON_TITLE, BannerEntity.class, new ImageIconTitleVHFactory());
        registerEntity(CommonViewType.IMAGE_SEARCH_TITLE, BannerEntity.class, new ImageSearchTitleVHFactory());
        registerEntity(CommonViewType.SUB_CATEGORY_GROUP, LinkGroupEntity.class, new SubCategoryGroupVHFactory());
        registerEntity(CommonViewType.BRAND_SHOP_TITLE_BANNER, BannerEntity.class, new BrandShopTitleBannerVHFactory());
        registerEntity(CommonViewType.SIMPLE_TITLE, BannerEntity.class, new SimpleTitleVHFactory());
        // The normal and wide rocket list types each receive their own
        // BrandShopProductListVHFactory object, so they use the same factory class but separate
        // instances rather than one shared object.
        registerEntity(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_ROCKET_NORMAL, CommonListEntity.class, new BrandShopProductListVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_ROCKET_WIDE, CommonListEntity.class, new BrandShopProductListVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_NEW_PRODUCT, CommonListEntity.class, new BrandShopNewProductListVHFactory());
        // CHECK_BOX_TITLE is served by the collection preview item factory with a BannerEntity,
        // while BRAND_SHOP_COLLECTION on the next line takes a BrandShopEntity imported from the
        // wish domain package.
        registerEntity(CommonViewType.CHECK_BOX_TITLE, BannerEntity.class, new BrandShopCollectionPreviewItemVHFactory());
        registerEntity(CommonViewType.BRAND_SHOP_COLLECTION, BrandShopEntity.class, new BrandShopCollectionVHFactory());
        // ITEM_BRAND_SHOP_NEW_PRODUCT carries a CommonListEntity like the list-level new product
        // type registered above, but it is paired with a separate item factory.
        registerEntity(CommonViewType.ITEM_BRAND_SHOP_NEW_PRODUCT, CommonListEntity.class, new BrandShopNewProductListItemVHFactory());
        registerEntity(CommonViewType.MULTI_LINE_TEXT, BannerEntity.class, new MultiLineTextVHFactory());
        registerEntity(CommonViewType.GRID_LIST, ListItemEntity.class, new GridListVHFactory());
        registerEntity(CommonViewType.BEST_BRAND_SHOP_GROUP, LinkGroupEntity.class, new BestBrandShopGroupVHFactory());
        registerEntity(CommonViewType.LINK_BANNER, BannerEntity.class, new LinkBannerVHFactory());
    }
}
