/*
 * Builds one fixed table that pairs each CommonViewType constant with the entity class it carries
 * and a view holder factory instance, by calling the inherited registerEntity once per pairing
 * from the constructor. All the work happens at construction, and the class has no fields or
 * methods of its own, so a caller only creates an instance and passes it wherever the
 * CommonViewHolderFactorySet base type is expected. The 84 calls name 84 distinct view types, but
 * several reuse the same factory class. List-level types keyed to CommonListEntity sit beside
 * item-level types keyed to ProductBaseEntity. Factories come from two packages: the local
 * viewtype package and the commonui viewholder package.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype.register;

import com.telvilia.mobile.business.ecommerce.view.viewtype.AnchorItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.BrandCarouselVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.CategoryListHorizontalVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.Curation3ARowItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.CurationItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.CurationWideItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.DoubleGridHorizontalListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.EasyRepurchaseListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.Feed3RowHorizontalListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.HorizontalLinkListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.HorizontalProductTimerListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.HorizontalTabProductListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.InvalidWidgetSectionVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.KeywordLinkVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.LegacyHorizontalListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.LinkGroupBrandGridVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.LoadingPlaceholderEntityVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.MerchandisingListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.NewBrandCarouselLabelVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.NewBrandCarouselVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.Product3ARowListItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.ProductCardViewItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.ProductCardViewListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.ProductWideCardViewItemVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.ProductWideListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.PromotionListHorizontalVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.RDSRelatedKeywordVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.RdsCategoryListHorizontalVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.RdsMessageBoxVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.SimilarProductListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.SimpleSubCategoryGroupVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.StyledProductCardViewListVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.TravelSearchKeywordBannerVHFactory;
import com.telvilia.mobile.business.ecommerce.view.viewtype.VerticalGridSectionVHFactory;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.LoadingPlaceholderEntity;
import com.telvilia.mobile.common.dto.aichat.AIChatInteractionFooterEntity;
import com.telvilia.mobile.common.dto.aichat.AiChatFeedbackEntity;
import com.telvilia.mobile.common.dto.aichat.AiChatInteractionEntity;
import com.telvilia.mobile.common.dto.aichat.ChatHistoryLoadingPlaceholderEntity;
import com.telvilia.mobile.common.dto.aichat.FollowUpQuestionMessageEntity;
import com.telvilia.mobile.common.dto.aichat.TextChatMessageEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.DescriptiveBannerEntity;
import com.telvilia.mobile.common.dto.widget.EmptyListResultEntity;
import com.telvilia.mobile.common.dto.widget.FlexboxEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.OnScreenGhostAfterScrollLogEntity;
import com.telvilia.mobile.common.dto.widget.OnScreenGhostLogEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.AiChatFeedbackVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.AiChatInteractionVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.AiChatListFooterVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.BannerRollingItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CardBannerContentVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CardBannerSimpleVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ChatHistoryLoadingVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultV4ItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridDefaultItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridWideItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EasyRepurchaseItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EmptyListResultVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FilterShortcutVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FlexboxVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FollowUpQuestionMessageVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.HeaderSingleTextVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.HorizontalPagerSectionVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.HotTrendItemGridVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ListBannerVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.MultipleLinkItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.OnScreenGhostAfterScrollVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.OnScreenGhostVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.PlaceholderVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ProductWithFrameViewVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.QuickSearchBarVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsHeaderVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitHorizontalLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitHorizontalLargeWithPinItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitHorizontalXLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitMediumVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitVerticalLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RluxProductUnitHorizontalLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RoundedLeftIconSearchBarVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.TextChatMessageVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.TextTitleVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.WishListItemVHFactory;

/**
 * Because the class is final, no subclass can add to these pairings; a new view type is added by
 * writing one more registerEntity call in the constructor below.
 */
public final class ECommerceCommonViewHolderFactorySet extends CommonViewHolderFactorySet {
    /**
     * Java runs the base CommonViewHolderFactorySet constructor before the first statement here,
     * so whatever the base sets up exists before the first registerEntity call. Every call builds
     * a fresh factory with new, so two view types naming the same factory class still get separate
     * instances. No constant is passed twice across the calls; keep it that way when adding one,
     * so each view type has exactly one pairing.
     */
    public ECommerceCommonViewHolderFactorySet() {
        // DOUBLE_GRID is the only type carrying MixedProductGroupEntity, while DOUBLE_GRID_WIDE
        // and DOUBLE_GRID_DEFAULT further down carry ProductBaseEntity with factories of their
        // own.
        registerEntity(CommonViewType.DOUBLE_GRID, MixedProductGroupEntity.class, new DoubleGridVHFactory());
        // This filter shortcut, PLACEHOLDER_WIDGET and INVISIBLE_ENTITY all take DummyEntity, so
        // the entity class alone does not tell them apart; only the view type constant does.
        registerEntity(CommonViewType.SEARCH_FILTER_SHORTCUT, DummyEntity.class, new FilterShortcutVHFactory());
        // ListItemEntity is shared by this pager, HORIZONTAL_LIST_LEGACY, both multiple-link
        // types, MERCHANDISING_LIST, BRAND_CAROUSEL and PROMOTION_LIST_HORIZONTAL. Only the two
        // multiple-link types share a factory class.
        registerEntity(CommonViewType.COUNT_CLICK_IMAGE_PAGER, ListItemEntity.class, new BannerRollingItemVHFactory());
        // TEXT_TITLE, RDS_MESSAGE_BOX and LIST_BANNER are the three types that carry BannerEntity,
        // each with its own factory.
        registerEntity(CommonViewType.TEXT_TITLE, BannerEntity.class, new TextTitleVHFactory());
        // LinkGroupEntity goes with four types: this sub-category group, BRAND_GRID and the plain
        // and RDS horizontal category lists.
        registerEntity(CommonViewType.SIMPLE_SUB_CATEGORY_GROUP, LinkGroupEntity.class, new SimpleSubCategoryGroupVHFactory());
        // INVALID_WIDGET takes the same CommonListEntity as the feed list sections, but it has its
        // own InvalidWidgetSectionVHFactory.
        registerEntity(CommonViewType.INVALID_WIDGET, CommonListEntity.class, new InvalidWidgetSectionVHFactory());
        // Feed carousels come as a list-level type with CommonListEntity followed by an item-level
        // type with ProductBaseEntity. Here ProductCardViewListVHFactory pairs with
        // ProductCardViewItemVHFactory on the next line, and ITEM_FEED_CAROUSEL_COMMON further
        // down builds that same item factory.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL, CommonListEntity.class, new ProductCardViewListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CAROUSEL, ProductBaseEntity.class, new ProductCardViewItemVHFactory());
        // The styled list has its own list factory, but no STYLED item-level type is registered in
        // this set.
        registerEntity(CommonViewType.STYLED_HORIZONTAL_LIST_FEED_CAROUSEL, CommonListEntity.class, new StyledProductCardViewListVHFactory());
        // The three-per-row list and its item type follow the same list-then-item shape as the
        // plain carousel, with Feed3RowHorizontalListVHFactory on the list side.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL_3A_ROW, CommonListEntity.class, new Feed3RowHorizontalListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CAROUSEL_3A_ROW, ProductBaseEntity.class, new Product3ARowListItemVHFactory());
        // The grid carousel list is registered without a matching ITEM_ type here.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL_GRID, CommonListEntity.class, new DoubleGridHorizontalListVHFactory());
        // The curation wide list below reuses ProductWideListVHFactory too, so
        // ProductWideCardViewItemVHFactory against CurationWideItemVHFactory is the only
        // difference between the two wide pairs.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_WIDE_CAROUSEL, CommonListEntity.class, new ProductWideListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_WIDE_CAROUSEL, ProductBaseEntity.class, new ProductWideCardViewItemVHFactory());
        registerEntity(CommonViewType.VERTICAL_GRID_SECTION, CommonListEntity.class, new VerticalGridSectionVHFactory());
        // Unlike the other horizontal feed lists, the legacy list is keyed to ListItemEntity
        // rather than CommonListEntity.
        registerEntity(CommonViewType.HORIZONTAL_LIST_LEGACY, ListItemEntity.class, new LegacyHorizontalListVHFactory());
        // Each curation list type reuses the plain list's factory class,
        // ProductCardViewListVHFactory here and Feed3RowHorizontalListVHFactory and
        // ProductWideListVHFactory below, so for every curation pair only the item factory
        // differs.
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_CAROUSEL, CommonListEntity.class, new ProductCardViewListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CURATION_CAROUSEL, ProductBaseEntity.class, new CurationItemVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_CAROUSEL_3A_ROW, CommonListEntity.class, new Feed3RowHorizontalListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CURATION_CAROUSEL_3A_ROW, ProductBaseEntity.class, new Curation3ARowItemVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_WIDE_CAROUSEL, CommonListEntity.class, new ProductWideListVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CURATION_WIDE_CAROUSEL, ProductBaseEntity.class, new CurationWideItemVHFactory());
        // The tab product list is a CommonListEntity section with no paired item type in this set.
        registerEntity(CommonViewType.HORIZONTAL_TAB_PRODUCT_LIST, CommonListEntity.class, new HorizontalTabProductListVHFactory());
        // The easy-repurchase list factory comes from the local viewtype package, while its item
        // factory, EasyRepurchaseItemVHFactory, comes from the commonui viewholder package.
        registerEntity(CommonViewType.HORIZONTAL_LIST_EASY_REPURCHASE, CommonListEntity.class, new EasyRepurchaseListVHFactory());
        registerEntity(CommonViewType.ITEM_EASY_REPURCHASE, ProductBaseEntity.class, new EasyRepurchaseItemVHFactory());
        /**
         *   두개 동일 ViewHolder.
         */
        registerEntity(CommonViewType.MULTI_LINK, ListItemEntity.class, new MultipleLinkItemVHFactory());
        registerEntity(CommonViewType.LIST_BANNER_MULTIPLE_LINK, ListItemEntity.class, new MultipleLinkItemVHFactory());
        // BRAND_GRID renders LinkGroupEntity through LinkGroupBrandGridVHFactory, while the brand
        // carousels below take other entity classes.
        registerEntity(CommonViewType.BRAND_GRID, LinkGroupEntity.class, new LinkGroupBrandGridVHFactory());
        // QUICK_SEARCH_BAR and ROUNDED_LEFT_ICON_SEARCH_BAR are the only types keyed to
        // LinkCategoryEntity, and they use different factories.
        registerEntity(CommonViewType.QUICK_SEARCH_BAR, LinkCategoryEntity.class, new QuickSearchBarVHFactory());
        registerEntity(CommonViewType.ROUNDED_LEFT_ICON_SEARCH_BAR, LinkCategoryEntity.class, new RoundedLeftIconSearchBarVHFactory());
        registerEntity(CommonViewType.MERCHANDISING_LIST, ListItemEntity.class, new MerchandisingListVHFactory());
        registerEntity(CommonViewType.BRAND_CAROUSEL, ListItemEntity.class, new BrandCarouselVHFactory());
        // NEW_BRAND_CAROUSEL and MULTI_BRAND_CAROUSEL_V2 share LinkBrandGroupEntity but build
        // different factories, while BRAND_CAROUSEL above takes ListItemEntity.
        registerEntity(CommonViewType.NEW_BRAND_CAROUSEL, LinkBrandGroupEntity.class, new NewBrandCarouselVHFactory());
        registerEntity(CommonViewType.MULTI_BRAND_CAROUSEL_V2, LinkBrandGroupEntity.class, new NewBrandCarouselLabelVHFactory());
        registerEntity(CommonViewType.RDS_MESSAGE_BOX, BannerEntity.class, new RdsMessageBoxVHFactory());
        registerEntity(CommonViewType.LIST_BANNER, BannerEntity.class, new ListBannerVHFactory());
        registerEntity(CommonViewType.PROMOTION_LIST_HORIZONTAL, ListItemEntity.class, new PromotionListHorizontalVHFactory());
        // KEYWORD_LINK and RDS_KEYWORD_LINK carry the same KeywordLinkEntity and differ only in
        // factory. The same split between a plain factory and an RDS factory recurs for the two
        // horizontal category lists.
        registerEntity(CommonViewType.KEYWORD_LINK, KeywordLinkEntity.class, new KeywordLinkVHFactory());
        registerEntity(CommonViewType.RDS_KEYWORD_LINK, KeywordLinkEntity.class, new RDSRelatedKeywordVHFactory());
        // TRAVEL_SEARCH_KEYWORD_BANNER is the only type keyed to TravelSearchKeywordBannerEntity,
        // which comes from the search dto package.
        registerEntity(CommonViewType.TRAVEL_SEARCH_KEYWORD_BANNER, TravelSearchKeywordBannerEntity.class, new TravelSearchKeywordBannerVHFactory());
        registerEntity(CommonViewType.CATEGORIES_HORIZONTAL_LIST, LinkGroupEntity.class, new CategoryListHorizontalVHFactory());
        registerEntity(CommonViewType.RDS_CATEGORIES_HORIZONTAL_LIST, LinkGroupEntity.class, new RdsCategoryListHorizontalVHFactory());
        // LOADING_FOOTER is keyed to CommonListEntity, like the list sections, whereas
        // LOADING_PLACEHOLDER_ENTITY further down has its own LoadingPlaceholderEntity class and a
        // local factory.
        registerEntity(CommonViewType.LOADING_FOOTER, CommonListEntity.class, new LoadingFooterVHFactory());
        registerEntity(CommonViewType.ITEM_FEED_CAROUSEL_COMMON, ProductBaseEntity.class, new ProductCardViewItemVHFactory());
        // LIST_DEFAULT and DEFAULT_V2 both build DefaultItemVHFactory, while DEFAULT_V4_1 below
        // gets DefaultV4ItemVHFactory.
        registerEntity(CommonViewType.LIST_DEFAULT, ProductBaseEntity.class, new DefaultItemVHFactory());
        registerEntity(CommonViewType.DEFAULT_V2, ProductBaseEntity.class, new DefaultItemVHFactory());
        // The large horizontal unit uses a no-argument factory, and its pinnable form uses a
        // separate class, RdsProductUnitHorizontalLargeWithPinItemVHFactory. The larger sizes
        // instead pass Type and Style to one class.
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE, ProductBaseEntity.class, new RdsProductUnitHorizontalLargeVHFactory());
        // XLARGE / XXLARGE 및 DEFAULT / PINNABLE 조합은 같은 팩토리를 사용함
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE, ProductBaseEntity.class, new RdsProductUnitHorizontalXLargeVHFactory(RdsProductUnitHorizontalXLargeVHFactory.Type.XLARGE, RdsProductUnitHorizontalXLargeVHFactory.Style.DEFAULT));
        // Worked example: XXLARGE with Style.DEFAULT here and XXLARGE with Style.PINNABLE further
        // down. Together, four constructor calls cover 2 sizes times 2 styles.
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE, ProductBaseEntity.class, new RdsProductUnitHorizontalXLargeVHFactory(RdsProductUnitHorizontalXLargeVHFactory.Type.XXLARGE, RdsProductUnitHorizontalXLargeVHFactory.Style.DEFAULT));
        // The RLUX large unit has its own factory class and takes no Type or Style argument.
        registerEntity(CommonViewType.RLUX_PRODUCT_UNIT_HORIZONTAL_LARGE, ProductBaseEntity.class, new RluxProductUnitHorizontalLargeVHFactory());
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE_PINNABLE, ProductBaseEntity.class, new RdsProductUnitHorizontalLargeWithPinItemVHFactory());
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE_PINNABLE, ProductBaseEntity.class, new RdsProductUnitHorizontalXLargeVHFactory(RdsProductUnitHorizontalXLargeVHFactory.Type.XLARGE, RdsProductUnitHorizontalXLargeVHFactory.Style.PINNABLE));
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE_PINNABLE, ProductBaseEntity.class, new RdsProductUnitHorizontalXLargeVHFactory(RdsProductUnitHorizontalXLargeVHFactory.Type.XXLARGE, RdsProductUnitHorizontalXLargeVHFactory.Style.PINNABLE));
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE, ProductBaseEntity.class, new RdsProductUnitVerticalLargeVHFactory());
        // The vertical medium unit hands ProductUnitStyle.VERTICAL_MEDIUM to its factory, whereas
        // the vertical large unit above is built with no argument.
        registerEntity(CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_MEDIUM, ProductBaseEntity.class, new RdsProductUnitMediumVHFactory(ProductUnitStyle.VERTICAL_MEDIUM));
        // FEED_PRODUCT_HEADER is keyed to CommonListEntity, while HEADER_SINGLE_TEXT below is
        // keyed to ProductBaseEntity.
        registerEntity(CommonViewType.FEED_PRODUCT_HEADER, CommonListEntity.class, new RdsHeaderVHFactory());
        registerEntity(CommonViewType.DOUBLE_GRID_WIDE, ProductBaseEntity.class, new DoubleGridWideItemVHFactory());
        registerEntity(CommonViewType.DOUBLE_GRID_DEFAULT, ProductBaseEntity.class, new DoubleGridDefaultItemVHFactory());
        // The anchor, DEFAULT_V4_1, hot-trend, single-text header and wish types are all
        // item-level, each keyed to ProductBaseEntity with a factory of its own.
        registerEntity(CommonViewType.ITEM_ANCHOR, ProductBaseEntity.class, new AnchorItemVHFactory());
        registerEntity(CommonViewType.DEFAULT_V4_1, ProductBaseEntity.class, new DefaultV4ItemVHFactory());
        // The similar-product list, the product timer list and the link list are CommonListEntity
        // sections with no paired item type here.
        registerEntity(CommonViewType.HORIZONTAL_LIST_SIMILAR_PRODUCT, CommonListEntity.class, new SimilarProductListVHFactory());
        registerEntity(CommonViewType.HOT_TREND_GRID, ProductBaseEntity.class, new HotTrendItemGridVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_PRODUCT_TIMER, CommonListEntity.class, new HorizontalProductTimerListVHFactory());
        registerEntity(CommonViewType.HEADER_SINGLE_TEXT, ProductBaseEntity.class, new HeaderSingleTextVHFactory());
        registerEntity(CommonViewType.LIST_WISH, ProductBaseEntity.class, new WishListItemVHFactory());
        registerEntity(CommonViewType.HORIZONTAL_LINK_LIST, CommonListEntity.class, new HorizontalLinkListVHFactory());
        // EMPTY_LIST_RESULT is the only type keyed to EmptyListResultEntity.
        registerEntity(CommonViewType.EMPTY_LIST_RESULT, EmptyListResultEntity.class, new EmptyListResultVHFactory());
        // CARD_CIRCLE_BUTTON_VIEW and CARD_TEXT_LINK_VIEW both build CardBannerSimpleVHFactory
        // from DescriptiveBannerEntity, and only CARD_CONTENT_BANNER_VIEW gets
        // CardBannerContentVHFactory.
        registerEntity(CommonViewType.CARD_CIRCLE_BUTTON_VIEW, DescriptiveBannerEntity.class, new CardBannerSimpleVHFactory());
        registerEntity(CommonViewType.CARD_TEXT_LINK_VIEW, DescriptiveBannerEntity.class, new CardBannerSimpleVHFactory());
        registerEntity(CommonViewType.CARD_CONTENT_BANNER_VIEW, DescriptiveBannerEntity.class, new CardBannerContentVHFactory());
        // FLEX_BOX is the only type keyed to FlexboxEntity.
        registerEntity(CommonViewType.FLEX_BOX, FlexboxEntity.class, new FlexboxVHFactory());
        // The two ghost-log types each have their own entity class and factory, so the plain and
        // after-scroll forms cannot be swapped by entity class.
        registerEntity(CommonViewType.ON_SCREEN_GHOST_LOG, OnScreenGhostLogEntity.class, new OnScreenGhostVHFactory());
        registerEntity(CommonViewType.ON_SCREEN_GHOST_LOG_AFTER_SCROLL, OnScreenGhostAfterScrollLogEntity.class, new OnScreenGhostAfterScrollVHFactory());
        // PLACEHOLDER_WIDGET and INVISIBLE_ENTITY, a few lines apart, both build
        // PlaceholderVHFactory for DummyEntity.
        registerEntity(CommonViewType.PLACEHOLDER_WIDGET, DummyEntity.class, new PlaceholderVHFactory());
        // LoadingPlaceholderEntityVHFactory comes from the local viewtype package, unlike
        // LoadingFooterVHFactory, which comes from the commonui viewholder package.
        registerEntity(CommonViewType.LOADING_PLACEHOLDER_ENTITY, LoadingPlaceholderEntity.class,new LoadingPlaceholderEntityVHFactory());

        // HORIZONTAL_PAGING_CAROUSEL is the list-level section keyed to CommonListEntity, and
        // PAGING_CAROUSEL below is keyed to ProductBaseEntity. This follows the list-then-item
        // shape of the feed pairs, though the item name lacks the ITEM_ prefix.
        registerEntity(CommonViewType.HORIZONTAL_PAGING_CAROUSEL, CommonListEntity.class, new HorizontalPagerSectionVHFactory());

        // PAGING_CAROUSEL builds ProductWithFrameViewVHFactory, a class used by no other type
        // here.
        registerEntity(CommonViewType.PAGING_CAROUSEL, ProductBaseEntity.class, new ProductWithFrameViewVHFactory());
        registerEntity(CommonViewType.INVISIBLE_ENTITY, DummyEntity.class, new PlaceholderVHFactory());

        // AI-Chat related ViewType
        registerEntity(CommonViewType.TEXT_CHAT_MESSAGE, TextChatMessageEntity.class, new TextChatMessageVHFactory());
        // Each of the six chat types takes its own entity class from the aichat dto package and
        // its own factory from the commonui viewholder package; none of them shares a class with
        // the commerce types above.
        registerEntity(CommonViewType.FOLLOW_UP_QUESTION_MESSAGE, FollowUpQuestionMessageEntity.class, new FollowUpQuestionMessageVHFactory());
        registerEntity(CommonViewType.CHAT_HISTORY_LOADING_PLACEHOLDER, ChatHistoryLoadingPlaceholderEntity.class, new ChatHistoryLoadingVHFactory());
        // CHAT_INTERACTION_STATUS carries AIChatInteractionFooterEntity, not
        // AiChatInteractionEntity. The latter goes with CHAT_INTERACTION_ENTITY on the next line,
        // so these two similar names map to different entity classes and factories.
        registerEntity(CommonViewType.CHAT_INTERACTION_STATUS, AIChatInteractionFooterEntity.class, new AiChatListFooterVHFactory());
        registerEntity(CommonViewType.CHAT_INTERACTION_ENTITY, AiChatInteractionEntity.class, new AiChatInteractionVHFactory());
        // CHAT_FEEDBACK_ENTITY is the last pairing, and it is the only one keyed to
        // AiChatFeedbackEntity.
        registerEntity(CommonViewType.CHAT_FEEDBACK_ENTITY, AiChatFeedbackEntity.class, new AiChatFeedbackVHFactory());
    }
}
