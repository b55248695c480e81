/*
 * Fills a view-holder factory registry for the product listing screens, and all of the work
 * happens in the constructor. Each line pairs a CommonViewType with the factory that builds that
 * row's view holder, and most lines also name the entity class the row's data is expected to be.
 * The pairs go to the inherited registerEntity or register methods, and the base class does the
 * lookup when the list is rendered. Several view types share one entity class, so the view type,
 * not the data class, is what tells the layouts apart.
 */
package com.telvilia.mobile.domain.plp.di.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.WebViewEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FlexboxCarouselEntity;
import com.telvilia.mobile.common.dto.widget.HorizontalScrollerFlexboxEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.ProductsWithTabEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.RluxEmptyListWithFilterEntity;
import com.telvilia.mobile.common.dto.widget.RluxTabGroupEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.commonui.widget.carousel.bestranking.BestRankingCarouselV2ItemVHFactory;
import com.telvilia.mobile.commonui.widget.carousel.bestranking.BestRankingPagerCarouselV2VHFactory;
import com.telvilia.mobile.domain.plp.common.dto.BsrUWidgetEntity;
import com.telvilia.mobile.domain.plp.common.dto.CategoryBestRankingTabEntity;
import com.telvilia.mobile.domain.plp.common.dto.CategoryShortcutFilterWithBottomSheetEntity;
import com.telvilia.mobile.domain.plp.common.dto.bestSellerRanking.BestSellerCustomHeaderEntity;
import com.telvilia.mobile.domain.plp.dto.BrandNewArrivalBannerEntity;
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.dto.StickyLinkCategoryGroupEntity;
import com.telvilia.mobile.domain.plp.dto.recommendation.FastDeliveryMessageBoxEntity;
import com.telvilia.mobile.domain.plp.presentation.view.widget.QuickCategoryGridShortcutVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.carousel.FlexboxCarouselVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid.PagedGridCategoryVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid.RluxQuickCategoryGridVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list.HorizontalProductsWithTabVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list.ProductsWithTabVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list.RluxEmptyListWithFilterVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.list.RluxGenderTabGroupVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.BannerCarouselWithRdsHeaderVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.BestSellerCustomHeaderVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.BrandNewArrivalBannerVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.BsrSectionHeaderVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.BsrSeeMoreVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.CategoryBestSellerTabVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.CategoryFillTabVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.CategoryImageTabVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.CategoryShortcutFilterWithBottomSheetVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.EGiftLinkVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.ExhibitionWidgetLinkBannerVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.ExhibitionWidgetProductVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.FashionGenderShortcutVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.FastDeliveryMessageBoxVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.FullWebViewItemVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.GiftCategoryListVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.GridCategoryVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.HorizontalCategoryImageListVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.HorizontalProductImageCardVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.HorizontalScrollerFlexBoxVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.InSeasonCarouselVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.KeywordRankViewVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.LighteningExhibitionProductVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.LinkCategoryGroupVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.LinkCategoryShortcutVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.OptInWidgetVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.PassportPromotionVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.PromotionVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.RdsChipLinkCarouselVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.RecommendationNoRelatedItemsVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.SimpleProductUnitVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.SimpleTextVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.SmallTopRollingBannerVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.TrendingKeywordVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.WideTopBannerVHFactory;
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.WideTopRollingBannerVHFactory;

/**
 * Because the class is final and every pairing is made in the no-argument constructor, an instance
 * is fully populated as soon as it is built and cannot be extended with further registrations. The
 * 44 registerEntity calls and 2 register calls each use a different CommonViewType, so no view
 * type is registered twice here.
 */
public final class PlpCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    /**
     * The calls run in source order during construction. To add a widget, add one line here with a
     * view type not yet used, its entity class, and a fresh factory instance.
     */
    public PlpCommonViewHolderFactorySet() {
        // ProductVitaminEntity also backs LIGHTNING_WIDGET_PRODUCT and
        // HORIZONTAL_PRODUCT_IMAGE_CARD below, so one product payload can be drawn three ways
        // depending only on the view type sent with it.
        registerEntity(CommonViewType.EXHIBITION_WIDGET_PRODUCT, ProductVitaminEntity.class, new ExhibitionWidgetProductVHFactory());
        // LinkCategoryGroupEntity is reused by CATEGORY_FILL_TAB and CATEGORY_IMAGE_TAB a few
        // lines down. These are three different factories over one data class.
        registerEntity(CommonViewType.LINK_CATEGORY_GROUP, LinkCategoryGroupEntity.class, new LinkCategoryGroupVHFactory());
        // The fashion gender shortcut takes StickyLinkCategoryGroupEntity rather than the
        // LinkCategoryGroupEntity used on the line above, so a plain link category group payload
        // does not match this pairing.
        registerEntity(CommonViewType.FASHION_GENDER_SHORTCUT, StickyLinkCategoryGroupEntity.class, new FashionGenderShortcutVHFactory());
        // LinkGroupEntity is the most shared class in this set. Twelve view types use it, from
        // category shortcuts and grids through keyword lists and chip carousels to the gift
        // category list.
        registerEntity(CommonViewType.CATEGORY_SHORTCUT, LinkGroupEntity.class, new LinkCategoryShortcutVHFactory());
        registerEntity(CommonViewType.CATEGORY_FILL_TAB, LinkCategoryGroupEntity.class, new CategoryFillTabVHFactory());
        registerEntity(CommonViewType.CATEGORY_IMAGE_TAB, LinkCategoryGroupEntity.class, new CategoryImageTabVHFactory());
        // The wide banner, the two rolling carousels below and RECOMMENDATION_NO_RELATED_ITEMS all
        // take the generic CommonListEntity, with no widget-specific data class.
        registerEntity(CommonViewType.WIDE_TOP_BANNER, CommonListEntity.class, new WideTopBannerVHFactory());
        registerEntity(CommonViewType.INFINITE_LINK_CAROUSEL, CommonListEntity.class, new WideTopRollingBannerVHFactory());
        registerEntity(CommonViewType.SMALL_INFINITE_LINK_CAROUSEL, CommonListEntity.class, new SmallTopRollingBannerVHFactory());
        registerEntity(CommonViewType.GRID_CATEGORY, LinkGroupEntity.class, new GridCategoryVHFactory());
        // PromotionEntity is used only by this view type. The other promotion-style row,
        // FRESH_PASSPORT_PROMOTION, has its own PassportPromotionEntity.
        registerEntity(CommonViewType.PROMOTION, PromotionEntity.class, new PromotionVHFactory());
        // BannerEntity backs this link banner, SIMPLE_TEXT and OPT_IN_WIDGET. A text row and an
        // opt-in widget are told apart from a banner only by their view type.
        registerEntity(CommonViewType.EXHIBITION_WIDGET_LINK_BANNER, BannerEntity.class, new ExhibitionWidgetLinkBannerVHFactory());
        registerEntity(CommonViewType.LIGHTNING_WIDGET_PRODUCT, ProductVitaminEntity.class, new LighteningExhibitionProductVHFactory());
        registerEntity(CommonViewType.SIMPLE_TEXT, BannerEntity.class, new SimpleTextVHFactory());
        registerEntity(CommonViewType.BANNER_CAROUSEL_WITH_RDS_HEADER, LinkGroupEntity.class, new BannerCarouselWithRdsHeaderVHFactory());
        registerEntity(CommonViewType.FRESH_PASSPORT_PROMOTION, PassportPromotionEntity.class, new PassportPromotionVHFactory());
        registerEntity(CommonViewType.OPT_IN_WIDGET, BannerEntity.class, new OptInWidgetVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_TRENDING_KEYWORD_LIST, LinkGroupEntity.class, new TrendingKeywordVHFactory());
        registerEntity(CommonViewType.KEYWORD_RANKING, LinkGroupEntity.class, new KeywordRankViewVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_CATEGORY_IMAGE_LIST, LinkGroupEntity.class, new HorizontalCategoryImageListVHFactory());
        // The e-gift link has its own EGiftLinkEntity from the listing dto package instead of a
        // shared link group class.
        registerEntity(CommonViewType.EGIFT_LINK, EGiftLinkEntity.class, new EGiftLinkVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_PRODUCT_IMAGE_CARD, ProductVitaminEntity.class, new HorizontalProductImageCardVHFactory());
        registerEntity(CommonViewType.RDS_CHIP_LINK_CAROUSEL, LinkGroupEntity.class, new RdsChipLinkCarouselVHFactory());
        registerEntity(CommonViewType.IN_SEASON_CAROUSEL, LinkGroupEntity.class, new InSeasonCarouselVHFactory());
        // This is the only pairing that uses ProductBaseEntity. The other product rows here
        // declare the ProductVitaminEntity class.
        registerEntity(CommonViewType.ITEM_SIMPLE_PRODUCT_UNIT, ProductBaseEntity.class, new SimpleProductUnitVHFactory());
        // The fast delivery message box entity comes from the recommendation dto package, but it
        // is registered alongside the other listing widgets.
        registerEntity(CommonViewType.FAST_DELIVERY_MESSAGE_BOX, FastDeliveryMessageBoxEntity.class, new FastDeliveryMessageBoxVHFactory());
        // The two quick category shortcut types share LinkGroupEntity but use factories from
        // different packages, the rlux category grid package here and the general widget package
        // on the next line.
        registerEntity(CommonViewType.QUICK_CATEGORY_RDS_SHORTCUT, LinkGroupEntity.class, new RluxQuickCategoryGridVHFactory());
        registerEntity(CommonViewType.QUICK_CATEGORY_RDS_GRID_SHORTCUT, LinkGroupEntity.class, new QuickCategoryGridShortcutVHFactory());
        registerEntity(CommonViewType.FLEXBOX_CAROUSEL, FlexboxCarouselEntity.class, new FlexboxCarouselVHFactory());
        // ProductsWithTabEntity feeds both the tabbed product list and its horizontal variant on
        // the next line. Only the view type selects the layout.
        registerEntity(CommonViewType.PRODUCTS_WITH_TAB, ProductsWithTabEntity.class, new ProductsWithTabVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_PRODUCTS_WITH_TAB, ProductsWithTabEntity.class, new HorizontalProductsWithTabVHFactory());
        // The paged category grid factory lives in the rlux category grid package, while
        // GRID_CATEGORY earlier uses a factory from the viewholder package. Both take
        // LinkGroupEntity.
        registerEntity(CommonViewType.PAGED_GRID_CATEGORY, LinkGroupEntity.class, new PagedGridCategoryVHFactory());
        registerEntity(CommonViewType.BRAND_NEW_ARRIVAL_BANNER, BrandNewArrivalBannerEntity.class, new BrandNewArrivalBannerVHFactory());
        registerEntity(CommonViewType.RECOMMENDATION_NO_RELATED_ITEMS, CommonListEntity.class, new RecommendationNoRelatedItemsVHFactory());
        // Full web view rows are registered against the common WebViewEntity and are not wrapped
        // in a listing-specific class.
        registerEntity(CommonViewType.FULL_WEB_VIEW_ITEM, WebViewEntity.class, new FullWebViewItemVHFactory());
        // These two rlux rows each take their own dedicated entity class, one for an empty list
        // that still shows filters and one for a gender tab group.
        registerEntity(CommonViewType.RLUX_EMPTY_LIST_WITH_FILTER, RluxEmptyListWithFilterEntity.class, new RluxEmptyListWithFilterVHFactory());
        registerEntity(CommonViewType.RLUX_GENDER_TAB_VIEW, RluxTabGroupEntity.class, new RluxGenderTabGroupVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_SCROLLER_FLEXBOX, HorizontalScrollerFlexboxEntity.class, new HorizontalScrollerFlexBoxVHFactory());
        // The best-seller header entity comes from the bestSellerRanking dto package, separate
        // from the BSR rows at the end of this constructor.
        registerEntity(CommonViewType.BEST_SELLER_HEADER_VIEW, BestSellerCustomHeaderEntity.class, new BestSellerCustomHeaderVHFactory());
        // This shortcut-filter row has its own entity class, even though other category shortcut
        // rows use LinkGroupEntity.
        registerEntity(CommonViewType.CATEGORY_SHORTCUT_FILTER_WITH_BOTTOM_SHEET, CategoryShortcutFilterWithBottomSheetEntity.class, new CategoryShortcutFilterWithBottomSheetVHFactory());
        registerEntity(CommonViewType.GIFT_QUICK_CATEGORY_LIST, LinkGroupEntity.class, new GiftCategoryListVHFactory());
        // CategoryBestRankingTabEntity is declared only for this best-seller tab row.
        registerEntity(CommonViewType.CATEGORY_BEST_SELLER_TAB, CategoryBestRankingTabEntity.class, new CategoryBestSellerTabVHFactory());
        // The see-more row and the section header on the next line share BsrUWidgetEntity, so one
        // BSR widget payload can be drawn as either, depending on its view type.
        registerEntity(CommonViewType.BSR_SEE_MORE, BsrUWidgetEntity.class, new BsrSeeMoreVHFactory());
        registerEntity(CommonViewType.BSR_SECTION_HEADER, BsrUWidgetEntity.class, new BsrSectionHeaderVHFactory());
        // The last two pairings go through register and pass no entity class, so none of the class
        // pairing that registerEntity records is recorded for these best-ranking carousel types.
        // Both factories come from the shared commonui carousel package rather than the listing
        // widget packages.
        register(CommonViewType.BEST_RANKING_PAGER_CAROUSE_V2, new BestRankingPagerCarouselV2VHFactory());
        // The carousel item factory is registered here separately from the pager carousel above,
        // under its own view type.
        register(CommonViewType.BEST_RANKING_CAROUSEL_V2_ITEM, new BestRankingCarouselV2ItemVHFactory());
    }
}
