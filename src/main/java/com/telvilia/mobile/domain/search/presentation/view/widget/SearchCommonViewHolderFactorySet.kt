/*
 * Builds a table of list renderers: each call to the inherited registerEntity pairs a
 * CommonViewType key with the entity class its items carry and a view holder factory. Most
 * pairings are direct. The three BRICK_PRODUCT_UNIT view types instead get a LegoEntityViewHolder
 * fed three lambdas that call private companion helpers. Those helpers read layout configuration
 * from the two stores kept as fields and supply a fixed name string, which is why the stores are
 * assigned before any registration. Several view types share one factory class, but every
 * registration creates its own factory instance.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DynamicComponentItemEntity
import com.telvilia.mobile.common.dto.HeaderSectionOnlyEntity
import com.telvilia.mobile.common.dto.OptionTableEntity
import com.telvilia.mobile.common.dto.SpaceEntity
import com.telvilia.mobile.common.dto.UpperFunnelHeaderEntity
import com.telvilia.mobile.common.dto.WebViewEntity
import com.telvilia.mobile.common.dto.home.coupon.CouponGroupEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.search.BrandBannerEntity
import com.telvilia.mobile.common.dto.search.SearchRluxBrandBannerEntity
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity
import com.telvilia.mobile.common.dto.widget.legowidget.FlexBoxWidgetEntity
import com.telvilia.mobile.common.dto.widget.transfer.TransferEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet
import com.telvilia.mobile.commonui.template.LegoDOMConfig
import com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder.DynamicWidgetFlexBoxVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DynamicComponentEntityViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoEntityViewHolder
import com.telvilia.mobile.commonui.widget.parts.optiontable.OptionTableVHFactory
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetMixedProductGroupVHFactory
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetViewHolderFactory
import com.telvilia.mobile.domain.search.common.dto.ThreeComponentBannerEntity
import com.telvilia.mobile.domain.search.dto.HorizontalVisualGuidedSearchEntity
import com.telvilia.mobile.domain.search.dto.SmallHitBannerEntity
import com.telvilia.mobile.domain.search.presentation.view.puplist.viewholder.PupListWidgetTabListVHFactory
import com.telvilia.mobile.domain.search.presentation.view.puplist.viewholder.TextTabHeaderViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.BrandBannerViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.ProductBannerAdMarkRightVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.ProductBannerBasicVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.ProductBannerLargeVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.RdsBrandShopBannerVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.RluxBrandBannerViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.SimpleCenterAlignedBannerVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.SmallHitBannerVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.TextDividerBannerVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.banner.viewholderfactory.ThreeComponentBannerVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.carousel.RdsCarouselVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.carousel.RdsVerticalCarouselVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.carousel.SearchProductCarouselVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.circularimage.CircularImageCategoryVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareDoubleItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareDoubleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareMultipleItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareMultipleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareSingleItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory.CompareSingleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.guidedsearch.HorizontalVisualGuidedSearchVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.header.viewholderfactory.HeaderOnlyVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.header.viewholderfactory.HeaderSectionOnlyViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.GiftCardDiscoveryWidgetVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.HorizontalListRelatedBrandImageAndTextKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.HorizontalListRelatedBrandImageKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.HorizontalListRelatedBrandTextKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.RecommendKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup.VerticalRowLinkGroupVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productfbi.viewholderfactory.ProductFBIWidgetHorizontalItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productfbi.viewholderfactory.ProductFBIWidgetVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory.ProductLabelItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory.ProductLabelVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory.ProductSelectableLabelItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory.ProductSelectableLabelVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.productvertical.viewholderfactory.ProductVerticalItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory.PurchasedProductItemDoubleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory.PurchasedProductItemMultiVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory.PurchasedProductItemSingleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory.PurchasedProductMultipleVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory.PurchasedProductVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword.RecentKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.recentkeyword.RluxRecentKeywordVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.CouponWidgetVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.searchhome.viewholderfactory.SearchHomeVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.searchproduct.viewholderfactory.SearchProductLargeItemVHFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.spacer.SpacerViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.transfer.TransferEntityViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.upperfunnel.viewholderfactory.UpperFunnelViewHolderFactory
import com.telvilia.mobile.domain.search.presentation.view.widget.webview.viewholderfactory.WebViewItemVHFactory

/**
 * The LegoDOM config and Crashlytics wrapper are used only inside init to build the lego view
 * holders, so they stay constructor parameters. The two layout stores become fields because the
 * lambdas handed to those view holders read them whenever they are invoked.
 */
class SearchCommonViewHolderFactorySet(
        legoDOMConfig: LegoDOMConfig,
        layoutMapConfigurationStore: LayoutMapConfigurationStore,
        defaultLayoutMapStore: DefaultLayoutMapRepository,
        crashlyticsWrapper: CrashlyticsWrapper) : CommonViewHolderFactorySet() {
    /**
     * Stored configuration source, queried only by the getStored helpers. Those helpers back the
     * first lambda given to each LegoEntityViewHolder.
     */
    private val layoutMapConfigurationStore: LayoutMapConfigurationStore
    /**
     * Default configuration source, queried only by the getDefault helpers. The constructor
     * parameter feeding it is named defaultLayoutMapStore, while the field is named
     * defaultLayoutMapRepository.
     */
    private val defaultLayoutMapRepository: DefaultLayoutMapRepository
    /**
     * By the time this block runs, the CommonViewHolderFactorySet constructor has already
     * completed, so the inherited registerEntity can be called from the first registration onward.
     */
    init {
        // Both fields are set before any registration, so the lego lambdas find them assigned even
        // if they run while this block is still executing. A Kotlin val read before its assignment
        // in init is null on the JVM.
        this.layoutMapConfigurationStore = layoutMapConfigurationStore
        this.defaultLayoutMapRepository = defaultLayoutMapStore

        // Each registration passes three things: a view-type key, the entity class expected for
        // that key and a fresh factory. This vertical carousel takes a CommonListEntity, which is
        // a list container rather than a single product.
        registerEntity(CommonViewType.RDS_VERTICAL_CAROUSEL, CommonListEntity::class.java, RdsVerticalCarouselVHFactory())

        // ProductFBIWidgetVHFactory serves two view types: this one and
        // HORIZONTAL_LIST_FBI_WIDGET_CAROUSEL further down. Each registration gets its own
        // instance.
        registerEntity(CommonViewType.HORIZONTAL_LIST_WIDGET_CAROUSEL, CommonListEntity::class.java, ProductFBIWidgetVHFactory())
        // PurchasedProductVHFactory serves three view types: this feed carousel and the single and
        // double past-purchase lists below.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL_SINGLE, CommonListEntity::class.java, PurchasedProductVHFactory())
        // Item-level registrations use ProductBaseEntity. ProductVerticalItemVHFactory is
        // registered again for ITEM_HORIZONTAL_FBI_WIDGET_VERTICAL_CAROUSEL.
        registerEntity(CommonViewType.ITEM_INFO_VERTICAL_WIDGET_CAROUSEL, ProductBaseEntity::class.java, ProductVerticalItemVHFactory())
        // ITEM_PAST_PURCHASE_SINGLE below uses the same factory class, so feed items and single
        // past-purchase items render through one implementation.
        registerEntity(CommonViewType.ITEM_FEED_CAROUSEL_SINGLE, ProductBaseEntity::class.java, PurchasedProductItemSingleVHFactory())
        // This item type pairs with the HORIZONTAL_LIST_PRODUCT_LABEL_SELECTABLE container
        // registered a few lines below.
        registerEntity(CommonViewType.ITEM_HORIZONTAL_PRODUCT_LABEL_SELECTABLE, ProductBaseEntity::class.java, ProductSelectableLabelItemVHFactory())

        // Past-purchase items come in single, double and multiple sizes, and each size has its own
        // item factory. The three HORIZONTAL_LIST_PAST_PURCHASE containers that follow match these
        // sizes.
        registerEntity(CommonViewType.ITEM_PAST_PURCHASE_SINGLE, ProductBaseEntity::class.java, PurchasedProductItemSingleVHFactory())
        registerEntity(CommonViewType.ITEM_PAST_PURCHASE_DOUBLE, ProductBaseEntity::class.java, PurchasedProductItemDoubleVHFactory())
        registerEntity(CommonViewType.ITEM_PAST_PURCHASE_MULTIPLE, ProductBaseEntity::class.java, PurchasedProductItemMultiVHFactory())

        // At container level, SINGLE and DOUBLE share PurchasedProductVHFactory and only MULTIPLE
        // has its own factory. At item level, all three sizes have different factories.
        registerEntity(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_SINGLE, CommonListEntity::class.java, PurchasedProductVHFactory())
        registerEntity(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_DOUBLE, CommonListEntity::class.java, PurchasedProductVHFactory())
        registerEntity(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_MULTIPLE, CommonListEntity::class.java, PurchasedProductMultipleVHFactory())
        registerEntity(CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL_SELECTABLE, CommonListEntity::class.java, ProductSelectableLabelVHFactory())
        // The header-only widget carries a HeaderOnlyEntity instead of a list container.
        registerEntity(CommonViewType.HEADER_ONLY_WIDGET, HeaderOnlyEntity::class.java, HeaderOnlyVHFactory())
        // Both modular widget view types take a CommonListEntity. Their factories come from the
        // common UI widget platform package rather than the search package.
        registerEntity(CommonViewType.MODULAR_WIDGET_MIXED_PRODUCT_GROUP, CommonListEntity::class.java, ModularWidgetMixedProductGroupVHFactory())
        registerEntity(CommonViewType.MODULAR_WIDGET, CommonListEntity::class.java, ModularWidgetViewHolderFactory())
        // TransferEntity has a dedicated factory. Any entity registered under TRANSFER_ENTITY is
        // expected to be of that class.
        registerEntity(CommonViewType.TRANSFER_ENTITY, TransferEntity::class.java, TransferEntityViewHolderFactory())


        // The list layout's LegoEntityViewHolder takes three lambdas: the first fetches the stored
        // configuration, the second the default one and the third the name string. Here `this`
        // must be a SearchCommonViewHolderFactorySet, because that is the type the helpers accept.
        // Each lambda invocation queries the store again instead of reusing a value captured at
        // registration.
        registerEntity(CommonViewType.BRICK_PRODUCT_UNIT_LIST, LegoProductEntity::class.java, LegoEntityViewHolder({ getStoredBrickProductUnitListConfig(this) }, { getDefaultBrickProductUnitListConfig(this) }, legoDOMConfig,
                crashlyticsWrapper, {getBrickProductUnitListName()}))
        // The grid layout follows the same three-lambda pattern, keyed by BRICK_PRODUCT_UNIT_GRID
        // in both stores. All three lego registrations share the single legoDOMConfig and
        // crashlyticsWrapper from the constructor.
        registerEntity(CommonViewType.BRICK_PRODUCT_UNIT_GRID, LegoProductEntity::class.java, LegoEntityViewHolder({ getStoredBrickProductUnitGridConfig(this) }, { getDefaultBrickProductUnitGridConfig(this) }, legoDOMConfig,
                crashlyticsWrapper, {getBrickProductUnitGridName()}))
        // Bottom-sheet grid variant. Its helpers look up BRICK_PRODUCT_UNIT_GRID_BOTTOM_SHEET, so
        // each lego view type reads only its own configuration entry from each store.
        registerEntity(CommonViewType.BRICK_PRODUCT_UNIT_GRID_BOTTOM_SHEET, LegoProductEntity::class.java, LegoEntityViewHolder({ getStoredBrickProductUnitGridBottomSheetConfig(this) }, { getDefaultBrickProductUnitGridBottomSheetConfig(this) }, legoDOMConfig,
                crashlyticsWrapper, {getBrickProductUnitGridBottomSheetName()}))

        // Nine search-home view types map LinkGroupEntity to SearchHomeVHFactory, each with a
        // separate instance. Any difference between the chip, ranking, curation and brand layouts
        // has to come from that factory or the entity, because nothing here distinguishes them.
        registerEntity(CommonViewType.SEARCH_HOME_CHIP_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_RANKING_VERTICAL_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_STAGGERED_CHIP_LIST_3, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_FLEXBOX_CHIP_LIST_3, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_CURATION_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_BRAND_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_BRAND_GRID_LIST, LinkGroupEntity::class.java, SearchHomeVHFactory())
        registerEntity(CommonViewType.SEARCH_HOME_BRAND_GRID, LinkGroupEntity::class.java, SearchHomeVHFactory())

        // Recent keywords use two factories, a plain one and an RLUX one, and both take
        // LinkGroupEntity.
        registerEntity(CommonViewType.RECENT_KEYWORD_LIST, LinkGroupEntity::class.java, RecentKeywordVHFactory())
        registerEntity(CommonViewType.RLUX_RECENT_KEYWORD_LIST, LinkGroupEntity::class.java, RluxRecentKeywordVHFactory())

        // Large product carousel: the container takes a CommonListEntity and the item, registered
        // on the next line, takes a ProductBaseEntity.
        registerEntity(CommonViewType.HORIZONTAL_LIST_BASIC_LARGE_PRODUCT_CAROUSEL, CommonListEntity::class.java, SearchProductCarouselVHFactory())
        registerEntity(CommonViewType.BASIC_LARGE_PRODUCT_CAROUSEL, ProductBaseEntity::class.java, SearchProductLargeItemVHFactory())

        // The FBI widget has one container type and two item types, vertical and horizontal. The
        // vertical item reuses ProductVerticalItemVHFactory from the widget carousel above.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FBI_WIDGET_CAROUSEL, CommonListEntity::class.java, ProductFBIWidgetVHFactory())
        registerEntity(CommonViewType.ITEM_HORIZONTAL_FBI_WIDGET_VERTICAL_CAROUSEL, ProductBaseEntity::class.java, ProductVerticalItemVHFactory())
        registerEntity(CommonViewType.ITEM_HORIZONTAL_FBI_WIDGET_HORIZONTAL_CAROUSEL, ProductBaseEntity::class.java, ProductFBIWidgetHorizontalItemVHFactory())

        // From here on, most view types map one entity class to one dedicated factory.
        registerEntity(CommonViewType.WEBVIEW_LIST_ITEM, WebViewEntity::class.java, WebViewItemVHFactory())

        registerEntity(CommonViewType.UPPER_FUNNEL_HEADER, UpperFunnelHeaderEntity::class.java, UpperFunnelViewHolderFactory())

        registerEntity(CommonViewType.HEADER_SECTION_ONLY, HeaderSectionOnlyEntity::class.java, HeaderSectionOnlyViewHolderFactory())

        // SPACER pairs SpaceEntity with its own factory.
        registerEntity(CommonViewType.SPACER, SpaceEntity::class.java, SpacerViewHolderFactory())

        // The RDS carousel is the horizontal counterpart of RDS_VERTICAL_CAROUSEL at the top, and
        // like it takes a list container.
        registerEntity(CommonViewType.RDS_CAROUSEL, CommonListEntity::class.java, RdsCarouselVHFactory())

        // Non-selectable product labels use a container and item pair that mirrors the selectable
        // pair registered earlier.
        registerEntity(CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL, CommonListEntity::class.java, ProductLabelVHFactory())

        registerEntity(CommonViewType.ITEM_HORIZONTAL_PRODUCT_LABEL, ProductBaseEntity::class.java, ProductLabelItemVHFactory())

        // Compare carousels come in single, double and multiple sizes. Each size gets its own
        // container factory here and its own item factory in the block below.
        registerEntity(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_SINGLE, CommonListEntity::class.java, CompareSingleVHFactory())
        registerEntity(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_DOUBLE, CommonListEntity::class.java, CompareDoubleVHFactory())
        registerEntity(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_MULTIPLE, CommonListEntity::class.java, CompareMultipleVHFactory())

        registerEntity(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_SINGLE, ProductBaseEntity::class.java, CompareSingleItemVHFactory())
        registerEntity(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_DOUBLE, ProductBaseEntity::class.java, CompareDoubleItemVHFactory())
        registerEntity(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_MULTIPLE, ProductBaseEntity::class.java, CompareMultipleItemVHFactory())

        // The brand-shop banner uses BrandShopBannerEntity, a different class from the two brand
        // banner entities near the end.
        registerEntity(CommonViewType.RDS_BRAND_SHOP_BANNER, BrandShopBannerEntity::class.java, RdsBrandShopBannerVHFactory())

        // ProductBannerEntity is shared by five view types and three factory classes. For the same
        // entity class, the view-type key alone decides which factory renders it.
        registerEntity(CommonViewType.PRODUCT_BANNER_BASIC, ProductBannerEntity::class.java, ProductBannerBasicVHFactory())

        // The plain, product-first and logo-first ad-mark-right variants all use
        // ProductBannerAdMarkRightVHFactory.
        registerEntity(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT, ProductBannerEntity::class.java, ProductBannerAdMarkRightVHFactory())
        registerEntity(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST, ProductBannerEntity::class.java, ProductBannerAdMarkRightVHFactory())
        registerEntity(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST, ProductBannerEntity::class.java, ProductBannerAdMarkRightVHFactory())

        // The large product banner has its own factory, even though its entity class is the same
        // as for the basic banner.
        registerEntity(CommonViewType.PRODUCT_BANNER_LARGE_2, ProductBannerEntity::class.java, ProductBannerLargeVHFactory())

        // The small hit banner's entity class comes from the search domain's dto package, not the
        // common one.
        registerEntity(CommonViewType.SMALL_HIT_BANNER, SmallHitBannerEntity::class.java, SmallHitBannerVHFactory())

        // BannerEntity also backs SIMPLE_CENTER_ALIGNED_BANNER_WIDGET further down, where it goes
        // through a different factory.
        registerEntity(CommonViewType.TEXT_DIVIDER_BANNER, BannerEntity::class.java, TextDividerBannerVHFactory())

        // Recommended keywords and the circular image categories that follow both take
        // LinkGroupEntity.
        registerEntity(CommonViewType.HORIZONTAL_RECOMMENDED_KEYWORD_LIST, LinkGroupEntity::class.java, RecommendKeywordVHFactory())

        registerEntity(CommonViewType.CIRCULAR_IMAGE_CATEGORY, LinkGroupEntity::class.java, CircularImageCategoryVHFactory())

        // Despite its name, the vertical row link group expects a CommonListEntity rather than the
        // LinkGroupEntity used by the other link-group widgets.
        registerEntity(CommonViewType.VERTICAL_ROW_LINK_GROUP, CommonListEntity::class.java, VerticalRowLinkGroupVHFactory())

        // The option table pairs OptionTableEntity with a factory from the common UI parts
        // package.
        registerEntity(CommonViewType.BOTTOM_SHEET_OPTION_TABLE, OptionTableEntity::class.java, OptionTableVHFactory())

        // The coupon widget takes CouponGroupEntity, whose class comes from the home coupon dto
        // package.
        registerEntity(CommonViewType.COUPON_WIDGET, CouponGroupEntity::class.java, CouponWidgetVHFactory())

        // DynamicComponentEntityViewHolder is constructed with no arguments and passed in the
        // factory position, the same way LegoEntityViewHolder is used above.
        registerEntity(CommonViewType.DYNAMIC_COMPONENT_ENTITY, DynamicComponentItemEntity::class.java, DynamicComponentEntityViewHolder())

        // The flexbox widget's factory comes from the common list's dynamic view holder package.
        registerEntity(CommonViewType.RDS_FLEXBOX_WIDGET, FlexBoxWidgetEntity::class.java, DynamicWidgetFlexBoxVHFactory())

        // ThreeComponentBannerEntity comes from the search domain's common dto package.
        registerEntity(CommonViewType.THREE_COMPONENT_BANNER, ThreeComponentBannerEntity::class.java, ThreeComponentBannerVHFactory())

        // The tab list and its matching text-tab header on the next registration use separate
        // entity classes: DynamicTextTabEntity and TextTabMatchedHeaderEntity.
        registerEntity(CommonViewType.PUP_PAGE_TAB_LIST, DynamicTextTabEntity::class.java, PupListWidgetTabListVHFactory())

        registerEntity(CommonViewType.TEXT_TAB_HEADER_WIDGET, TextTabMatchedHeaderEntity::class.java, TextTabHeaderViewHolderFactory())

        // RLUX and regular brand banners have distinct entity classes and distinct factories.
        registerEntity(CommonViewType.RLUX_BRAND_BANNER, SearchRluxBrandBannerEntity::class.java, RluxBrandBannerViewHolderFactory())

        registerEntity(CommonViewType.BRAND_BANNER, BrandBannerEntity::class.java, BrandBannerViewHolderFactory())

        // This is the second factory driven by BannerEntity, after the text divider banner.
        registerEntity(CommonViewType.SIMPLE_CENTER_ALIGNED_BANNER_WIDGET, BannerEntity::class.java, SimpleCenterAlignedBannerVHFactory())

        // Three related-brand keyword layouts take LinkGroupEntity, each with its own factory:
        // image, text, and image and text. The gift card widget after them does the same.
        registerEntity(CommonViewType.HORIZONTAL_LIST_RELATED_BRAND_IMAGE_KEYWORD, LinkGroupEntity::class.java, HorizontalListRelatedBrandImageKeywordVHFactory())

        registerEntity(CommonViewType.HORIZONTAL_LIST_RELATED_BRAND_TEXT_KEYWORD, LinkGroupEntity::class.java, HorizontalListRelatedBrandTextKeywordVHFactory())

        registerEntity(CommonViewType.HORIZONTAL_LIST_RELATED_BRAND_IMAGE_AND_TEXT_KEYWORD, LinkGroupEntity::class.java, HorizontalListRelatedBrandImageAndTextKeywordVHFactory())

        registerEntity(CommonViewType.GIFTCARD_DISCOVERY_WIDGET, LinkGroupEntity::class.java, GiftCardDiscoveryWidgetVHFactory())

        // Final registration. Visual guided search carries its own entity class from the search
        // domain dto package.
        registerEntity(CommonViewType.HORIZONTAL_LIST_VISUAL_GUIDED_SEARCH, HorizontalVisualGuidedSearchEntity::class.java, HorizontalVisualGuidedSearchVHFactory())

    }

    /**
     * These helpers take the set as an explicit argument because a companion object has no
     * instance of its own. Being inside the class, they can still read its private fields through
     * that argument.
     */
    companion object {
        /**
         * Reads the stored entry for BRICK_PRODUCT_UNIT_LIST. The nullable return passes a missing
         * entry through unchanged.
         */
        private fun getStoredBrickProductUnitListConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.layoutMapConfigurationStore.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_LIST);
        }

        /**
         * Looks up the same key in the default repository, giving the list view holder a second
         * configuration source.
         */
        private fun getDefaultBrickProductUnitListConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.defaultLayoutMapRepository.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_LIST)
        }

        /**
         * Returns a literal spelled like the view-type constant. Nothing in the code ties the two
         * together, so renaming one leaves the other unchanged.
         */
        private fun getBrickProductUnitListName(): String {
            return "BRICK_PRODUCT_UNIT_LIST";
        }

        /**
         * Stored entry for the grid layout. It can be null, exactly like the list helper's result.
         */
        private fun getStoredBrickProductUnitGridConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.layoutMapConfigurationStore.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID);
        }

        /**
         * Default entry for the grid layout, keyed by the same BRICK_PRODUCT_UNIT_GRID constant as
         * the stored lookup.
         */
        private fun getDefaultBrickProductUnitGridConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.defaultLayoutMapRepository.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID)
        }

        /**
         * Name for the grid view holder, another hand-written copy of the constant's spelling.
         */
        private fun getBrickProductUnitGridName(): String {
            return "BRICK_PRODUCT_UNIT_GRID";
        }

        /**
         * Stored entry for the bottom-sheet grid. It is independent of the plain grid's entry.
         */
        private fun getStoredBrickProductUnitGridBottomSheetConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.layoutMapConfigurationStore.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID_BOTTOM_SHEET);
        }

        /**
         * Default entry for the bottom-sheet grid. It can be null, like every other
         * getConfiguration result here.
         */
        private fun getDefaultBrickProductUnitGridBottomSheetConfig(set: SearchCommonViewHolderFactorySet): LegoPieceVO? {
            return set.defaultLayoutMapRepository.getConfiguration(CommonViewType.BRICK_PRODUCT_UNIT_GRID_BOTTOM_SHEET)
        }

        /**
         * Name for the bottom-sheet grid view holder. Like the other two name helpers, it takes no
         * argument and returns the same string on every call.
         */
        private fun getBrickProductUnitGridBottomSheetName(): String {
            return "BRICK_PRODUCT_UNIT_GRID_BOTTOM_SHEET";
        }
    }
}
