/*
 * Builds the lookup that tells a shared list UI which view-holder factory renders each
 * CommonViewType. It does this by handing one (view type, factory) pair at a time to an
 * ActionAggregator, always under the CommonUiModule.COMMON_VIEW_TYPE_MANAGER key. The class keeps
 * only the aggregator given to its constructor, and nothing is registered until registerAll runs.
 * registerAll calls the private registerViewType helper once per view type, in source order. The
 * helper's generic signature matches each entity class literal against its factory's type
 * argument. The aggregator itself receives only the view type and the factory.
 */
package com.telvilia.mobile.application.viewtype.register;

import androidx.annotation.NonNull;

import com.telvilia.mobile.application.commonviewtype.AnchorItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.BrandCarouselVHFactory;
import com.telvilia.mobile.application.commonviewtype.CategoryListHorizontalVHFactory;
import com.telvilia.mobile.application.commonviewtype.Curation3ARowItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.CurationItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.CurationWideItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.DoubleGridHorizontalListVHFactory;
import com.telvilia.mobile.application.commonviewtype.EasyRepurchaseListVHFactory;
import com.telvilia.mobile.application.commonviewtype.Feed3RowHorizontalListVHFactory;
import com.telvilia.mobile.application.commonviewtype.HorizontalLinkListVHFactory;
import com.telvilia.mobile.application.commonviewtype.HorizontalProductTimerListVHFactory;
import com.telvilia.mobile.application.commonviewtype.HorizontalTabProductListVHFactory;
import com.telvilia.mobile.application.commonviewtype.InvalidWidgetSectionVHFactory;
import com.telvilia.mobile.application.commonviewtype.ItemHeaderTitleProductVHFactory;
import com.telvilia.mobile.application.commonviewtype.KeywordLinkVHFactory;
import com.telvilia.mobile.application.commonviewtype.LegacyHorizontalListVHFactory;
import com.telvilia.mobile.application.commonviewtype.LinkGroupBrandGridVHFactory;
import com.telvilia.mobile.application.commonviewtype.MerchandisingListVHFactory;
import com.telvilia.mobile.application.commonviewtype.NewBrandCarouselLabelVHFactory;
import com.telvilia.mobile.application.commonviewtype.NewBrandCarouselVHFactory;
import com.telvilia.mobile.application.commonviewtype.Product3ARowListItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.ProductCardViewItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.ProductCardViewListVHFactory;
import com.telvilia.mobile.application.commonviewtype.ProductWideCardViewItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.ProductWideListVHFactory;
import com.telvilia.mobile.application.commonviewtype.PromotionListHorizontalVHFactory;
import com.telvilia.mobile.application.commonviewtype.RDSRelatedKeywordVHFactory;
import com.telvilia.mobile.application.commonviewtype.RdsCategoryListHorizontalVHFactory;
import com.telvilia.mobile.application.commonviewtype.RdsMessageBoxVHFactory;
import com.telvilia.mobile.application.commonviewtype.ReviewableProductItemVHFactory;
import com.telvilia.mobile.application.commonviewtype.SimilarProductListVHFactory;
import com.telvilia.mobile.application.commonviewtype.SimpleSubCategoryGroupVHFactory;
import com.telvilia.mobile.application.commonviewtype.StyledProductCardViewListVHFactory;
import com.telvilia.mobile.application.commonviewtype.TravelSearchKeywordBannerVHFactory;
import com.telvilia.mobile.application.commonviewtype.VerticalHeaderTitleProductListVHFactory;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.ProductWithVideoEntity;
import com.telvilia.mobile.common.dto.ViewPagerDummyEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity;
import com.telvilia.mobile.common.dto.widget.BrandDirectoryEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.HeaderOnlyEntity;
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkBrandGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryEntity;
import com.telvilia.mobile.common.dto.widget.LinkCategoryGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkProductEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.BannerRollingItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultV4ItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridDefaultItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DoubleGridWideItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EasyRepurchaseItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.FilterShortcutVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.HeaderSingleTextVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.HotTrendItemGridVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.ListBannerVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.MultipleLinkItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.QuickSearchBarVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDefaultProductVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDefaultV4ProductVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsDoubleGridProductVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitHorizontalLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitHorizontalLargeWithPinItemVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitMediumVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.RdsProductUnitVerticalLargeVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.TextTitleVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.WishListItemVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdCTAVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdProductGridItemVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdProductImageVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdProductInfoVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdProductSimpleInfoVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdSectionTitleVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholder.AdVendorShopVHFactory;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdImageEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductInfoEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdProductSimpleInfoEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdVendorShopEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.ButtonsEntity;
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.SectionTitleEntity;
import com.telvilia.mobile.domain.advertising.common.viewholder.BannerCarouselVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaCardVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaCtaVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaGwTopBannerVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaMainCreativeEVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaProductListVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.BpaSubCreativeThumbBadgeVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.DisplayAdBannerListVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.DynamicTemplateVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.HotTrendListingBannerVHFactory;
import com.telvilia.mobile.domain.advertising.common.viewholder.ProductGridListItemVHFactory;
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.brandshop.redesign.view.viewholder.SimpleTitleVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BestBrandShopGroupVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BestBrandShopSquareGroupVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopCollectionPreviewItemVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopCollectionVHFactory;
import com.telvilia.mobile.domain.brandshop.widget.viewholder.BrandShopDiscountProductListVHFactory;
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
import com.telvilia.mobile.domain.brandshop.widget.viewholder.SubCategoryLayerGroupVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.FbiGridItemVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.RdsFbiGridItemVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.HomeTitleSimpleVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.HomeTitleTabVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.LinkGroupVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.ListImageGroupPagerVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.MoreLinkMultiVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.MoreLinkMultiVHFactoryV2;
import com.telvilia.mobile.domain.home.main.widget.viewholder.PersonalizedNudgeVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.PreferenceCategoryVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.PreferenceCategoryVHFactoryV2;
import com.telvilia.mobile.domain.home.main.widget.viewholder.ProductBannerAd1VHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.ProductCardTimerLayoutVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.ProductCardTimerTabListVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.QuickCategoryGridVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.SwipeFrameImageGroupVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.WowBenefitUsageCtaVHFactory;
import com.telvilia.mobile.domain.home.main.widget.viewholder.WowBenefitUsageDashboardCompletedVHFactoryV1;
import com.telvilia.mobile.domain.home.main.widget.viewholder.WowBenefitUsageDashboardCompletedVHFactoryV2;
import com.telvilia.mobile.domain.home.main.widget.viewholder.WowBenefitUsageDashboardVHFactory;
import com.telvilia.mobile.domain.livestream.dto.CouponListEntity;
import com.telvilia.mobile.domain.livestream.dto.DividerEntity;
import com.telvilia.mobile.domain.livestream.dto.FollowWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.IconTipsEntity;
import com.telvilia.mobile.domain.livestream.dto.ImageEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveHeaderEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveProductEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetMoreEntity;
import com.telvilia.mobile.domain.livestream.dto.NoticeEntity;
import com.telvilia.mobile.domain.livestream.dto.NoticeWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.RehearsalPreviewEntranceEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity;
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity;
import com.telvilia.mobile.domain.livestream.dto.TextEntity;
import com.telvilia.mobile.domain.livestream.widget.viewtype.CollapsibleTextDescriptionVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.IconTipsVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.ImageDetailVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveCouponVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveDividerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveFollowWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveHeaderVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveImagePagerVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveImageTextNoticeVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveProductItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardLargeVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardLargeVHFactoryV1;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactoryV1;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetGroupVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetMoreVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.LoginNoticeVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.NoticeWidgetVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.RehearsalReviewEntranceVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.SimpleTextDesVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamCardItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamDefaultItemVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.StreamerInfoVHFactory;
import com.telvilia.mobile.domain.livestream.widget.viewtype.SwitchInfoVHFactory;
import com.telvilia.mobile.domain.plp.dto.EGiftLinkEntity;
import com.telvilia.mobile.domain.plp.dto.PassportPromotionEntity;
import com.telvilia.mobile.domain.plp.widget.viewholder.BannerCarouselWithRdsHeaderVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandCircularListGroupVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandDirectoryPageVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandDirectoryVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandImageListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandProductListItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.BrandProductListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.EGiftLinkVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ExhibitionWidgetLinkBannerVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ExhibitionWidgetProductVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.FbiOosAlternativesCarouselItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.FbiOosAlternativesCarouselVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.GridCategoryVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.HorizontalCategoryImageListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.HorizontalProductImageCardVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.HorizontalTabUniqueBrandVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.InSeasonCarouselVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.KeywordRankViewVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.LighteningExhibitionProductVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.LinkCategoryGroupVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.MultipleLinkAnimItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.OptInWidgetVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.PassportPromotionVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ProductVideoReviewItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ProductVideoReviewListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.PromotionVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.RdsChipLinkCarouselVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.RecommendProductGroupItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.RecommendProductGroupVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.SimpleTextVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.SingleVideoProductVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetCategoryListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetItemGridListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetItemHorizontalListVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetProductGridItemVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.ThemeWidgetViewPagerVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.TrendingKeywordVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.UniqueBrandProductLayoutVHFactory;
import com.telvilia.mobile.domain.plp.widget.viewholder.WideTopBannerVHFactory;
import com.telvilia.mobile.domain.recentlyviewed.viewholder.RecentlyViewedItemVHFactory;
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity;
import com.telvilia.mobile.domain.review.widget.viewholder.FirstReviewNudgeVHFactory;
import com.telvilia.mobile.domain.sdp.crmm.CRMMVHFactory;
import com.telvilia.mobile.domain.sdp.widget.viewholder.ProductMartItemListVHFactory;
import com.telvilia.mobile.domain.sdp.widget.viewholder.ProductMartItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CircularImageCategoryVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareDoubleItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareDoubleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareMultipleItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareMultipleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareSingleItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.CompareSingleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.HeaderOnlyVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ImageLinkHorizontalListVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductBannerAdMarkRightVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductBannerBasicVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductBannerLargeVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductCurationLabelItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductCurationLabelVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductFBIWidgetHorizontalItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductFBIWidgetVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductLabelItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductLabelVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductSelectableLabelItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductSelectableLabelVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ProductVerticalItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.PurchasedProductItemDoubleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.PurchasedProductItemMultiVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.PurchasedProductItemSingleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.PurchasedProductMultipleVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.PurchasedProductVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.RdsBrandShopBannerVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.RdsCarouselVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.RdsChipLinkListVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.RdsVerticalCarouselVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.RecommendKeywordVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ReviewCarouselItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.ReviewCarouselVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.SearchProductCarouselVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.SearchProductLargeItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.SmallHitBannerVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.SrpMerchandisingItemVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.SrpMerchandisingVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.TextDividerBannerVHFactory;
import com.telvilia.mobile.domain.search.commonviewtype.VerticalRowLinkGroupVHFactory;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.domain.search.searchresultexpansion.SmallHitBannerEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerCollectionGroupEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerStoreHeaderEntity;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionCarouselVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionCurationItemVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionItemVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionListCheckBoxHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionListHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerCollectionWideCarouselVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerDoubleGridVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerFilterNoDataVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerStoreFilterHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerStoreHeaderVHFactory;
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.viewtype.SellerStoreHomeDefaultCustomHeaderVHFactory;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;

/**
 * Keeps no table of its own. Every registration is forwarded straight to the aggregator, so
 * whatever later looks up a factory for a view type reads it from the aggregator and not from this
 * object. One instance is enough to fill the aggregator, as long as registerAll is called on it
 * after construction.
 */
public class CommonViewTypeRegister {
    @NonNull
    private final ActionAggregator actionAggregator;

    /**
     * Only stores the aggregator and registers nothing. A freshly built instance adds no view
     * types to the aggregator until registerAll is called.
     */
    public CommonViewTypeRegister(@NonNull final ActionAggregator actionAggregator) {
        this.actionAggregator = actionAggregator;
    }

    /**
     * Binds T to the class passed as clazz. Because Class<T> is invariant, BannerEntity.class
     * fixes T to BannerEntity and CommonListEntity.class fixes it to CommonListEntity. vhFactory
     * is then checked against CommonViewHolderFactory<T> for that same T, so a factory declared
     * for a different entity type than the class named beside it does not compile. The bound
     * limits clazz to CommonListEntity and its subtypes. The class literal only takes part in this
     * compile-time match; it is not passed to the aggregator.
     */
    private <T extends CommonListEntity> void registerViewType(@NonNull final CommonViewType commonViewType, @NonNull final Class<T> clazz, @NonNull CommonViewHolderFactory<T> vhFactory) {
        // Files the factory under the view type inside the aggregator, grouped by the
        // COMMON_VIEW_TYPE_MANAGER module key. Both the enum constant and the factory instance go
        // through unchanged. ActionAggregator, not this class, decides how entries are stored and
        // what a repeated key would do.
        actionAggregator.addAction(CommonUiModule.COMMON_VIEW_TYPE_MANAGER, commonViewType, vhFactory);
    }

    /**
     * Registers every view type this class knows in one pass, in source order. Each call builds a
     * new factory. Where two view types name the same factory class, such as the two brand-shop
     * rocket lists below, each key therefore gets its own instance rather than a shared one.
     * Calling this method a second time would build and forward a second set of factories for the
     * same keys.
     */
    public void registerAll() {
        // The entity class here is a specific group type rather than the base CommonListEntity. T
        // becomes MixedProductGroupEntity, and DoubleGridVHFactory is matched against
        // CommonViewHolderFactory<MixedProductGroupEntity>.
        registerViewType(CommonViewType.DOUBLE_GRID,                    MixedProductGroupEntity.class,        new DoubleGridVHFactory());
        // The filter shortcut row is typed on DummyEntity, so its factory is checked against that
        // placeholder entity class instead of a content type.
        registerViewType(CommonViewType.SEARCH_FILTER_SHORTCUT,         DummyEntity.class,                    new FilterShortcutVHFactory());
        // IMAGE_ICON_TITLE and IMAGE_SEARCH_TITLE share BannerEntity as their entity class but
        // register different factories. In the aggregator, only the view type key tells the two
        // apart.
        registerViewType(CommonViewType.IMAGE_ICON_TITLE,               BannerEntity.class,                   new ImageIconTitleVHFactory());
        registerViewType(CommonViewType.IMAGE_SEARCH_TITLE,             BannerEntity.class,                   new ImageSearchTitleVHFactory());
        // The counting image pager is typed on ListItemEntity. NONE_CLICK_IMAGE_PAGER further down
        // uses a different factory and is typed on LinkGroupEntity instead.
        registerViewType(CommonViewType.COUNT_CLICK_IMAGE_PAGER,        ListItemEntity.class,                 new BannerRollingItemVHFactory());
        // Typed on the base CommonListEntity, the widest class the bound on T allows. The factory
        // is therefore matched against CommonViewHolderFactory<CommonListEntity>.
        registerViewType(CommonViewType.WIDE_TOP_BANNER,                CommonListEntity.class,               new WideTopBannerVHFactory());
        registerViewType(CommonViewType.TEXT_TITLE,                     BannerEntity.class,                   new TextTitleVHFactory());
        // SUB_CATEGORY_GROUP, SUB_CATEGORY_LAYER_GROUP and SIMPLE_SUB_CATEGORY_GROUP below all
        // take LinkGroupEntity, each with its own factory class.
        registerViewType(CommonViewType.SUB_CATEGORY_GROUP,             LinkGroupEntity.class,                new SubCategoryGroupVHFactory());
        registerViewType(CommonViewType.SUB_CATEGORY_LAYER_GROUP,       LinkGroupEntity.class,                new SubCategoryLayerGroupVHFactory());
        // Like the title rows above, the brand-shop title banner is typed on BannerEntity, so it
        // shares its entity class with the other banner-style rows registered in this method.
        registerViewType(CommonViewType.BRAND_SHOP_TITLE_BANNER,        BannerEntity.class,                   new BrandShopTitleBannerVHFactory());
        registerViewType(CommonViewType.SIMPLE_TITLE,                   BannerEntity.class,                   new SimpleTitleVHFactory());
        registerViewType(CommonViewType.SIMPLE_SUB_CATEGORY_GROUP,      LinkGroupEntity.class,                new SimpleSubCategoryGroupVHFactory());
        // ROCKET_NORMAL and ROCKET_WIDE on the next line register the same factory class with the
        // same entity class. Nothing in the two calls differs except the key, and each key still
        // receives a separate BrandShopProductListVHFactory instance.
        registerViewType(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_ROCKET_NORMAL, CommonListEntity.class,     new BrandShopProductListVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_ROCKET_WIDE, CommonListEntity.class,       new BrandShopProductListVHFactory());
        // The new-product and discount brand-shop lists each have their own list factory. Their
        // item types are registered further down, in the brand-shop block.
        registerViewType(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_NEW_PRODUCT, CommonListEntity.class,       new BrandShopNewProductListVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_LIST_BRAND_SHOP_DISCOUNT_PRODUCT, CommonListEntity.class,  new BrandShopDiscountProductListVHFactory());
        // INVALID_WIDGET is typed on the base CommonListEntity, so its factory is not tied to any
        // narrower entity class.
        registerViewType(CommonViewType.INVALID_WIDGET,                 CommonListEntity.class,               new InvalidWidgetSectionVHFactory());
        // CHECK_BOX_TITLE is paired with BrandShopCollectionPreviewItemVHFactory and typed on
        // BannerEntity. The aggregator files it under the CHECK_BOX_TITLE key.
        registerViewType(CommonViewType.CHECK_BOX_TITLE,                BannerEntity.class,                   new BrandShopCollectionPreviewItemVHFactory());
        // Typed on BrandShopEntity, which is imported from the wish package rather than the common
        // widget DTOs used by its neighbours.
        registerViewType(CommonViewType.BRAND_SHOP_COLLECTION,          BrandShopEntity.class,                new BrandShopCollectionVHFactory());

        /**
         * 공통 캐러셀 ViewType
         * */
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL,          CommonListEntity.class,               new ProductCardViewListVHFactory());
        // In the feed carousel block each list type is paired with an ITEM_ type, for example
        // HORIZONTAL_LIST_FEED_CAROUSEL above and ITEM_FEED_CAROUSEL here. Every ITEM_ type in
        // this block is typed on ProductBaseEntity. ProductCardViewItemVHFactory is also
        // registered for ITEM_BRAND_SHOP_DISCOUNT_PRODUCT and ITEM_FEED_CAROUSEL_COMMON further
        // down, each with a new instance.
        registerViewType(CommonViewType.ITEM_FEED_CAROUSEL,                     ProductBaseEntity.class,              new ProductCardViewItemVHFactory());
        // The styled feed list has no ITEM_ type registered next to it in this block.
        registerViewType(CommonViewType.STYLED_HORIZONTAL_LIST_FEED_CAROUSEL,   CommonListEntity.class,               new StyledProductCardViewListVHFactory());
        // The 3A-row list and item form a pair. The same Feed3RowHorizontalListVHFactory class
        // serves the curation 3A-row list further down.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL_3A_ROW,       CommonListEntity.class,               new Feed3RowHorizontalListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_CAROUSEL_3A_ROW,              ProductBaseEntity.class,              new Product3ARowListItemVHFactory());
        // The grid carousel pairs a double-grid list factory with ProductGridListItemVHFactory for
        // its items. That item factory is imported from the advertising package, unlike the other
        // item factories in this block.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CAROUSEL_GRID,     CommonListEntity.class,               new DoubleGridHorizontalListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_CAROUSEL_GRID,                ProductBaseEntity.class,              new ProductGridListItemVHFactory());
        // The wide carousel pair. ProductWideListVHFactory is registered again for the curation
        // wide list below, with a fresh instance.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_WIDE_CAROUSEL,     CommonListEntity.class,               new ProductWideListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_WIDE_CAROUSEL,                ProductBaseEntity.class,              new ProductWideCardViewItemVHFactory());
        // HORIZONTAL_LIST_LEGACY is the one list type in this block typed on ListItemEntity rather
        // than CommonListEntity. No ITEM_ type is paired with it here.
        registerViewType(CommonViewType.HORIZONTAL_LIST_LEGACY,                 ListItemEntity.class,                 new LegacyHorizontalListVHFactory());
        // Review-video list and item. The item is typed on ProductBaseEntity like the other feed
        // items.
        registerViewType(CommonViewType.HORIZONTAL_LIST_REVIEW_VIDEO,           CommonListEntity.class,               new ProductVideoReviewListVHFactory());
        registerViewType(CommonViewType.ITEM_REVIEW_VIDEO,                      ProductBaseEntity.class,              new ProductVideoReviewItemVHFactory());
        // Timer carousel list and its item factory.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_TIMER_CAROUSEL,    CommonListEntity.class,               new ProductCardTimerTabListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_TIMER_CAROUSEL,               ProductBaseEntity.class,              new ProductCardTimerLayoutVHFactory());
        // Mart list and item. Both factories are imported from the sdp widget package.
        registerViewType(CommonViewType.HORIZONTAL_LIST_MART_ITEM, CommonListEntity.class,               new ProductMartItemListVHFactory());
        registerViewType(CommonViewType.ITEM_MART_ITEM,                     ProductBaseEntity.class,              new ProductMartItemVHFactory());

        // The curation carousels reuse the feed carousels' list factory classes:
        // ProductCardViewListVHFactory, Feed3RowHorizontalListVHFactory and
        // ProductWideListVHFactory. Only their item factories change, to the Curation item
        // factories. Each curation list key still gets its own new list factory instance.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_CAROUSEL,     CommonListEntity.class,               new ProductCardViewListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_CURATION_CAROUSEL,                ProductBaseEntity.class,              new CurationItemVHFactory());
        // The curation 3A-row list reuses the feed 3A-row list factory, and
        // Curation3ARowItemVHFactory renders its items.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_CAROUSEL_3A_ROW,       CommonListEntity.class,               new Feed3RowHorizontalListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_CURATION_CAROUSEL_3A_ROW,                  ProductBaseEntity.class,              new Curation3ARowItemVHFactory());
        // The curation wide list reuses ProductWideListVHFactory, and CurationWideItemVHFactory
        // renders its items.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FEED_CURATION_WIDE_CAROUSEL,     CommonListEntity.class,               new ProductWideListVHFactory());
        registerViewType(CommonViewType.ITEM_FEED_CURATION_WIDE_CAROUSEL,                ProductBaseEntity.class,              new CurationWideItemVHFactory());
        // The tab product list is registered alone, with no ITEM_ type next to it.
        registerViewType(CommonViewType.HORIZONTAL_TAB_PRODUCT_LIST,             CommonListEntity.class,               new HorizontalTabProductListVHFactory());
        // The basic large carousel pairs a search carousel list with a large-item factory typed on
        // ProductBaseEntity.
        registerViewType(CommonViewType.HORIZONTAL_LIST_BASIC_LARGE_PRODUCT_CAROUSEL,   CommonListEntity.class,        new SearchProductCarouselVHFactory());
        registerViewType(CommonViewType.BASIC_LARGE_PRODUCT_CAROUSEL,         ProductBaseEntity.class,                             new SearchProductLargeItemVHFactory());
        // Easy-repurchase list and item. The item factory is imported from the commonui
        // view-holder package, while the list factory comes from the application package.
        registerViewType(CommonViewType.HORIZONTAL_LIST_EASY_REPURCHASE,        CommonListEntity.class,               new EasyRepurchaseListVHFactory());
        registerViewType(CommonViewType.ITEM_EASY_REPURCHASE,                   ProductBaseEntity.class,              new EasyRepurchaseItemVHFactory());

        /**
         * 브랜드샵 ViewType
         */
        registerViewType(CommonViewType.ITEM_BRAND_SHOP_NEW_PRODUCT,    CommonListEntity.class, new BrandShopNewProductListItemVHFactory());
        // Discount-product items reuse the feed card factory used for ITEM_FEED_CAROUSEL. The
        // new-product items on the line above have their own factory and are typed on the base
        // CommonListEntity rather than ProductBaseEntity.
        registerViewType(CommonViewType.ITEM_BRAND_SHOP_DISCOUNT_PRODUCT,    ProductBaseEntity.class, new ProductCardViewItemVHFactory());
        // SRP merchandising list and its item factory, paired the same way as the feed carousels.
        registerViewType(CommonViewType.HORIZONTAL_LIST_SRP_MERCHANDISING_PRODUCT, CommonListEntity.class, new SrpMerchandisingVHFactory());
        registerViewType(CommonViewType.ITEM_SRP_MERCHANDISING_PRODUCT,  ProductBaseEntity.class,  new SrpMerchandisingItemVHFactory());
        // ProductFBIWidgetVHFactory is also registered for HORIZONTAL_LIST_WIDGET_CAROUSEL in the
        // vertical-widget block. Each key gets its own instance.
        registerViewType(CommonViewType.HORIZONTAL_LIST_FBI_WIDGET_CAROUSEL, CommonListEntity.class,         new ProductFBIWidgetVHFactory());

        /**
         * 버티컬 위젯
         */
        registerViewType(CommonViewType.ITEM_HORIZONTAL_FBI_WIDGET_VERTICAL_CAROUSEL, ProductBaseEntity.class,              new ProductVerticalItemVHFactory());
        // The horizontal FBI item has its own factory. The vertical FBI item above and
        // ITEM_INFO_VERTICAL_WIDGET_CAROUSEL below both use ProductVerticalItemVHFactory.
        registerViewType(CommonViewType.ITEM_HORIZONTAL_FBI_WIDGET_HORIZONTAL_CAROUSEL,  ProductBaseEntity.class,              new ProductFBIWidgetHorizontalItemVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_LIST_WIDGET_CAROUSEL, CommonListEntity.class,  new ProductFBIWidgetVHFactory());
        // Second ProductVerticalItemVHFactory registration, under a different key and with a
        // separate instance.
        registerViewType(CommonViewType.ITEM_INFO_VERTICAL_WIDGET_CAROUSEL, ProductBaseEntity.class,              new ProductVerticalItemVHFactory());
        /**
         * 리뷰형 위젯
          */
        registerViewType(CommonViewType.HORIZONTAL_LIST_REVIEW, CommonListEntity.class, new ReviewCarouselVHFactory());
        // Review carousel items are typed on ProductVitaminEntity, while neighbouring carousel
        // items use ProductBaseEntity. The review factory is therefore matched against
        // CommonViewHolderFactory<ProductVitaminEntity>.
        registerViewType(CommonViewType.ITEM_ONE_ROW_CAROUSEL_WITH_REVIEW, ProductVitaminEntity.class, new ReviewCarouselItemVHFactory());

        /**
         * RDS 위젯
         */
        registerViewType(CommonViewType.RDS_CAROUSEL,CommonListEntity.class,new RdsCarouselVHFactory());
        // The two RDS carousels register only list types here. No ITEM_ key sits alongside them.
        registerViewType(CommonViewType.RDS_VERTICAL_CAROUSEL,CommonListEntity.class,new RdsVerticalCarouselVHFactory());

        /**
         * PRODUCT LABEL 상품 라벨
         */
        registerViewType(CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL, CommonListEntity.class, new ProductLabelVHFactory());
        // Product label item, the partner of the label list above.
        registerViewType(CommonViewType.ITEM_HORIZONTAL_PRODUCT_LABEL, ProductBaseEntity.class, new ProductLabelItemVHFactory());
        /**
         * PRODUCT CURATION LABEL 상품형 큐레이션 라벨
         */
        registerViewType(CommonViewType.HORIZONTAL_LIST_PRODUCT_CURATION_LABEL, CommonListEntity.class, new ProductCurationLabelVHFactory());
        // Curation label item, the partner of the curation label list above.
        registerViewType(CommonViewType.ITEM_HORIZONTAL_PRODUCT_CURATION_LABEL, ProductBaseEntity.class, new ProductCurationLabelItemVHFactory());
        /**
         * 선택형 상품 라벨
         */
        registerViewType(CommonViewType.HORIZONTAL_LIST_PRODUCT_LABEL_SELECTABLE        ,CommonListEntity.class    ,new ProductSelectableLabelVHFactory());
        // Selectable label item, the partner of the selectable label list above.
        registerViewType(CommonViewType.ITEM_HORIZONTAL_PRODUCT_LABEL_SELECTABLE        ,ProductBaseEntity.class    ,new ProductSelectableLabelItemVHFactory());
        /**
         * 과거 구매 상품 위젯
         */
        registerViewType(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_SINGLE,   CommonListEntity.class, new PurchasedProductVHFactory());
        // The single and double past-purchase lists share PurchasedProductVHFactory as a class,
        // each with its own instance. The multiple layout has its own list factory. The three item
        // types that follow each have a distinct factory.
        registerViewType(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_DOUBLE,   CommonListEntity.class, new PurchasedProductVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_LIST_PAST_PURCHASE_MULTIPLE, CommonListEntity.class, new PurchasedProductMultipleVHFactory());
        // Past-purchase item factories, one per layout size: single, double and multiple.
        registerViewType(CommonViewType.ITEM_PAST_PURCHASE_SINGLE,  ProductBaseEntity.class, new PurchasedProductItemSingleVHFactory());
        registerViewType(CommonViewType.ITEM_PAST_PURCHASE_DOUBLE,  ProductBaseEntity.class, new PurchasedProductItemDoubleVHFactory());
        registerViewType(CommonViewType.ITEM_PAST_PURCHASE_MULTIPLE,    ProductBaseEntity.class, new PurchasedProductItemMultiVHFactory());

        /**
         * 상품비교 위젯
         */
        registerViewType(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_SINGLE,    CommonListEntity.class, new CompareSingleVHFactory());
        // Unlike the past-purchase lists, each comparison size has its own list factory (single,
        // double, multiple) and its own item factory.
        registerViewType(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_DOUBLE,    CommonListEntity.class, new CompareDoubleVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_LIST_ONE_ROW_CAROUSEL_COMPARE_MULTIPLE,  CommonListEntity.class, new CompareMultipleVHFactory());
        // Comparison items for the three sizes, all typed on ProductBaseEntity.
        registerViewType(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_SINGLE,    ProductBaseEntity.class, new CompareSingleItemVHFactory());
        registerViewType(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_DOUBLE,    ProductBaseEntity.class, new CompareDoubleItemVHFactory());
        registerViewType(CommonViewType.ITEM_ONE_ROW_CAROUSEL_COMPARE_MULTIPLE,  ProductBaseEntity.class, new CompareMultipleItemVHFactory());

        // MULTI_LINK and LIST_BANNER_MULTIPLE_LINK register the same factory class with the same
        // entity class. Only the key separates them.
        registerViewType(CommonViewType.MULTI_LINK,                     ListItemEntity.class,                 new MultipleLinkItemVHFactory());
        registerViewType(CommonViewType.LIST_BANNER_MULTIPLE_LINK,      ListItemEntity.class,                 new MultipleLinkItemVHFactory());
        // ANIMATED_BANNER and POPUP_BANNER likewise share MultipleLinkAnimItemVHFactory and
        // ListItemEntity.
        registerViewType(CommonViewType.ANIMATED_BANNER,                ListItemEntity.class,                 new MultipleLinkAnimItemVHFactory());
        registerViewType(CommonViewType.POPUP_BANNER,                   ListItemEntity.class,                 new MultipleLinkAnimItemVHFactory());
        // Brand grid and grid category are both typed on LinkGroupEntity, with separate factories.
        registerViewType(CommonViewType.BRAND_GRID,                     LinkGroupEntity.class,                new LinkGroupBrandGridVHFactory());
        registerViewType(CommonViewType.GRID_CATEGORY,                  LinkGroupEntity.class,                new GridCategoryVHFactory());
        // Promotion rows are typed on PromotionEntity. PROMOTION_LIST_HORIZONTAL further down uses
        // a different factory typed on ListItemEntity.
        registerViewType(CommonViewType.PROMOTION,                      PromotionEntity.class,                new PromotionVHFactory());
        // SELLER_COLLECTION_CAROUSEL is registered here with ListItemEntity, apart from the seller
        // block near the end of this method.
        registerViewType(CommonViewType.SELLER_COLLECTION_CAROUSEL,     ListItemEntity.class,                 new SellerCollectionCarouselVHFactory());
        registerViewType(CommonViewType.MULTI_LINE_TEXT,                BannerEntity.class,                   new MultiLineTextVHFactory());
        registerViewType(CommonViewType.GRID_LIST,                      ListItemEntity.class,                 new GridListVHFactory());
        // LINK_CATEGORY_GROUP takes LinkCategoryGroupEntity. The quick search bar on the next line
        // takes the single LinkCategoryEntity.
        registerViewType(CommonViewType.LINK_CATEGORY_GROUP,            LinkCategoryGroupEntity.class,        new LinkCategoryGroupVHFactory());
        registerViewType(CommonViewType.QUICK_SEARCH_BAR,               LinkCategoryEntity.class,             new QuickSearchBarVHFactory());

        // Exhibition and lightning product rows are typed on ProductVitaminEntity, the same class
        // used for review carousel items.
        registerViewType(CommonViewType.EXHIBITION_WIDGET_PRODUCT,      ProductVitaminEntity.class,           new ExhibitionWidgetProductVHFactory());
        registerViewType(CommonViewType.EXHIBITION_WIDGET_LINK_BANNER,  BannerEntity.class,                   new ExhibitionWidgetLinkBannerVHFactory());
        registerViewType(CommonViewType.LIGHTNING_WIDGET_PRODUCT,       ProductVitaminEntity.class,           new LighteningExhibitionProductVHFactory());
        // Simple text is another BannerEntity-typed row with its own factory.
        registerViewType(CommonViewType.SIMPLE_TEXT,                    BannerEntity.class,                   new SimpleTextVHFactory());
        // Best brand shop group and its square variant share LinkGroupEntity but use separate
        // factories.
        registerViewType(CommonViewType.BEST_BRAND_SHOP_GROUP,          LinkGroupEntity.class,                new BestBrandShopGroupVHFactory());
        registerViewType(CommonViewType.BEST_BRAND_SHOP_SQUARE_GROUP,   LinkGroupEntity.class,                new BestBrandShopSquareGroupVHFactory());
        // BANNER_CAROUSEL is typed on ListItemEntity. The RDS-header variant on the next line uses
        // LinkGroupEntity and a different factory.
        registerViewType(CommonViewType.BANNER_CAROUSEL,                ListItemEntity.class,                 new BannerCarouselVHFactory());
        registerViewType(CommonViewType.BANNER_CAROUSEL_WITH_RDS_HEADER,LinkGroupEntity.class,                new BannerCarouselWithRdsHeaderVHFactory());
        registerViewType(CommonViewType.MERCHANDISING_LIST,              ListItemEntity.class,                  new MerchandisingListVHFactory());
        registerViewType(CommonViewType.BRAND_CAROUSEL,                 ListItemEntity.class,                 new BrandCarouselVHFactory());
        // The new brand carousel and MULTI_BRAND_CAROUSEL_V2 are both typed on
        // LinkBrandGroupEntity. The V2 key gets the label factory.
        registerViewType(CommonViewType.NEW_BRAND_CAROUSEL,             LinkBrandGroupEntity.class,           new NewBrandCarouselVHFactory());
        registerViewType(CommonViewType.MULTI_BRAND_CAROUSEL_V2,             LinkBrandGroupEntity.class,       new NewBrandCarouselLabelVHFactory());
        // The quick category grid factory is imported from the home widget package and is typed on
        // LinkGroupEntity.
        registerViewType(CommonViewType.QUICK_GRID_CATEGORY,             LinkGroupEntity.class,       new QuickCategoryGridVHFactory());
        registerViewType(CommonViewType.RDS_MESSAGE_BOX,            BannerEntity.class,                   new RdsMessageBoxVHFactory());
        // NONE_CLICK_IMAGE_PAGER is typed on LinkGroupEntity. COUNT_CLICK_IMAGE_PAGER near the top
        // is typed on ListItemEntity and uses a different factory.
        registerViewType(CommonViewType.NONE_CLICK_IMAGE_PAGER,         LinkGroupEntity.class,                   new ListImageGroupPagerVHFactory());
        registerViewType(CommonViewType.LIST_BANNER,                   BannerEntity.class,                   new ListBannerVHFactory());
        // PREFERENCE_CATEGORY and RDS_PREFERENCE_CATEGORY share LinkGroupEntity. The RDS key gets
        // the V2 factory.
        registerViewType(CommonViewType.PREFERENCE_CATEGORY,            LinkGroupEntity.class,                new PreferenceCategoryVHFactory());
        registerViewType(CommonViewType.RDS_PREFERENCE_CATEGORY,        LinkGroupEntity.class,                new PreferenceCategoryVHFactoryV2());
        registerViewType(CommonViewType.HOME_TITLE_TAB,                 BannerEntity.class,                   new HomeTitleTabVHFactory());
        registerViewType(CommonViewType.SWIPE_FRAME_IMAGE_GROUP,        LinkGroupEntity.class,                new SwipeFrameImageGroupVHFactory());
        // PRODUCT_BANNER_AD_1 is typed on ProductBannerEntity, the same class as the product
        // banner block below.
        registerViewType(CommonViewType.PRODUCT_BANNER_AD_1,            ProductBannerEntity.class,            new ProductBannerAd1VHFactory());
        // MORE_LINK_MULTI and RDS_MORE_LINK_MULTI repeat the preference-category pattern: same
        // entity class, with the V2 factory on the RDS key.
        registerViewType(CommonViewType.MORE_LINK_MULTI,                LinkGroupEntity.class,                new MoreLinkMultiVHFactory());
        registerViewType(CommonViewType.RDS_MORE_LINK_MULTI,            LinkGroupEntity.class,                new MoreLinkMultiVHFactoryV2());
        registerViewType(CommonViewType.HOME_TITLE_SIMPLE,              BannerEntity.class,                   new HomeTitleSimpleVHFactory());
        registerViewType(CommonViewType.PROMOTION_LIST_HORIZONTAL,      ListItemEntity.class,                 new PromotionListHorizontalVHFactory());
        // Passport promotion uses its own PassportPromotionEntity from the plp DTO package.
        registerViewType(CommonViewType.FRESH_PASSPORT_PROMOTION,       PassportPromotionEntity.class,        new PassportPromotionVHFactory());
        // The personalized nudge is typed on ProductBaseEntity, although its factory comes from
        // the home widget package.
        registerViewType(CommonViewType.PERSONALIZED_NUDGE,             ProductBaseEntity.class,               new PersonalizedNudgeVHFactory());
        // The RDS brand-shop banner uses BrandShopBannerEntity from the search DTO package.
        registerViewType(CommonViewType.RDS_BRAND_SHOP_BANNER,          BrandShopBannerEntity.class,              new RdsBrandShopBannerVHFactory());

        // KEYWORD_LINK and RDS_KEYWORD_LINK both take KeywordLinkEntity. The RDS key is served by
        // RDSRelatedKeywordVHFactory.
        registerViewType(CommonViewType.KEYWORD_LINK,                   KeywordLinkEntity.class,              new KeywordLinkVHFactory());
        registerViewType(CommonViewType.RDS_KEYWORD_LINK,               KeywordLinkEntity.class,              new RDSRelatedKeywordVHFactory());

        /**
         * 상품형 베너
         */
        registerViewType(CommonViewType.PRODUCT_BANNER_BASIC,                         ProductBannerEntity.class,            new ProductBannerBasicVHFactory());
        // The basic product banner. Every product banner key in this block is typed on
        // ProductBannerEntity.
        registerViewType(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT,                 ProductBannerEntity.class,            new ProductBannerAdMarkRightVHFactory());
        // Three ad-mark-right keys register the same factory class, each with its own instance.
        // Only the key distinguishes the product-first and logo-first variants from the base one.
        registerViewType(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_PRODUCT_FIRST,    ProductBannerEntity.class,            new ProductBannerAdMarkRightVHFactory());
        registerViewType(CommonViewType.PRODUCT_BANNER_AD_MARK_RIGHT_LOGO_FIRST,       ProductBannerEntity.class,            new ProductBannerAdMarkRightVHFactory());
        // The large product banner has its own factory.
        registerViewType(CommonViewType.PRODUCT_BANNER_LARGE_2,         ProductBannerEntity.class,                        new ProductBannerLargeVHFactory());
        // The travel keyword banner is typed on its own search DTO,
        // TravelSearchKeywordBannerEntity.
        registerViewType(CommonViewType.TRAVEL_SEARCH_KEYWORD_BANNER,   TravelSearchKeywordBannerEntity.class,        new TravelSearchKeywordBannerVHFactory());

        // The small hit banner is typed on SmallHitBannerEntity. The text divider on the next line
        // uses BannerEntity.
        registerViewType(CommonViewType.SMALL_HIT_BANNER,   SmallHitBannerEntity.class,                               new SmallHitBannerVHFactory());
        registerViewType(CommonViewType.TEXT_DIVIDER_BANNER,   BannerEntity.class,                                   new TextDividerBannerVHFactory());
        // The category and RDS category horizontal lists share LinkGroupEntity with separate
        // factories. So do the image-link list and the RDS chip link list below.
        registerViewType(CommonViewType.CATEGORIES_HORIZONTAL_LIST,   LinkGroupEntity.class,                          new CategoryListHorizontalVHFactory());
        registerViewType(CommonViewType.RDS_CATEGORIES_HORIZONTAL_LIST,   LinkGroupEntity.class,                      new RdsCategoryListHorizontalVHFactory());
        registerViewType(CommonViewType.IMAGE_LINK_HORIZONTAL_LIST, LinkGroupEntity.class,                            new ImageLinkHorizontalListVHFactory());
        registerViewType(CommonViewType.RDS_CHIP_LINK_LIST, LinkGroupEntity.class,                                    new RdsChipLinkListVHFactory());

        /**
         * 브랜드 직영관
         */
        registerViewType(CommonViewType.BRAND_CIRCULAR_LIST_GROUP,  LinkGroupEntity.class,             new BrandCircularListGroupVHFactory());
        // The brand image list takes LinkGroupEntity, like the circular list group above it.
        registerViewType(CommonViewType.BRAND_REP_IMAGE_LIST_GROUP, LinkGroupEntity.class,             new BrandImageListVHFactory());
        // The brand product carousel pairs a CommonListEntity list with items typed on
        // LinkProductEntity rather than ProductBaseEntity. The recommended product group on the
        // next lines follows the same pairing.
        registerViewType(CommonViewType.BRAND_PRODUCT_CAROUSEL,     CommonListEntity.class,        new BrandProductListVHFactory());
        registerViewType(CommonViewType.BRAND_PRODUCT_CAROUSEL_ITEM,LinkProductEntity.class,       new BrandProductListItemVHFactory());
        // Recommended product group list and item. The item is typed on LinkProductEntity.
        registerViewType(CommonViewType.HORIZONTAL_RECOMMENDED_PRODUCT_GROUP, CommonListEntity.class,   new RecommendProductGroupVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_RECOMMENDED_PRODUCT_GROUP_ITEM, LinkProductEntity.class,   new RecommendProductGroupItemVHFactory());
        registerViewType(CommonViewType.OPT_IN_WIDGET, BannerEntity.class,                                  new OptInWidgetVHFactory());
        // The loading footer is typed on the base CommonListEntity.
        registerViewType(CommonViewType.LOADING_FOOTER,                  CommonListEntity.class,        new LoadingFooterVHFactory());
        // Trending and recommended keyword lists both take LinkGroupEntity, each with its own
        // factory.
        registerViewType(CommonViewType.HORIZONTAL_TRENDING_KEYWORD_LIST,            LinkGroupEntity.class,  new TrendingKeywordVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_RECOMMENDED_KEYWORD_LIST,            LinkGroupEntity.class,  new RecommendKeywordVHFactory());
        registerViewType(CommonViewType.CIRCULAR_IMAGE_CATEGORY,           LinkGroupEntity.class,        new CircularImageCategoryVHFactory());
        // BRAND_DIRECTORY_GRID and BRAND_DIRECTORY_LIST register the same BrandDirectoryVHFactory
        // class, each with a new instance. BRAND_DIRECTORY_PAGE has its own factory. All three are
        // typed on BrandDirectoryEntity.
        registerViewType(CommonViewType.BRAND_DIRECTORY_GRID, BrandDirectoryEntity.class,         new BrandDirectoryVHFactory());

        registerViewType(CommonViewType.BRAND_DIRECTORY_LIST,  BrandDirectoryEntity.class,        new BrandDirectoryVHFactory());
        registerViewType(CommonViewType.BRAND_DIRECTORY_PAGE, BrandDirectoryEntity.class,         new BrandDirectoryPageVHFactory());
        // Keyword ranking is typed on LinkGroupEntity.
        registerViewType(CommonViewType.KEYWORD_RANKING, LinkGroupEntity.class,                   new KeywordRankViewVHFactory());

        /**
         * 광고 Landing
         */
        registerViewType(CommonViewType.AD_LANDING_PRODUCT_IMAGE,      AdImageEntity.class,              new AdProductImageVHFactory());
        // Each ad-landing key in this block has a distinct entity class from the adlanding
        // view-holder model package, so each factory is matched against its own entity type.
        registerViewType(CommonViewType.AD_LANDING_PRODUCT_INFO,       AdProductInfoEntity.class,        new AdProductInfoVHFactory());
        registerViewType(CommonViewType.AD_LANDING_PRODUCT_SIMPLE_INFO,AdProductSimpleInfoEntity.class,  new AdProductSimpleInfoVHFactory());
        registerViewType(CommonViewType.AD_LANDING_SECTION_TITLE,      SectionTitleEntity.class,         new AdSectionTitleVHFactory());
        registerViewType(CommonViewType.AD_LANDING_SELLER_SHOP,        AdVendorShopEntity.class,         new AdVendorShopVHFactory());
        // The more-links key is served by AdCTAVHFactory and typed on ButtonsEntity.
        registerViewType(CommonViewType.AD_LANDING_MORE_LINKS,         ButtonsEntity.class,              new AdCTAVHFactory());
        // The grid item takes AdProductEntity.
        registerViewType(CommonViewType.AD_LANDING_PRODUCT_GRID_ITEM, AdProductEntity.class,            new AdProductGridItemVHFactory());


        /**
         * 상품 상세 테마 위젯
         */
        registerViewType(CommonViewType.HORIZONTAL_THEME_WIDGET_CATEGORY_LIST, LinkGroupEntity.class, new ThemeWidgetCategoryListVHFactory());
        // The theme widget pager is typed on ViewPagerDummyEntity.
        registerViewType(CommonViewType.THEME_WIDGET_VIEW_PAGER, ViewPagerDummyEntity.class, new ThemeWidgetViewPagerVHFactory());
        // Theme widget horizontal and grid lists are typed on CommonListEntity. The grid item on
        // the next line is typed on ProductBaseEntity.
        registerViewType(CommonViewType.HORIZONTAL_THEME_WIDGET_LIST, CommonListEntity.class, new ThemeWidgetItemHorizontalListVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_THEME_WIDGET_GRID_LIST, CommonListEntity.class, new ThemeWidgetItemGridListVHFactory());
        registerViewType(CommonViewType.ITEM_THEME_WIDGET_GRID, ProductBaseEntity.class, new ThemeWidgetProductGridItemVHFactory());
        // The third key served by ProductCardViewItemVHFactory, after ITEM_FEED_CAROUSEL and
        // ITEM_BRAND_SHOP_DISCOUNT_PRODUCT.
        registerViewType(CommonViewType.ITEM_FEED_CAROUSEL_COMMON,         ProductBaseEntity.class, new ProductCardViewItemVHFactory());
        // The category image list is typed on LinkGroupEntity.
        registerViewType(CommonViewType.HORIZONTAL_CATEGORY_IMAGE_LIST, LinkGroupEntity.class, new HorizontalCategoryImageListVHFactory());
        // LIST_DEFAULT is typed on ProductBaseEntity. The key registered after it reuses the same
        // factory class.
        registerViewType(CommonViewType.LIST_DEFAULT, ProductBaseEntity.class, new DefaultItemVHFactory());
        // LIST_DEFAULT 와 동일한 VHFactory 사용
        registerViewType(CommonViewType.DEFAULT_V2, ProductBaseEntity.class, new DefaultItemVHFactory());

        /* RDS 상품 유닛 */
        registerViewType(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE, ProductBaseEntity.class, new RdsProductUnitHorizontalLargeVHFactory());
        // The pinnable horizontal-large unit has its own factory, separate from the plain
        // horizontal-large key above.
        registerViewType(CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE_PINNABLE, ProductBaseEntity.class, new RdsProductUnitHorizontalLargeWithPinItemVHFactory());
        registerViewType(CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE, ProductBaseEntity.class, new RdsProductUnitVerticalLargeVHFactory());
        // The only factory in registerAll built with a constructor argument. The VERTICAL_MEDIUM
        // style is fixed here at registration time, not chosen per row by the key.
        registerViewType(CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_MEDIUM, ProductBaseEntity.class, new RdsProductUnitMediumVHFactory(ProductUnitStyle.VERTICAL_MEDIUM));

        /* SRP */
        registerViewType(CommonViewType.DOUBLE_GRID_WIDE, ProductBaseEntity.class, new DoubleGridWideItemVHFactory());
        // Double-grid and default SRP item keys, each with its own factory and all typed on
        // ProductBaseEntity.
        registerViewType(CommonViewType.DOUBLE_GRID_DEFAULT, ProductBaseEntity.class, new DoubleGridDefaultItemVHFactory());
        registerViewType(CommonViewType.DOUBLE_GRID_RDS_SRP, ProductBaseEntity.class, new RdsDoubleGridProductVHFactory());
        registerViewType(CommonViewType.DEFAULT_RDS_SRP, ProductBaseEntity.class, new RdsDefaultProductVHFactory());
        registerViewType(CommonViewType.DEFAULT_V4_RDS_SRP, ProductBaseEntity.class, new RdsDefaultV4ProductVHFactory());
        // The anchor item is typed on ProductBaseEntity like the SRP items around it.
        registerViewType(CommonViewType.ITEM_ANCHOR, ProductBaseEntity.class, new AnchorItemVHFactory());
        registerViewType(CommonViewType.DEFAULT_V4_1, ProductBaseEntity.class, new DefaultV4ItemVHFactory());
        // The similar-product list is typed on CommonListEntity. No item key is registered beside
        // it.
        registerViewType(CommonViewType.HORIZONTAL_LIST_SIMILAR_PRODUCT, CommonListEntity.class, new SimilarProductListVHFactory());

        /* Hot Trend */
        registerViewType(CommonViewType.HOT_TREND_GRID, ProductBaseEntity.class, new HotTrendItemGridVHFactory());
        // The hot trend grid item above is typed on ProductBaseEntity. The listing banner here is
        // typed on CommonListEntity, and its factory is imported from the advertising package.
        registerViewType(CommonViewType.HOT_TREND_LISTING_BANNER, CommonListEntity.class, new HotTrendListingBannerVHFactory());

        // The vertical row link group and the product timer list are both typed on
        // CommonListEntity.
        registerViewType(CommonViewType.VERTICAL_ROW_LINK_GROUP, CommonListEntity.class, new VerticalRowLinkGroupVHFactory());
        registerViewType(CommonViewType.HORIZONTAL_PRODUCT_TIMER, CommonListEntity.class, new HorizontalProductTimerListVHFactory());

        /* 다이렉트 바이 */
        registerViewType(CommonViewType.HORIZONTAL_LIST_DIRECT_BUY, CommonListEntity.class, new HorizontalTabUniqueBrandVHFactory());
        // The direct-buy item is typed on LinkProductEntity, pairing with the direct-buy list
        // above.
        registerViewType(CommonViewType.ITEM_DIRECT_BUY, LinkProductEntity.class, new UniqueBrandProductLayoutVHFactory());

        /* 링크 배너 */
        registerViewType(CommonViewType.LINK_BANNER, BannerEntity.class, new LinkBannerVHFactory());

        /* 이 기프트 링크 */
        registerViewType(CommonViewType.EGIFT_LINK, EGiftLinkEntity.class, new EGiftLinkVHFactory());

        /* 여러상품형 */
        registerViewType(CommonViewType.VERTICAL_HEADER_TITLE_PRODUCT_LIST, CommonListEntity.class, new VerticalHeaderTitleProductListVHFactory());
        // The header-title product item, partner of the vertical header-title list above, typed on
        // ProductBaseEntity.
        registerViewType(CommonViewType.ITEM_HEADER_TITLE_PRODUCT, ProductBaseEntity.class, new ItemHeaderTitleProductVHFactory());

        /* LiveStreaming */
        registerViewType(CommonViewType.LIVE_IMAGE_PAGER, LinkGroupEntity.class, new LiveImagePagerVHFactory());
        // Live header rows take their own LiveHeaderEntity.
        registerViewType(CommonViewType.LIVE_HEADER, LiveHeaderEntity.class, new LiveHeaderVHFactory());
        // The live divider takes DividerEntity from the livestream DTO package.
        registerViewType(CommonViewType.LIVE_DIVIDER, DividerEntity.class, new LiveDividerVHFactory());
        // The image-text notice and the login notice share NoticeEntity with separate factories.
        registerViewType(CommonViewType.LIVE_IMAGE_TEXT_NOTICE, NoticeEntity.class, new LiveImageTextNoticeVHFactory());
        registerViewType(CommonViewType.LOGIN_NOTICE, NoticeEntity.class, new LoginNoticeVHFactory());
        // Simple and collapsible descriptions share TextEntity. Only the key picks which factory
        // renders the text.
        registerViewType(CommonViewType.SIMPLE_TEXT_DESCRIPTION, TextEntity.class, new SimpleTextDesVHFactory());
        registerViewType(CommonViewType.COLLAPSIBLE_TEXT_DESCRIPTION, TextEntity.class, new CollapsibleTextDescriptionVHFactory());
        // STREAM_DEFAULT_ITEM and STREAM_CARD_ITEM both take StreamEntity with different
        // factories.
        registerViewType(CommonViewType.STREAM_DEFAULT_ITEM, StreamEntity.class, new StreamDefaultItemVHFactory());
        // The coupon slider is typed on CouponListEntity.
        registerViewType(CommonViewType.COUPONS_SLIDER, CouponListEntity.class, new LiveCouponVHFactory());
        // Notice widget items take NoticeWidgetEntity, separate from the NoticeEntity rows above.
        registerViewType(CommonViewType.LIVE_NOTICE_WIDGET_ITEM, NoticeWidgetEntity.class, new NoticeWidgetVHFactory());
        registerViewType(CommonViewType.STREAM_CARD_ITEM, StreamEntity.class, new StreamCardItemVHFactory());
        // Live product items take LiveProductEntity.
        registerViewType(CommonViewType.LIVE_PRODUCT_ITEM, LiveProductEntity.class, new LiveProductItemVHFactory());
        // The image detail row takes ImageEntity.
        registerViewType(CommonViewType.LIVE_IMAGE_DETAIL, ImageEntity.class, new ImageDetailVHFactory());
        // Streamer and switch info rows each have their own entity class.
        registerViewType(CommonViewType.STREAMER_INFO, StreamerEntity.class, new StreamerInfoVHFactory());
        registerViewType(CommonViewType.SWITCH_INFO, SwitchEntity.class, new SwitchInfoVHFactory());
        // The follow row is typed on FollowWidgetEntity.
        registerViewType(CommonViewType.FOLLOW_ITEM, FollowWidgetEntity.class, new LiveFollowWidgetVHFactory());
        // Icon tips take IconTipsEntity.
        registerViewType(CommonViewType.ICON_TIPS, IconTipsEntity.class, new IconTipsVHFactory());
        // REHEARSAL_ITEM is typed on RehearsalPreviewEntranceEntity and served by
        // RehearsalReviewEntranceVHFactory.
        registerViewType(CommonViewType.REHEARSAL_ITEM, RehearsalPreviewEntranceEntity.class, new RehearsalReviewEntranceVHFactory());
        // The live widget group is typed on the base CommonListEntity. The "more" row on the next
        // line has its own entity class.
        registerViewType(CommonViewType.LIVE_WIDGET_GROUP, CommonListEntity.class, new LiveWidgetGroupVHFactory());
        registerViewType(CommonViewType.LIVE_WIDGET_MORE, LiveWidgetMoreEntity.class, new LiveWidgetMoreVHFactory());
        // LIVE_WIDGET_CARD and LIVE_WIDGET_CARD_LARGE, together with their two V1 keys below, all
        // take LiveWidgetEntity. Each of the four keys maps to a different factory class.
        registerViewType(CommonViewType.LIVE_WIDGET_CARD, LiveWidgetEntity.class, new LiveWidgetCardVHFactory());
        registerViewType(CommonViewType.LIVE_WIDGET_CARD_LARGE, LiveWidgetEntity.class, new LiveWidgetCardLargeVHFactory());

        // The V1 card keys get the V1 factories and are kept as separate view types from the
        // unversioned ones above.
        registerViewType(CommonViewType.LIVE_WIDGET_CARD_V1, LiveWidgetEntity.class, new LiveWidgetCardVHFactoryV1());
        registerViewType(CommonViewType.LIVE_WIDGET_CARD_LARGE_V1, LiveWidgetEntity.class, new LiveWidgetCardLargeVHFactoryV1());

        /* 다이나믹 템플릿 */
        registerViewType(CommonViewType.DYNAMIC_TEMPLATE, DynamicTemplateEntity.class, new DynamicTemplateVHFactory());

        /* BPA Brand Product AD */
        registerViewType(CommonViewType.BRAND_PRODUCT_AD, CommonListEntity.class, new BpaProductListVHFactory());
        // Main creative, sub creative and CTA rows are all typed on CreativeEntity, with a factory
        // each.
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_MAIN_CREATIVE_E, CreativeEntity.class, new BpaMainCreativeEVHFactory());
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_LARGE, CreativeEntity.class, new BpaSubCreativeThumbBadgeVHFactory());
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_CTA, CreativeEntity.class, new BpaCtaVHFactory());
        // The top banner is typed on CommonListEntity, like the product ad list above.
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_GW_TOP, CommonListEntity.class, new BpaGwTopBannerVHFactory());
        // Card banner and single card banner register the same BpaCardVHFactory class on
        // BrandProductAdEntity, differing only by key.
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER, BrandProductAdEntity.class, new BpaCardVHFactory());
        registerViewType(CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE, BrandProductAdEntity.class, new BpaCardVHFactory());

        // L and M banner carousels share DisplayAdBannerListVHFactory as a class, each with its
        // own instance.
        registerViewType(CommonViewType.L_BANNER_CAROUSEL, CommonListEntity.class, new DisplayAdBannerListVHFactory());
        registerViewType(CommonViewType.M_BANNER_CAROUSEL, CommonListEntity.class, new DisplayAdBannerListVHFactory());

        // The first-review nudge takes its own FirstReviewNudgeEntity from the review DTO package.
        registerViewType(CommonViewType.FIRST_REVIEW_NUDGE, FirstReviewNudgeEntity.class,  new FirstReviewNudgeVHFactory());

        /**SDP CRMM */
        registerViewType(CommonViewType.SDP_FRESH_COMPLETE_MEALS_ITEM, CommonListEntity.class, new CRMMVHFactory());

        /* Header Single */
        registerViewType(CommonViewType.HEADER_SINGLE_TEXT, ProductBaseEntity.class, new HeaderSingleTextVHFactory());

        // The single video product row is typed on ProductWithVideoEntity.
        registerViewType(CommonViewType.SINGLE_VIDEO_PRODUCT, ProductWithVideoEntity.class, new SingleVideoProductVHFactory());

        /** Seller */
        registerViewType(CommonViewType.SELLER_COLLECTION_LIST_HEADER, SellerListHeaderEntity.class, new SellerCollectionListHeaderVHFactory());
        // The plain list header and the checkbox header share SellerListHeaderEntity with
        // different factories.
        registerViewType(CommonViewType.SELLER_COLLECTION_CHECK_BOX_HEADER, SellerListHeaderEntity.class, new SellerCollectionListCheckBoxHeaderVHFactory());
        // The wide carousel takes SellerCollectionGroupEntity. The list item and curation item
        // that follow both take the single SellerCollectionEntity.
        registerViewType(CommonViewType.SELLER_COLLECTION_WIDE_CAROUSEL, SellerCollectionGroupEntity.class, new SellerCollectionWideCarouselVHFactory());
        registerViewType(CommonViewType.SELLER_COLLECTION_LIST_ITEM, SellerCollectionEntity.class, new SellerCollectionItemVHFactory());
        registerViewType(CommonViewType.SELLER_COLLECTION_CURATION_ITEM, SellerCollectionEntity.class, new SellerCollectionCurationItemVHFactory());
        // The seller double grid and the no-data row below are typed on ListItemEntity rather than
        // a seller-specific DTO.
        registerViewType(CommonViewType.SELLER_DOUBLE_GRID, ListItemEntity.class, new SellerDoubleGridVHFactory());
        // The store home header and its default customization header share
        // SellerStoreHeaderEntity. The filter header takes SellerListHeaderFilterEntity.
        registerViewType(CommonViewType.SELLER_STORE_HOME_HEADER, SellerStoreHeaderEntity.class, new SellerStoreHeaderVHFactory());
        registerViewType(CommonViewType.SELLER_STORE_FILTER_HEADER, SellerListHeaderFilterEntity.class, new SellerStoreFilterHeaderVHFactory());
        registerViewType(CommonViewType.SELLER_STORE_HOME_DEFAULT_CUSTOMIZATION_HEADER, SellerStoreHeaderEntity.class, new SellerStoreHomeDefaultCustomHeaderVHFactory());
        registerViewType(CommonViewType.SELLER_FILTER_NO_DATA, ListItemEntity.class, new SellerFilterNoDataVHFactory());

        /* WOW Benefit Usage */
        registerViewType(CommonViewType.WOW_BENEFIT_USAGE_DASHBOARD, BenefitUsageEntity.class, new WowBenefitUsageDashboardVHFactory());
        // All four benefit usage keys take BenefitUsageEntity. The completed dashboard has
        // separate V1 and V2 keys, each with its own factory.
        registerViewType(CommonViewType.WOW_BENEFIT_USAGE_DASHBOARD_COMPLETED_V1, BenefitUsageEntity.class, new WowBenefitUsageDashboardCompletedVHFactoryV1());
        registerViewType(CommonViewType.WOW_BENEFIT_USAGE_DASHBOARD_COMPLETED_V2, BenefitUsageEntity.class, new WowBenefitUsageDashboardCompletedVHFactoryV2());
        // The CTA row shares the dashboard's entity class but has its own factory.
        registerViewType(CommonViewType.WOW_BENEFIT_USAGE_CTA, BenefitUsageEntity.class, new WowBenefitUsageCtaVHFactory());

        /* Link Group */
        registerViewType(CommonViewType.LINK_GROUP, CommonListEntity.class, new LinkGroupVHFactory());

        // FBI_GRID_ITEM is typed on CommonListEntity, while its RDS counterpart on the next line
        // is typed on ProductBaseEntity.
        registerViewType(CommonViewType.FBI_GRID_ITEM, CommonListEntity.class, new FbiGridItemVHFactory());
        registerViewType(CommonViewType.RDS_FBI_GRID_ITEM, ProductBaseEntity.class, new RdsFbiGridItemVHFactory());

        // Recently viewed items are typed on ProductBaseEntity.
        registerViewType(CommonViewType.RECENTLY_VIEWED_ITEM,ProductBaseEntity.class,new RecentlyViewedItemVHFactory());

        // Reviewable products take ReviewableProductEntity, a product DTO distinct from
        // ProductBaseEntity in the imports.
        registerViewType(CommonViewType.REVIEWABLE_PRODUCT, ReviewableProductEntity.class, new ReviewableProductItemVHFactory());

        // The header-only widget takes HeaderOnlyEntity.
        registerViewType(CommonViewType.HEADER_ONLY_WIDGET, HeaderOnlyEntity.class, new HeaderOnlyVHFactory());

        // Wish list items are typed on ProductBaseEntity.
        registerViewType(CommonViewType.LIST_WISH, ProductBaseEntity.class, new WishListItemVHFactory());

        /*FBI OOS Alternatives Carousel */
        registerViewType(CommonViewType.FBI_OOS_ALTERNATIVES_CAROUSEL, CommonListEntity.class, new FbiOosAlternativesCarouselVHFactory());
        // The out-of-stock alternatives carousel pairs a CommonListEntity list with items typed on
        // LinkProductEntity, like the brand product carousel earlier in this method.
        registerViewType(CommonViewType.FBI_OOS_ALTERNATIVES_CAROUSEL_ITEM, LinkProductEntity.class, new FbiOosAlternativesCarouselItemVHFactory());

        /* Horizontal Link List */
        registerViewType(CommonViewType.HORIZONTAL_LINK_LIST, CommonListEntity.class, new HorizontalLinkListVHFactory());

        /* 가로 상품 이미지 카드 */
        registerViewType(CommonViewType.HORIZONTAL_PRODUCT_IMAGE_CARD, ProductVitaminEntity.class, new HorizontalProductImageCardVHFactory());

        /* RDS Chip */
        registerViewType(CommonViewType.RDS_CHIP_LINK_CAROUSEL, LinkGroupEntity.class, new RdsChipLinkCarouselVHFactory());

        /* In Season Carousel */
        registerViewType(CommonViewType.IN_SEASON_CAROUSEL, LinkGroupEntity.class, new InSeasonCarouselVHFactory());
    }
}
