/*
 * Maps a product-detail entity type to a newly created sdp view bound to the given activity. It is
 * a static factory: one switch picks the view class, and some types share a class or differ only
 * by a constructor argument. Several types, and any type not listed, yield null, so callers must
 * treat null as "no view for this type".
 */
package com.telvilia.mobile.domain.sdp.util;

import android.app.Activity;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.view.BenefitView;
import com.telvilia.mobile.domain.sdp.view.BrandOptionSelectorView;
import com.telvilia.mobile.domain.sdp.view.CouponView;
import com.telvilia.mobile.domain.sdp.view.CreditCardView;
import com.telvilia.mobile.domain.sdp.view.FashionOptionSelectorView;
import com.telvilia.mobile.domain.sdp.view.GiftCardBlessView;
import com.telvilia.mobile.domain.sdp.view.GiftCardContactView;
import com.telvilia.mobile.domain.sdp.view.GiftCardImageView;
import com.telvilia.mobile.domain.sdp.view.GiftCardOptionView;
import com.telvilia.mobile.domain.sdp.view.GiftCardPriceView;
import com.telvilia.mobile.domain.sdp.view.GotoHomeButton;
import com.telvilia.mobile.domain.sdp.view.GuaranteeBadgeView;
import com.telvilia.mobile.domain.sdp.view.InvalidBtfView;
import com.telvilia.mobile.domain.sdp.view.InvalidMessageView;
import com.telvilia.mobile.domain.sdp.view.PriceView;
import com.telvilia.mobile.domain.sdp.view.SDBaseInfoView;
import com.telvilia.mobile.domain.sdp.view.SdpBtfView;
import com.telvilia.mobile.domain.sdp.view.SdpDividerView;
import com.telvilia.mobile.domain.sdp.view.SdpImageView;
import com.telvilia.mobile.domain.sdp.view.SdpView;
import com.telvilia.mobile.domain.sdp.view.SimpleImageView;
import com.telvilia.mobile.domain.sdp.view.v3.DeliveryInfoView;
import com.telvilia.mobile.domain.sdp.view.v3.NormalPriceView;
import com.telvilia.mobile.domain.sdp.view.v3.SellerInfoView;
import com.telvilia.mobile.domain.sdp.view.v3.StatusView;
import com.telvilia.mobile.domain.sdp.view.v3.SubscribePriceView;

public class CreateSdpViewUtil {

    /**
     * Throwing here stops instantiation even through reflection, so the class is used only through
     * its static method.
     */
    private CreateSdpViewUtil() {
        throw new IllegalAccessError("CreateSdpViewUtil class");
    }

    /**
     * Each call constructs a new view, and no instance is cached or reused. For example,
     * GIFT_CARD_AMOUNT_OPTION returns a new GiftCardOptionView built with OptionDisplayType.TEXT.
     */
    public static SdpView createView(ProductDetailEntityType type, Activity activity) {
        // Null input yields null rather than an exception, so the result must be checked even for
        // valid types.
        if(type == null || activity == null) return null;

        // A null type was already handled above, so the enum switch cannot throw a
        // NullPointerException here.
        switch (type) {
            case BRAND_IMAGE_LIST:
                return new SimpleImageView(activity);
            case BRAND_BIG_IMAGE_LIST:
            case BRAND_FASHION_BIG_IMAGE_LIST:
                return new SdpImageView(activity);
            // These three types are listed explicitly but still produce no view; the result is the
            // same as for the default branch.
            case BRAND_BASE_INFO:
            case PRICE_INFO_V3:
            case BRAND_FASHION_BASE_INFO:
                return null;
            case BRAND_PRICE_INFO:
            case BRAND_FASHION_PRICE_INFO:
                return new PriceView(activity);
            case BRAND_INVALID_MESSAGE:
                return new InvalidMessageView(activity);
            case BRAND_HOME_BUTTON:
                return new GotoHomeButton(activity);
            case BRAND_MENU_CONTENT:
                return new InvalidBtfView(activity);
            case BRAND_DETAIL_CONTENT:
            case BRAND_SCROLL_DETAIL_CONTENT:
                return new SdpBtfView(activity);
            case BRAND_OPTION_SELECTOR:
                return new BrandOptionSelectorView(activity);
            case BRAND_FASHION_OPTION_SELECTOR:
                return new FashionOptionSelectorView(activity);
            case DIVIDER:
                return new SdpDividerView(activity);
            // Both gift card options share one view class; only the display type changes, with
            // IMAGE for the design and TEXT for the amount.
            case GIFT_CARD_DESIGN_OPTION:
                return new GiftCardOptionView(activity, OptionDisplayType.IMAGE);
            case GIFT_CARD_AMOUNT_OPTION:
                return new GiftCardOptionView(activity, OptionDisplayType.TEXT);
            case GIFT_CARD_PRICE_INFO:
                return new GiftCardPriceView(activity);
            case GIFT_CARD_CONTACT_INFO :
                return new GiftCardContactView(activity);
            case GIFT_CARD_BLESS_INFO:
                return new GiftCardBlessView(activity);
            case GIFT_CARD_IMAGE_LIST:
                return new GiftCardImageView(activity);
            case NORMAL_PRICE_VIEW_V3:
                return new NormalPriceView(activity);
            case DELIVERY_VIEW_V3:
                return new DeliveryInfoView(activity);
            // The invalid-message and status types map to the same StatusView class.
            case INVALID_MESSAGE_V3:
            case STATUS_VIEW_V3:
                return new StatusView(activity);
            case SELLER_INFO_VIEW_V3:
                return new SellerInfoView(activity);
            case SUBSCRIBE_PRICE_VIEW_V3:
                return new SubscribePriceView(activity);
            case GUARANTEE_BANNER:
                return new GuaranteeBadgeView(activity);
            case COUPON_VIEW:
                return new CouponView(activity);
            case BENEFIT_VIEW:
                return new BenefitView(activity);
            case CREDIT_CARD_INFO:
                return new CreditCardView(activity);
            case SERVER_DRIVEN_BASE_INFO:
                return new SDBaseInfoView(activity);
            // Any enum value not listed above, including ones added to ProductDetailEntityType
            // later, falls through to null.
            default:
                return null;
        }
    }
}
