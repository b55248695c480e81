/*
 * Parses product-detail JSON from a reader into the requested class with a Gson instance built
 * fresh on each call. A RuntimeTypeAdapterFactory is set up on CommonListEntity with the field
 * name "type" and pairs of entity classes and EntityType names. Action objects get one
 * SDP-specific pairing on top of the common action types. Custom deserializers are installed for
 * strings, booleans, every primitive and boxed number type, Map<String, Object> and all lists.
 */
package com.telvilia.mobile.domain.sdp.redesign.extractor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.network.json.JsonExtractor;
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.commonui.action.ActionTypeManagerKt;
import com.telvilia.mobile.domain.sdp.redesign.action.SdpActionType;
import com.telvilia.mobile.domain.sdp.redesign.action.SdpAdultAccessErrorActionVO;
import com.telvilia.mobile.domain.sdp.redesign.dto.AlternativesEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.AssuranceEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.AuthenticityClaimEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BestSellerNudgeEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BottomButtonEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.BundleSummaryEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliverGuaranteeEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DiscountBannerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DividerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.DummyEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarBenefitEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarEgiftEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarInsuranceEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.HandlebarQuantityEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.InsuranceEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.LightningDealBannerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.MessageBoxEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.MultiNudgeBarEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationBarEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionBannerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionBenefitEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionListEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.PeriodInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.PlaceHolderEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.PriceEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductBadgesEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.RetailGuaranteeEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.ReviewAttributesEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.SellerInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.StockInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.SubscribeBaseInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.SubscribeInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.SurveyReviewSummaryEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.TireFitInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.TopBannerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.TradeInInfoEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.VfpBannerEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewEntity;
import com.telvilia.mobile.domain.sdp.redesign.dto.WowBenefitEntity;
import com.telvilia.mobile.foundation.util.MapDeserializerDoubleAsLongFix;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * T is whatever class the caller passes as clsType, and the extractor holds no fields, so one
 * instance can serve any number of calls.
 */
public class ProductDetailExtractor<T> extends JsonExtractor<T> {
    /**
     * Both factories and the Gson instance are rebuilt on every call, so the registration work is
     * repeated per parse and nothing is shared between calls.
     */
    @NonNull
    @Override
    public T extract(@Nullable Class<T> clsType, @Nullable Reader reader) {
        // Base type CommonListEntity, field name "type", flag true. Each later pair ties an entity
        // class to EntityType.X.name(), so the string is the constant's identifier exactly:
        // PriceEntity goes with "TYPE_PRICE_INFO". Class names do not always mirror the constant:
        // MultiNudgeBarEntity pairs with TYPE_SUBSTITUTE_NUDGE, ProductThumbnailEntity with
        // TYPE_ITEM_THUMBNAILS, and PeriodInfoEntity with TYPE_SUBSCRIBE_PERIOD_INFO, so look up
        // by pair, not by name. Renaming an EntityType constant changes its paired string, and
        // JSON still carrying the old text no longer matches. DummyEntity is given last, alone, to
        // f.
        final RuntimeTypeAdapterFactory ratFactory =
                RuntimeTypeAdapterFactory.e(CommonListEntity.class, "type", true)
                        .g(PriceEntity.class, BaseEntity.EntityType.TYPE_PRICE_INFO.name())
                        .g(DeliveryEntity.class, BaseEntity.EntityType.TYPE_DELIVERY_INFO.name())
                        .g(BottomButtonEntity.class, BaseEntity.EntityType.TYPE_BOTTOM_BUTTONS.name())
                        .g(ProductInfoEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_INFO.name())
                        .g(WebViewEntity.class, BaseEntity.EntityType.TYPE_WEB_VIEW.name())
                        .g(DividerEntity.class, BaseEntity.EntityType.TYPE_DIVIDER.name())
                        .g(PlaceHolderEntity.class, BaseEntity.EntityType.TYPE_PLACEHOLDER.name())
                        .g(NavigationBarEntity.class, BaseEntity.EntityType.TYPE_NAVIGATION_BAR.name())
                        .g(ProductBadgesEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_BADGES.name())
                        .g(OptionBannerEntity.class, BaseEntity.EntityType.TYPE_OPTION_BANNER.name())
                        .g(OptionListEntity.class, BaseEntity.EntityType.TYPE_OPTION_LIST.name())
                        .g(WowBenefitEntity.class, BaseEntity.EntityType.TYPE_WOW_BENEFIT.name())
                        .g(RetailGuaranteeEntity.class, BaseEntity.EntityType.TYPE_RETAIL_GUARANTEE.name())
                        .g(DeliverGuaranteeEntity.class, BaseEntity.EntityType.TYPE_DIRECT_DELIVERY_GUARANTEE.name())
                        .g(BenefitEntity.class, BaseEntity.EntityType.TYPE_BENEFIT_INFO.name())
                        .g(ProductThumbnailEntity.class, BaseEntity.EntityType.TYPE_ITEM_THUMBNAILS.name())
                        .g(BaseInfoEntity.class, BaseEntity.EntityType.TYPE_BASE_INFO.name())
                        .g(HandlebarQuantityEntity.class, BaseEntity.EntityType.TYPE_HB_QUANTITY.name())
                        .g(HandlebarEgiftEntity.class, BaseEntity.EntityType.TYPE_HB_EGIFT.name())
                        .g(HandlebarBenefitEntity.class, BaseEntity.EntityType.TYPE_HB_BENEFIT.name())
                        .g(SubscribeBaseInfoEntity.class, BaseEntity.EntityType.TYPE_SUBSCRIBE_BASE_INFO.name())
                        .g(PeriodInfoEntity.class, BaseEntity.EntityType.TYPE_SUBSCRIBE_PERIOD_INFO.name())
                        .g(DiscountBannerEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_DISCOUNT_BANNER.name())
                        .g(VfpBannerEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_VFP_BANNER.name())
                        .g(StockInfoEntity.class, BaseEntity.EntityType.TYPE_STOCK_INFO.name())
                        .g(SellerInfoEntity.class, BaseEntity.EntityType.TYPE_SELLER_INFO.name())
                        .g(TopBannerEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_TOP_BANNER.name())
                        .g(LightningDealBannerEntity.class, BaseEntity.EntityType.TYPE_PRODUCT_LIGHTNING_DEAL_BANNER.name())
                        .g(SubscribeInfoEntity.class, BaseEntity.EntityType.TYPE_SUBSCRIBE_INFO.name())
                        .g(OptionPickerEntity.class, BaseEntity.EntityType.TYPE_OPTION_PICKER.name())
                        .g(InsuranceEntity.class, BaseEntity.EntityType.TYPE_INSURANCE.name())
                        .g(HandlebarInsuranceEntity.class, BaseEntity.EntityType.TYPE_HB_INSURANCE_INFO.name())
                        .g(ReviewAttributesEntity.class, BaseEntity.EntityType.TYPE_REVIEW_ATTRIBUTES.name())
                        .g(OptionBenefitEntity.class, BaseEntity.EntityType.TYPE_OPTION_BENEFIT_INFO.name())
                        .g(TradeInInfoEntity.class, BaseEntity.EntityType.TYPE_TRADE_IN_INFO.name())
                        .g(BundleSummaryEntity.class, BaseEntity.EntityType.TYPE_BUNDLE_SUMMARY.name())
                        .g(AuthenticityClaimEntity.class, BaseEntity.EntityType.TYPE_AUTHENTICITY_CLAIM.name())
                        .g(MessageBoxEntity.class, BaseEntity.EntityType.TYPE_MESSAGE_BOX.name())
                        .g(MultiNudgeBarEntity.class, BaseEntity.EntityType.TYPE_SUBSTITUTE_NUDGE.name())
                        .g(AlternativesEntity.class, BaseEntity.EntityType.TYPE_ALTERNATIVES.name())
                        .g(TireFitInfoEntity.class, BaseEntity.EntityType.TYPE_TIRE_FIT.name())
                        .g(SurveyReviewSummaryEntity.class, BaseEntity.EntityType.TYPE_SURVEY_REVIEWS.name())
                        .g(BestSellerNudgeEntity.class, BaseEntity.EntityType.TYPE_BEST_SELLER_NUDGE.name())
                        .g(AssuranceEntity.class, BaseEntity.EntityType.TYPE_ASSURANCE_SECTION.name())
                        .g(DeliveryBenefitEntity.class, BaseEntity.EntityType.TYPE_DELIVERY_BENEFIT_INFO.name())

                        .f(DummyEntity.class);


        // Adds the SDP-specific adult access error action to the common action types.
        RuntimeTypeAdapterFactory actionTypeAdapter = ActionTypeManagerKt.createActionTypeAdapterFactory(actionFactory -> {
            // Follows the same convention as the entity pairs: SdpAdultAccessErrorActionVO is
            // paired with the exact identifier of SdpActionType.SDP_ADULT_ACCESS_ERROR, and this
            // is the only pairing the lambda adds to actionFactory.
            actionFactory.g(SdpAdultAccessErrorActionVO.class, SdpActionType.SDP_ADULT_ACCESS_ERROR.name());
            // The callback must return a value; it returns null, and its effect is the call on
            // actionFactory above.
            return null;
        });

        // The action factory is registered before ratFactory. Primitive and boxed types are
        // registered as separate keys because Gson matches registerTypeAdapter by exact type, so
        // int.class alone would not cover Integer fields; each NumberDeserializer gets the name of
        // the type it is registered for. The map adapter is keyed on exactly Map<String, Object>
        // and so does not apply to, say, Map<String, String>. registerTypeHierarchyAdapter makes
        // ListDeserializer apply to List and every subtype, such as ArrayList.
        return new GsonBuilder().registerTypeAdapterFactory(actionTypeAdapter).registerTypeAdapterFactory(ratFactory)
                .registerTypeAdapter(String.class, new StringDeserializer())
                .registerTypeAdapter(boolean.class, new BooleanDeserializer())
                .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
                .registerTypeAdapter(int.class, new NumberDeserializer("int"))
                .registerTypeAdapter(Integer.class, new NumberDeserializer("Integer"))
                .registerTypeAdapter(float.class, new NumberDeserializer("float"))
                .registerTypeAdapter(Float.class, new NumberDeserializer("Float"))
                .registerTypeAdapter(double.class, new NumberDeserializer("double"))
                .registerTypeAdapter(Double.class, new NumberDeserializer("Double"))
                .registerTypeAdapter(long.class, new NumberDeserializer("long"))
                .registerTypeAdapter(Long.class, new NumberDeserializer("Long"))
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new MapDeserializerDoubleAsLongFix())
                .registerTypeHierarchyAdapter(List.class, new ListDeserializer()).create()
                .fromJson(reader, clsType);
    }
}
