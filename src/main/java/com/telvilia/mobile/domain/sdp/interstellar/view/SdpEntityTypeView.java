/*
 * Builds a new view for each page entity type, for the screen to place in order. Several types
 * share one class: BUNDLE_OPTION_INFO and three ATTRIBUTE_MULTIPLY variants all build OptionView
 * and differ only in OptionViewType. Types with no case return null, so callers must handle a
 * missing view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionViewType;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.AdditionalOptionView;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.ImageOptionViewV2;
import com.telvilia.mobile.domain.sdp.view.InvalidBtfView;
import com.telvilia.mobile.domain.sdp.view.SdpView;

class SdpEntityTypeView {

    /**
     * Returns null for types not listed, and for WEB_VIEW when the test is on and construction
     * throws.
     */
    @Nullable
    static SdpView create(@NonNull Context context, @NonNull SdpEntityType entityType) {
        switch (entityType) {
            case TOP_BANNER:
                return new TopBannerView(context);
            case MEDIA_PAGER:
                return new SdpMediaView(context);
            case IMAGES:
                return new SdpImageView(context);
            case NOTICE_BANNER_INFO:
                return new NoticeBannerInfoView(context);
            case BASE_INFO_V2:
                return new BaseInfoView2(context);
            case PRICE_INFO:
                return new NormalPriceView(context);
            case STATUS_INFO:
                return new StatusView(context);
            case ATTRIBUTE_MULTIPLE_SELECTOR:
                return new FlexibleOptionSelectorView(context);
            case ATTRIBUTE_SELECTOR:
                return new BrandOptionSelectorView(context);
            case ATTRIBUTE_MULTIPLY:
                return new FashionOptionSelectorView(context);
            case QUANTITY_LIMIT:
                return new QuantityLimitView(context);
            case SELLER_INFO:
                return new SellerInfoView(context);
            case SUBSCRIPTION_INFO:
                return new SubscribePriceView(context);
            case BANNER_LIST:
                return new BannerListView(context);
            case GO_TO_HOME:
                return new GotoHomeButton(context);
            case CATEGORY_MENU:
                // CATEGORY_MENU gets InvalidBtfView instead of a section of its own.
                return new InvalidBtfView(context);
            case WEB_VIEW:
                // Under this A/B test, any Exception thrown while building the WebView yields null
                // instead of reaching the caller; otherwise it propagates.
                if (SdpABTest.isBtfCatchWebviewNotInstall()) {
                    try {
                        return new SdpBtfView(context);
                    } catch (Exception e) {
                        return null;
                    }
                } else {
                    return new SdpBtfView(context);
                }
            case DIVIDER:
                return new SdpDividerView(context);
            case DELIVERY_LIST:
                return new DeliveryListView(context);
            case BUNDLE_OPTION_INFO:
                // The OptionViewType argument alone selects bundle, carousel, default or grid
                // layout.
                return new OptionView(context, OptionViewType.BUNDLE);
            case ATTRIBUTE_MULTIPLY_CAROUSEL:
                return new OptionView(context, OptionViewType.CAROUSEL);
            case ATTRIBUTE_MULTIPLY_DEFAULT:
                return new OptionView(context, OptionViewType.DEFAULT);
            case ATTRIBUTE_MULTIPLY_GRID:
                return new OptionView(context, OptionViewType.GRID);
            case CCID_INFO:
                return new CCIDInfoView(context);
            case BRAND_INFO:
                return new BrandShopInfoView(context);
            case LIGHTNING_DEAL:
                return new LightningDealView(context);
            case BETTER_VALUE_SUBSTITUTE:
                return new SubstituteView(context);
            case IMAGE_ATTRIBUTE_INFO:
                return new ImageOptionViewV2(context);
            case ADDITIONAL_ATTRIBUTE_INFO:
                return new AdditionalOptionView(context);
            case BUNDLE_SET_INFO:
                return new SdpBundleSetView(context);
            case OOS_ALTERNATIVES:
                return new OosAlternativesView(context);
            case TIRE_FIT_INFO:
                return new FindingVehicleFitView(context);
            case REVIEW_LIST:
                return new ReviewsView(context);
            case WARRANTY_INFO:
                return new WarrantyView(context);
            default:
                return null;
        }
    }
}
