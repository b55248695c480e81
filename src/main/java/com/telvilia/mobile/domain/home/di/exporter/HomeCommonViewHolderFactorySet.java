/*
 * Registers the home screen's view holder factories in one set, pairing each view type with the
 * entity class its data uses and the factory that builds its holder. All the work happens in the
 * constructor. It makes thirty-one registerEntity calls through the inherited
 * CommonViewHolderFactorySet, one per view type, and no view type appears twice. The class keeps
 * no state of its own beyond what those calls register.
 */
package com.telvilia.mobile.domain.home.di.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.WidgetTemplateEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.ProductReviewEntity;
import com.telvilia.mobile.common.dto.widget.ProductReviewGroupEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.BestRankingCarouselItemVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.BestRankingListCarouselVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.BestRankingPagerCarouselVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.BlurredImagePagerVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.CategoryGroupWidgetTemplateVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ContinueShoppingWidgetVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.CouponCarouselVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.CouponExpirationWidgetVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.EatsProductCardTimerLayoutVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.EatsProductCardTimerTabListVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.LinkGroupVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ListImageGroupPagerVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ListWidgetTemplateVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.MarketingCampaignCrmWidgetVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.MoreLinkMultiVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.MoreLinkMultiVHFactoryV2;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.MultiM1BannerVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.PersonalizedNudgeVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ProductBannerAd1VHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ProductCardTimerLayoutVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ProductCardTimerTabListVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ProductReviewGroupVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.ProductReviewVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.QuickCategoryGridVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryCarouselSectionVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryCarouselVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryItemRightTitleVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.RecentlyViewedCategoryItemTopTitleVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.SwipeFrameImageGroupVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.widget.viewholder.WidgetTemplateProductVHFactory;

public final class HomeCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

	/**
	 * Each call creates a fresh factory instance, so no factory object is shared between view
	 * types, even where the same factory class is reused. Several view types share an entity
	 * class; LinkGroupEntity alone backs eleven of them, so the view type, not the entity class,
	 * is what tells these registrations apart.
	 */
	public HomeCommonViewHolderFactorySet() {
        // NONE_CLICK_IMAGE_PAGER and FEED_BANNER_CAROUSEL further down both use
        // ListImageGroupPagerVHFactory with LinkGroupEntity, so a change to that factory affects
        // both view types.
        this.registerEntity(CommonViewType.NONE_CLICK_IMAGE_PAGER, LinkGroupEntity.class, new ListImageGroupPagerVHFactory());
        this.registerEntity(CommonViewType.CAROUSEL_M1_BANNER, LinkGroupEntity.class, new MultiM1BannerVHFactory());
        this.registerEntity(CommonViewType.BLURRED_BACKGROUND_IMAGE_PAGER, LinkGroupEntity.class, new BlurredImagePagerVHFactory());
        // The review carousel takes a ProductReviewGroupEntity, while the single review card takes
        // a ProductReviewEntity; the group level and the item level are registered separately.
        this.registerEntity(CommonViewType.PRODUCT_REVIEW_CAROUSEL, ProductReviewGroupEntity.class, new ProductReviewGroupVHFactory());
        this.registerEntity(CommonViewType.PRODUCT_REVIEW_CARD, ProductReviewEntity.class, new ProductReviewVHFactory());
        // The timer carousels come in plain and _WITH_EATS pairs, each with its own factory class.
        // The two single-carousel types take ProductBaseEntity, and the two horizontal-list types
        // take CommonListEntity.
        this.registerEntity(CommonViewType.ITEM_FEED_TIMER_CAROUSEL, ProductBaseEntity.class, new ProductCardTimerLayoutVHFactory());
        this.registerEntity(CommonViewType.ITEM_FEED_TIMER_CAROUSEL_WITH_EATS, ProductBaseEntity.class, new EatsProductCardTimerLayoutVHFactory());
        this.registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_TIMER_CAROUSEL, CommonListEntity.class, new ProductCardTimerTabListVHFactory());
        this.registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_TIMER_CAROUSEL_WITH_EATS, CommonListEntity.class, new EatsProductCardTimerTabListVHFactory());
        this.registerEntity(CommonViewType.QUICK_GRID_CATEGORY, LinkGroupEntity.class, new QuickCategoryGridVHFactory());
        this.registerEntity(CommonViewType.FEED_BANNER_CAROUSEL, LinkGroupEntity.class, new ListImageGroupPagerVHFactory());
        this.registerEntity(CommonViewType.SWIPE_FRAME_IMAGE_GROUP, LinkGroupEntity.class, new SwipeFrameImageGroupVHFactory());
        this.registerEntity(CommonViewType.PRODUCT_BANNER_AD_1, ProductBannerEntity.class, new ProductBannerAd1VHFactory());
        // MORE_LINK_MULTI and RDS_MORE_LINK_MULTI take the same LinkGroupEntity but separate
        // factory classes, so the view type alone selects between the two holders.
        this.registerEntity(CommonViewType.MORE_LINK_MULTI, LinkGroupEntity.class, new MoreLinkMultiVHFactory());
        this.registerEntity(CommonViewType.RDS_MORE_LINK_MULTI, LinkGroupEntity.class, new MoreLinkMultiVHFactoryV2());
        this.registerEntity(CommonViewType.PERSONALIZED_NUDGE, ProductBaseEntity.class, new PersonalizedNudgeVHFactory());
        this.registerEntity(CommonViewType.LINK_GROUP, CommonListEntity.class, new LinkGroupVHFactory());
        // The recently viewed category entries span three entity classes. The carousel takes
        // LinkGroupEntity, the section takes CommonListEntity, and the two item variants take
        // LinkEntity, differing only in their factory.
        this.registerEntity(CommonViewType.RECENTLY_VIEWED_CATEGORY_CAROUSEL, LinkGroupEntity.class, new RecentlyViewedCategoryCarouselVHFactory());
        this.registerEntity(CommonViewType.RECENTLY_VIEWED_CATEGORY_CAROUSEL_SECTION, CommonListEntity.class, new RecentlyViewedCategoryCarouselSectionVHFactory());
        this.registerEntity(CommonViewType.RECENTLY_VIEWED_CATEGORY_ITEM_TOP_TITLE, LinkEntity.class, new RecentlyViewedCategoryItemTopTitleVHFactory());
        this.registerEntity(CommonViewType.RECENTLY_VIEWED_CATEGORY_ITEM_RIGHT_TITLE, LinkEntity.class, new RecentlyViewedCategoryItemRightTitleVHFactory());
        // The coupon expiration widget takes a MixedProductGroupEntity and the cross-category
        // carousel a CouponGroupEntity; these are the only registrations for those two entity
        // classes.
        this.registerEntity(CommonViewType.COUPON_EXPIRATION_WIDGET, MixedProductGroupEntity.class, new CouponExpirationWidgetVHFactory());
        this.registerEntity(CommonViewType.CROSS_CATEGORY_COUPON_CAROUSEL, CouponGroupEntity.class, new CouponCarouselVHFactory());
        // The pager and list ranking types take CommonListEntity, while BEST_RANKING_CAROUSEL_ITEM
        // takes a single ProductBaseEntity, so container and item are resolved by different view
        // types.
        this.registerEntity(CommonViewType.BEST_RANKING_PAGER_CAROUSE, CommonListEntity.class, new BestRankingPagerCarouselVHFactory());
        this.registerEntity(CommonViewType.BEST_RANKING_LIST_CAROUSE, CommonListEntity.class, new BestRankingListCarouselVHFactory());
        this.registerEntity(CommonViewType.BEST_RANKING_CAROUSEL_ITEM, ProductBaseEntity.class, new BestRankingCarouselItemVHFactory());
        this.registerEntity(CommonViewType.CONTINUE_SHOPPING, LinkGroupEntity.class, new ContinueShoppingWidgetVHFactory());
        this.registerEntity(CommonViewType.MARKETING_CAMPAIGN_CRM, LinkGroupEntity.class, new MarketingCampaignCrmWidgetVHFactory());
        // The two widget-template containers share WidgetTemplateEntity. WIDGET_TEMPLATE_PRODUCT,
        // the last registration, takes ProductVitaminEntity, the only use of that class here.
        this.registerEntity(CommonViewType.LIST_WIDGET_TEMPLATE, WidgetTemplateEntity.class, new ListWidgetTemplateVHFactory());
        this.registerEntity(CommonViewType.CATEGORY_GROUP_WIDGET_TEMPLATE, WidgetTemplateEntity.class, new CategoryGroupWidgetTemplateVHFactory());
        this.registerEntity(CommonViewType.WIDGET_TEMPLATE_PRODUCT, ProductVitaminEntity.class, new WidgetTemplateProductVHFactory());
    }
}
