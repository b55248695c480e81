/*
 * Builds the advertising set of view-holder factories. Its constructor uses the inherited
 * registerEntity to pair each of 19 advertising view types with an entity class and a factory
 * instance. Nothing else is defined here, so the set is fully populated once it is constructed.
 * Supporting a new view type means adding one registerEntity line here. Some factory classes serve
 * more than one view type, but each registration creates its own factory instance.
 */
package com.telvilia.mobile.domain.advertising.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.advertising.coumall.dto.StoreWidgetEntity;
import com.telvilia.mobile.domain.advertising.coumall.view.StoreProductVHFactory;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.advertising.view.viewholder.BannerCarouselVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaCardVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaCtaVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaFullSizeBannerVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaGwTopBannerVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaMainCreativeEVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaProductListVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaSubCreativeHugeVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaSubCreativeMediumVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.BpaSubCreativeThumbBadgeVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.DisplayAdBannerListVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.DynamicTemplateVHFactoryImpl;
import com.telvilia.mobile.domain.advertising.view.viewholder.HotTrendListingBannerVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.ProductGridListItemVHFactory;
import com.telvilia.mobile.domain.advertising.view.viewholder.SsdaImageVHFactory;

/***
 * 외부에 공개된 클래스를 사용하는 VHFactorySet
 */

public final class AdvertisingCommonViewHolderFactorySet extends CommonViewHolderFactorySet {
    /**
     * Each view type appears only once below, so no entry depends on the order in which the same
     * type is registered.
     */
    public AdvertisingCommonViewHolderFactorySet() {
        // StoreCarousel
        registerEntity(CommonViewType.DYNAMIC_GW_COUMALL_CAROUSEL, StoreWidgetEntity.class, new StoreProductVHFactory());
        // Five registrations take CommonListEntity: this one, BRAND_PRODUCT_AD,
        // HOT_TREND_LISTING_BANNER and the L and M banner carousels.
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_GW_TOP, CommonListEntity.class, new BpaGwTopBannerVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CAROUSEL_GRID, ProductBaseEntity.class,new ProductGridListItemVHFactory());
        // This single variant and SSDA_IMAGE_BANNER further down both use SsdaImageVHFactory with
        // BrandProductAdEntity.
        registerEntity(CommonViewType.SSDA_IMAGE_BANNER_SINGLE, BrandProductAdEntity.class, new SsdaImageVHFactory());
        registerEntity(CommonViewType.BANNER_CAROUSEL, ListItemEntity.class, new BannerCarouselVHFactory());
        registerEntity(CommonViewType.BPA_FULL_SIZE_IMAGE, BrandProductAdEntity.class, new BpaFullSizeBannerVHFactory());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD, CommonListEntity.class, new BpaProductListVHFactory());
        // The CTA and the three sub-creative types all take CreativeEntity. The LARGE size is
        // served by the thumb-badge factory, not by a factory named after its size.
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_CTA, CreativeEntity.class, new BpaCtaVHFactory());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_LARGE, CreativeEntity.class, new BpaSubCreativeThumbBadgeVHFactory());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_MEDIUM, CreativeEntity.class, new BpaSubCreativeMediumVHFactory());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_HUGE, CreativeEntity.class, new BpaSubCreativeHugeVHFactory());
        registerEntity(CommonViewType.HOT_TREND_LISTING_BANNER, CommonListEntity.class, new HotTrendListingBannerVHFactory());
        registerEntity(CommonViewType.DYNAMIC_TEMPLATE, DynamicTemplateEntity.class, new DynamicTemplateVHFactoryImpl());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_MAIN_CREATIVE_E, CreativeEntity.class, new BpaMainCreativeEVHFactory());
        // The card banner and its single variant share one factory class and one entity class,
        // each through a separate instance.
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER, BrandProductAdEntity.class, new BpaCardVHFactory());
        registerEntity(CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE, BrandProductAdEntity.class, new BpaCardVHFactory());
        registerEntity(CommonViewType.SSDA_IMAGE_BANNER, BrandProductAdEntity.class, new SsdaImageVHFactory());
        // The L and M carousels differ only in view type; both use DisplayAdBannerListVHFactory
        // with CommonListEntity.
        registerEntity(CommonViewType.L_BANNER_CAROUSEL, CommonListEntity.class, new DisplayAdBannerListVHFactory());
        registerEntity(CommonViewType.M_BANNER_CAROUSEL, CommonListEntity.class, new DisplayAdBannerListVHFactory());
    }
}
