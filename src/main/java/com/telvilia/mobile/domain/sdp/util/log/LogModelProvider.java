/*
 * Turns a LumberJackLog into a typed SchemaModel for the logger, filling each schema from the
 * SdpModel that InstanceManager holds for the same instance id. The model is fetched once at
 * construction, so every conversion reads the page's state at that moment: the selected vendor
 * item, tracking meta, init params and selected option. toSchemaModel returns null when the
 * new-logging engineering flag is off or the log key has no case, and LogHelper then sends
 * nothing. Most cases share the product, item and vendor item ids and the visit key, and they
 * differ in the extra fields each schema carries.
 */
package com.telvilia.mobile.domain.sdp.util.log;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.common.schema.SdpAddToCart;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.schema.SdpBenefitListImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpBenefitListInfoClick;
import com.telvilia.mobile.domain.sdp.schema.SdpCcidClick;
import com.telvilia.mobile.domain.sdp.schema.SdpCcidImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListDownloadClick;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpCouponListPromotionClick;
import com.telvilia.mobile.domain.sdp.schema.SdpDirectPurchase;
import com.telvilia.mobile.domain.sdp.schema.SdpFashionOptionItemClick;
import com.telvilia.mobile.domain.sdp.schema.SdpGiftCardDirectPurchase;
import com.telvilia.mobile.domain.sdp.schema.SdpGiftCardPageView;
import com.telvilia.mobile.domain.sdp.schema.SdpHandlebarClick;
import com.telvilia.mobile.domain.sdp.schema.SdpIfipClick;
import com.telvilia.mobile.domain.sdp.schema.SdpIfipImpression;
import com.telvilia.mobile.domain.sdp.schema.SdpProductPageView;
import com.telvilia.mobile.domain.sdp.schema.SdpProductReviewClickLog;
import com.telvilia.mobile.domain.sdp.schema.SdpProductReviewViewLog;
import com.telvilia.mobile.domain.sdp.schema.SdpQuantityPickerClick;
import com.telvilia.mobile.domain.sdp.schema.SdpShippingFeeToggleClick;
import com.telvilia.mobile.domain.sdp.schema.SdpShippingFeeToggleView;
import com.telvilia.mobile.domain.sdp.schema.SnsClickAddCartSubscription;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;

public class LogModelProvider {
    /**
     * Looked up once in the constructor; if the instance is released later, this field still
     * points at the model that existed then.
     */
    private SdpModel sdpModel;

    /**
     * The constructor is private, so this factory, used by LogHelper, is the only way to get a
     * provider.
     */
    public static LogModelProvider create(final InitParams initParams) {
        return new LogModelProvider(initParams);
    }

    private LogModelProvider(final InitParams initParams) {
        // getModel returns the model already registered for the id or registers a new one, so this
        // provider and every other holder of the id read and change the same state.
        this.sdpModel = InstanceManager.getModel(initParams.instanceId);
    }

    /**
     * Picks a schema by the log's key and fills it from the log and the live model. It returns
     * null either from the flag check below or from the default branch.
     */
    public SchemaModel toSchemaModel(LumberJackLog lumberJackLog) {

        // schema logs are only sent when the new logging flag is on
        if (!sdpModel.getMiscellaneous().getEngineeringFlags().applyNewLogging) {
            return null;
        }

        // Every case except the two gift card ones reads productId from getInitialProductId, and
        // itemId and vendorItemId from the selected vendor item, each passed through
        // NumberUtil.toLong with 0L as the default. For example, with the flag on and key
        // CLICK_REVIEW, the result is an SdpProductReviewClickLog built from the current
        // selection.
        switch (lumberJackLog.getLogKey()) {
            // The page view carries the shared ids and visit key, every search and referral field
            // from initParams, and the model's invalid flag. trAid and trCid are set to null
            // whenever contributionCode is null instead of dereferencing it.
            case FLEXIBLE_PRODUCT:
                return SdpProductPageView.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setSearchKeyword(sdpModel.initParams.searchKeyword)
                        .setSearchId(sdpModel.initParams.searchId)
                        .setRank(NumberUtil.toLong(sdpModel.initParams.rank, 0L))
                        .setSourceType(sdpModel.initParams.sourceType)
                        .setInvalid(sdpModel.invalid)
                        .setTrAid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrAid())
                        .setTrCid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrCid())
                        .setCategoryId(sdpModel.initParams.categoryId)
                        .setPromotionId(sdpModel.initParams.promotionId)
                        .setShareChannel(sdpModel.initParams.shareChannel)
                        .build();

            // The review view log and the review click log (next case) build the same field set:
            // the shared ids, the visit key and the invalid flag, with no search data.
            case PRODUCT_REVIEW:
                return SdpProductReviewViewLog.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setInvalid(sdpModel.invalid)
                        .build();

            // Same fields as the review view log; only the schema class differs.
            case CLICK_REVIEW:
                return SdpProductReviewClickLog.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setInvalid(sdpModel.invalid)
                        .build();

            // Add-to-cart carries the search data, the tracking codes and the selected vendor
            // item's loser flag. Price and quantity are added afterwards, only when a selected
            // option exists.
            case CLICK_ADD_CART:
                SdpAddToCart.Builder atcBuilder =   SdpAddToCart.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setSearchKeyword(sdpModel.initParams.searchKeyword)
                        .setSearchId(sdpModel.initParams.searchId)
                        .setRank(NumberUtil.toLong(sdpModel.initParams.rank, 0L))
                        .setSourceType(sdpModel.initParams.sourceType)
                        .setLoser(sdpModel.getSelectedVendorItem().isLoser())
                        .setTrAid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrAid())
                        .setTrCid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrCid());

                // With no selected option, price and quantity are never set on the builder.
                BrandOptionVO brandOption = sdpModel.getAttributeModel().getSelectedOption();
                if (brandOption != null) {
                    // A selected option without price info sends price 0 but still sends its
                    // quantity. For example, an option with quantity 2 and no price info gives
                    // price 0 and quantity 2.
                    atcBuilder.setPrice(brandOption.getCoupangPriceInfo() == null ? 0L : brandOption.getCoupangPriceInfo().getPrice())
                            .setQuantity(brandOption.getQuantity());
                }
                return atcBuilder.build();

            // Direct purchase mirrors the add-to-cart case field for field, including the optional
            // price and quantity, but builds an SdpDirectPurchase.
            case CLICK_CHECK_OUT:
                SdpDirectPurchase.Builder dpBuilder = SdpDirectPurchase.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setSearchKeyword(sdpModel.initParams.searchKeyword)
                        .setSearchId(sdpModel.initParams.searchId)
                        .setRank(NumberUtil.toLong(sdpModel.initParams.rank, 0L))
                        .setSourceType(sdpModel.initParams.sourceType)
                        .setLoser(sdpModel.getSelectedVendorItem().isLoser())
                        .setTrAid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrAid())
                        .setTrCid(sdpModel.initParams.contributionCode == null ?
                                null : sdpModel.initParams.contributionCode.getTrCid());

                // Same rule as add-to-cart: with no selected option, price and quantity stay
                // unset, and missing price info gives price 0.
                BrandOptionVO directBuyOption = sdpModel.getAttributeModel().getSelectedOption();
                if (directBuyOption != null) {
                    dpBuilder.setPrice(directBuyOption.getCoupangPriceInfo() == null ? 0L : directBuyOption.getCoupangPriceInfo().getPrice())
                            .setQuantity(directBuyOption.getQuantity());
                }
                return dpBuilder.build();

            // The click log records whether the shipping fee section is collapsed at conversion
            // time. Neither shipping fee schema sets a visit key.
            case SHIPPING_FEE_TOGGLE_CLICK:
                SdpShippingFeeToggleClick.Builder toggleClickBuilder = SdpShippingFeeToggleClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setCollapsed(sdpModel.isShippingFeeCollapsed());

                // Delivery type is optional: it is sent in its toString form and left unset when
                // the vendor item has none.
                if (sdpModel.getSelectedVendorItem().getDeliveryType() != null) {
                    toggleClickBuilder.setDeliveryType(sdpModel.getSelectedVendorItem().getDeliveryType().toString());
                }
                return toggleClickBuilder.build();

            // The view log stores the inverse state: expanded is true exactly when
            // isShippingFeeCollapsed returns false.
            case SHIPPING_FEE_TOGGLE:
                SdpShippingFeeToggleView.Builder toggleViewBuilder = SdpShippingFeeToggleView.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setExpanded(!sdpModel.isShippingFeeCollapsed());

                if (sdpModel.getSelectedVendorItem().getDeliveryType() != null) {
                    toggleViewBuilder.setDeliveryType(sdpModel.getSelectedVendorItem().getDeliveryType().toString());
                }
                return toggleViewBuilder.build();

            // Coupon schemas fix page to "sdp" and, like the benefit schemas, add the
            // miscellaneous benefit flag. Coupon and promotion ids are read from the log's own
            // parameters, not from the model.
            case COUPON_LIST_IMPRESSION:
                return SdpCouponListImpression.newBuilder().setPage("sdp")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setCouponIds(lumberJackLog.getParam("couponIds"))
                        .setPromotionIds(lumberJackLog.getParam("promotionIds"))
                        .build();

            // A promotion click reads the singular promotionId parameter, unlike the plural keys
            // read by the impression.
            case COUPON_LIST_PROMOTION_CLICK:
                return SdpCouponListPromotionClick.newBuilder().setPage("sdp")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setPromotionId(lumberJackLog.getParam("promotionId"))
                        .build();

            // Single download and download-all build the same SdpCouponListDownloadClick with the
            // same fields; only the click type string tells them apart.
            case COUPON_LIST_DOWNLOAD_CLICK:
                return SdpCouponListDownloadClick.newBuilder().setPage("sdp")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setClickType("coupon_download")
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setCouponIds(lumberJackLog.getParam("couponIds"))
                        .build();

            case COUPON_LIST_DOWNLOAD_ALL_CLICK:
                return SdpCouponListDownloadClick.newBuilder().setPage("sdp")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setClickType("coupon_download_all")
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setCouponIds(lumberJackLog.getParam("couponIds"))
                        .build();

            // The impression reads the plural benefitTypes parameter, while the info click below
            // reads benefitType; each reads only its own key.
            case BENEFIT_LIST_IMPRESSION:
                return SdpBenefitListImpression.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setBenefitTypes(lumberJackLog.getParam("benefitTypes"))
                        .build();

            case BENEFIT_LIST_INFO_CLICK:
                return SdpBenefitListInfoClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setBenefitFlag(sdpModel.getMiscellaneous().benefitFlag)
                        .setBenefitType(lumberJackLog.getParam("benefitType"))
                        .build();

            // Page type is "FASHION" only when pageStyle is BRAND_SDP_FASHION, and "NORMAL" for
            // every other style, including a null one, because the comparison is by reference.
            case SDP_QUANTITY_PICKER_CLICK:
                return SdpQuantityPickerClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setPageType(sdpModel.pageStyle == ProductDetailPageStyle.BRAND_SDP_FASHION ? "FASHION" : "NORMAL").build();


            // Both handlebar buttons share SdpHandlebarClick and the same page type rule; only the
            // handlebar type string, one-time or subscription, tells them apart.
            case CLICK_ONE_TIME_PURCHASE_BTN:
                return SdpHandlebarClick.newBuilder()
                        .setHandlebarType("one_time_handlebar")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setPageType(sdpModel.pageStyle == ProductDetailPageStyle.BRAND_SDP_FASHION ? "FASHION" : "NORMAL").build();

            case CLICK_SUBSCRIPTION_BTN:
                return SdpHandlebarClick.newBuilder()
                        .setHandlebarType("sns_handlebar")
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setPageType(sdpModel.pageStyle == ProductDetailPageStyle.BRAND_SDP_FASHION ? "FASHION" : "NORMAL").build();

            case CLICK_OPTION_SELECTED:
                return SdpFashionOptionItemClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(sdpModel.getTrackMeta().sdpVisitKey)
                        .setOptionId(0L)
                        .setOptionName("dummy").build();

            // Installment and credit card schemas pass the visit key through
            // StringUtil.nullToEmpty, while the earlier cases pass it unchanged.
            case CREDIT_CARD_INSTALLMENT_IMPRESSION:
                return SdpIfipImpression.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey)).build();

            // Icon and section clicks share one schema and differ only in the click target string;
            // the credit card cases below follow the same pattern.
            case CREDIT_CARD_INSTALLMENT_CLICK_ICON:
                return SdpIfipClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey))
                        .setClickTarget("icon").build();

            case CREDIT_CARD_INSTALLMENT_CLICK_SECTION:
                return SdpIfipClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey))
                        .setClickTarget("section").build();

            // The credit card impression has the same fields as the installment impression, under
            // a different schema class.
            case CREDIT_CARD_IMPRESSION:
                return SdpCcidImpression.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey)).build();

            case CREDIT_CARD_CLICK_ICON:
                return SdpCcidClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey))
                        .setClickTarget("icon").build();

            case CREDIT_CARD_CLICK_SECTION:
                return SdpCcidClick.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .setSdpVisitKey(StringUtil.nullToEmpty(sdpModel.getTrackMeta().sdpVisitKey))
                        .setClickTarget("section").build();

            // The subscription add-to-cart sends only the three ids, with no visit key, search
            // data or price.
            case CLICK_ADD_SUBS_CART:
                return SnsClickAddCartSubscription.newBuilder()
                        .setProductId(NumberUtil.toLong(sdpModel.getInitialProductId(), 0L))
                        .setItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getItemId(), 0L))
                        .setVendorItemId(NumberUtil.toLong(sdpModel.getSelectedVendorItem().getVendorItemId(), 0L))
                        .build();

            // Gift card logs take the ids and visit key from the log itself rather than the model,
            // while the search and referral fields still come from initParams.
            case GIFT_CARD_PAGE:
                return SdpGiftCardPageView.newBuilder()
                        .setProductId(lumberJackLog.getProductId())
                        .setItemId(lumberJackLog.getItemId())
                        .setVendorItemId(lumberJackLog.getVendorItemId())
                        .setSdpVisitKey(lumberJackLog.getSdpVisitKey())
                        .setSearchKeyword(sdpModel.initParams.searchKeyword)
                        .setSearchId(sdpModel.initParams.searchId)
                        .setRank(NumberUtil.toLong(sdpModel.initParams.rank, 0L))
                        .setSourceType(sdpModel.initParams.sourceType)
                        .setCategoryId(sdpModel.initParams.categoryId)
                        .setPromotionId(sdpModel.initParams.promotionId)
                        .setShareChannel(sdpModel.initParams.shareChannel)
                        .build();

            // Same sourcing as the gift card page view, but without the category, promotion and
            // share channel fields.
            case CLICK_GIFT_CARD_CHECKOUT:
                return SdpGiftCardDirectPurchase.newBuilder()
                    .setProductId(lumberJackLog.getProductId())
                    .setItemId(lumberJackLog.getItemId())
                    .setVendorItemId(lumberJackLog.getVendorItemId())
                    .setSdpVisitKey(lumberJackLog.getSdpVisitKey())
                    .setSearchKeyword(sdpModel.initParams.searchKeyword)
                    .setSearchId(sdpModel.initParams.searchId)
                    .setRank(NumberUtil.toLong(sdpModel.initParams.rank, 0L))
                    .setSourceType(sdpModel.initParams.sourceType)
                    .build();

            // Any key without its own case yields null, and LogHelper treats that as nothing to
            // send.
            default:
                return null;
        }
    }
}
