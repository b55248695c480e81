/*
 * Maps each product-detail view type to the entity class it carries and to the factory that builds
 * its view holder, using registerEntity inherited from CommonViewHolderFactorySet. All 23
 * registrations run in the constructor, so a new instance holds every mapping as soon as it is
 * built and needs no later setup call. Several view types share one entity class: CommonListEntity
 * backs four, BannerEntity three, and ProductBaseEntity and WowCardBenefitEntity two each, so here
 * the entity class alone does not pick a factory. A horizontal list and the items inside it are
 * registered as separate pairs, such as HORIZONTAL_LIST_COUPON_CAROUSEL and ITEM_COUPON_CAROUSEL.
 */
package com.telvilia.mobile.domain.sdp.di.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.BottomSheetItemOptionWithBackgroundEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.BottomSheetItemOptionWithBackgroundVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.CommonListPopupCouponItemVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.CommonListPopupCouponListVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.CommonListPopupFreshThresholdVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.CommonListPopupVFPItemVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.CommonListPopupVFPListVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.KeepAddingBannerVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.PACProductUnitSmallItemVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.PACTopBannerVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.PACUWidgetVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.PLBTopBannerVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.WowCardBenefitBannerVHFactory;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.viewholder.WowCardBenefitNudgeVHFactory;
import com.telvilia.mobile.domain.sdp.dto.FreshThresholdProgressEntity;
import com.telvilia.mobile.domain.sdp.dto.OptionListEntity;
import com.telvilia.mobile.domain.sdp.dto.OptionTabSelectorEntity;
import com.telvilia.mobile.domain.sdp.dto.OptionTableListViewEntity;
import com.telvilia.mobile.domain.sdp.dto.PACSirWidgetEntity;
import com.telvilia.mobile.domain.sdp.dto.PACUWidgetEntity;
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkEntity;
import com.telvilia.mobile.domain.sdp.dto.ProductActionLinkListEntity;
import com.telvilia.mobile.domain.sdp.dto.ToggleHeaderEntity;
import com.telvilia.mobile.domain.sdp.dto.WowCardBenefitEntity;
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.PACSirWidgetVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.ProductMartItemListVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.viewholder.ProductMartItemVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.actions.ProductDetailActionLinkListVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.actions.ProductDetailActionLinkVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.header.ToggleHeaderVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.linkgroup.RecommendBrandKeywordVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.LandingTableOptionListVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.TableOptionListVHFactory;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.TabSelectorVHFactory;

/**
 * Final subclass whose only member is its constructor. To add a widget, add one registerEntity
 * call with a view type, the entity class that type carries, and the factory that builds its view
 * holder.
 */
public final class SdpCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    /**
     * Each of the 23 view types is registered once, and each gets a newly created factory except
     * the bottom sheet entry, which uses a shared INSTANCE. WOW_CARD_BENEFIT_BANNER and
     * WOW_CARD_BENEFIT_NUDGE carry the same WowCardBenefitEntity but get different factories, so
     * that entity can be shown as either widget depending on its view type.
     */
    public SdpCommonViewHolderFactorySet() {
        // MartHorizontalWidget
        registerEntity(CommonViewType.HORIZONTAL_LIST_MART_ITEM, CommonListEntity.class, new ProductMartItemListVHFactory());

        // MartItem
        registerEntity(CommonViewType.ITEM_MART_ITEM, ProductBaseEntity.class, new ProductMartItemVHFactory());

        // CommonListCouponHorizontalWidget
        registerEntity(CommonViewType.HORIZONTAL_LIST_COUPON_CAROUSEL, CommonListEntity.class, new CommonListPopupCouponListVHFactory());

        // KEEP_ADDING_BANNER carries a BannerEntity, the same class as PAC_TOP_BANNER and
        // PLB_TOP_BANNER, so only its view type sends it to KeepAddingBannerVHFactory.
        registerEntity(CommonViewType.KEEP_ADDING_BANNER, BannerEntity.class, new KeepAddingBannerVHFactory());

        // CouponItem
        registerEntity(CommonViewType.ITEM_COUPON_CAROUSEL, CommonListEntity.class, new CommonListPopupCouponItemVHFactory());

        // VFPHorizontalWidget
        registerEntity(CommonViewType.HORIZONTAL_LIST_VFP_CAROUSEL, CommonListEntity.class, new CommonListPopupVFPListVHFactory());

        // VFPItemWidget
        registerEntity(CommonViewType.ITEM_VFP_CAROUSEL, ProductBaseEntity.class, new CommonListPopupVFPItemVHFactory());

        // FreshThresholdBar
        registerEntity(CommonViewType.PAC_FRESH_THRESHOLD_PROGRESS, FreshThresholdProgressEntity.class, new CommonListPopupFreshThresholdVHFactory());

        // ToggleHeader
        registerEntity(CommonViewType.PRODUCT_DETAIL_TOGGLE_HEADER, ToggleHeaderEntity.class, new ToggleHeaderVHFactory());

        // OptionTableOptionTabSelectorWidget tabs
        registerEntity(CommonViewType.PRODUCT_DETAIL_OPTION_TAB_SELECTOR, OptionTabSelectorEntity.class, new TabSelectorVHFactory());

        // OptionTableOptionTabSelectorWidget options table list
        registerEntity(CommonViewType.PRODUCT_OPTION_TABLE_LIST_VIEW, OptionTableListViewEntity.class, new TableOptionListVHFactory());

        // OptionTableOptionTabSelectorWidget landing options table list
        registerEntity(CommonViewType.PRODUCT_DETAIL_LANDING_OPTION_LIST, OptionListEntity.class, new LandingTableOptionListVHFactory());

        // Unlike the other registrations, this one uses the static
        // BottomSheetItemOptionWithBackgroundVHFactory.INSTANCE instead of creating a factory, so
        // every set built here shares that one object.
        registerEntity(CommonViewType.BOTTOM_SHEET_OPTION_TABLE_WITH_BACKGROUND, BottomSheetItemOptionWithBackgroundEntity.class, BottomSheetItemOptionWithBackgroundVHFactory.INSTANCE);

        // PAC Product Unit Small
        registerEntity(CommonViewType.PAC_PRODUCT_UNIT_VERTICAL_SMALL, ProductVitaminEntity.class, new PACProductUnitSmallItemVHFactory());

        // PAC TOP BANNER
        registerEntity(CommonViewType.PAC_TOP_BANNER, BannerEntity.class, new PACTopBannerVHFactory());

        // PAC_TOP_BANNER_UWIDGET carries a PACUWidgetEntity, not the BannerEntity that
        // PAC_TOP_BANNER uses, even though both are top banners.
        registerEntity(CommonViewType.PAC_TOP_BANNER_UWIDGET, PACUWidgetEntity.class, new PACUWidgetVHFactory());
        // PAC_SIR_WIDGET uses a factory from the presentation.view.viewholder package, like the
        // mart item factories, rather than the commonlistpopup package that holds the other PAC
        // factories.
        registerEntity(CommonViewType.PAC_SIR_WIDGET, PACSirWidgetEntity.class, new PACSirWidgetVHFactory());

        // Recommended Brand Keyword
        registerEntity(CommonViewType.HORIZONTAL_RECOMMENDED_BRAND_KEYWORD, LinkGroupEntity.class, new RecommendBrandKeywordVHFactory());

        // WowCard benefit banner
        registerEntity(CommonViewType.WOW_CARD_BENEFIT_BANNER, WowCardBenefitEntity.class, new WowCardBenefitBannerVHFactory());

        // WowCard benefit nudge
        registerEntity(CommonViewType.WOW_CARD_BENEFIT_NUDGE, WowCardBenefitEntity.class, new WowCardBenefitNudgeVHFactory());

        // PLB TOP BANNER
        registerEntity(CommonViewType.PLB_TOP_BANNER, BannerEntity.class, new PLBTopBannerVHFactory());

        // PDP Action Link
        registerEntity(CommonViewType.PRODUCT_DETAIL_ITEM_ACTION_LINK, ProductActionLinkEntity.class, new ProductDetailActionLinkVHFactory());

        // PDP Action Link List
        registerEntity(CommonViewType.PRODUCT_DETAIL_ITEM_ACTION_LINK_LIST, ProductActionLinkListEntity.class, new ProductDetailActionLinkListVHFactory());
    }
}
