/*
 * Builds the Gson setup for product detail JSON and uses it to parse readers into a requested
 * type. createGsonBuilder takes the provider's customizable builder creator, installs an
 * action-type factory whose callback passes SDP action classes and their SdpActionType names to a
 * RuntimeTypeAdapterFactory, builds a GsonBuilder, then adds further adapters according to an A/B
 * flag. createGson turns that builder into a Gson, while parse3 and warmUp both request the SDP
 * domain type through JsonExtractor's getOrCreateGson and warmUpClasses.
 */
package com.telvilia.mobile.domain.sdp.data.extractor;

import com.telvilia.mobile.common.jsondeserializer.BooleanDeserializer;
import com.telvilia.mobile.common.jsondeserializer.ListDeserializer;
import com.telvilia.mobile.common.jsondeserializer.NumberDeserializer;
import com.telvilia.mobile.common.jsondeserializer.StringDeserializer;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonBuilderCreator;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.action.ActionTypeManagerKt;
import com.telvilia.mobile.domain.sdp.dto.LoginBottomSheetActionVO;
import com.telvilia.mobile.domain.sdp.dto.ReturnBasedPopupActionVO;
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyPopupActionVO;
import com.telvilia.mobile.domain.sdp.dto.SdpDeliveryFeePriceDetailPopupActionVO;
import com.telvilia.mobile.domain.sdp.dto.SdpDeliveryPolicyInfoActionVO;
import com.telvilia.mobile.domain.sdp.dto.SdpPricePolicyInfoActionVO;
import com.telvilia.mobile.domain.sdp.dto.SdpWowDiscountBottomSheetActionVO;
import com.telvilia.mobile.domain.sdp.dto.action.SdpActionType;
import com.telvilia.mobile.domain.sdp.dto.action.SdpAdultAccessErrorActionVO;
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO;
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonEventVO;
import com.telvilia.mobile.domain.sdp.dto.action.SdpPopUpAdultAuthActionVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonProductDetail;
import com.telvilia.mobile.foundation.util.jsondeserializer.MapDeserializerDoubleAsLongFix;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductDetailExtractor<T> extends JsonExtractor<T> {

    /**
     * Kept in addition to handing it to super because createGson needs the provider again when it
     * rebuilds the builder.
     */
    private final CommonGsonProvider gsonProvider;

    public ProductDetailExtractor(CommonGsonProvider gsonProvider) {
        super(gsonProvider);
        this.gsonProvider = gsonProvider;
    }

    public static GsonBuilder createGsonBuilder(CommonGsonProvider gsonProvider) {
        final CommonGsonBuilderCreator gsonBuilderCreator = gsonProvider.getCustomizableGsonBuilderCreator();
        // The cast makes the method reference fit Kotlin's Function1 with a Unit result. The
        // factory has to be set before build() so the returned GsonBuilder carries the SDP action
        // types.
        gsonBuilderCreator.setCustomActionFactory(ActionTypeManagerKt.createActionTypeFactory((Function1<RuntimeTypeAdapterFactory, Unit>) ProductDetailExtractor::registerSdpActions));
        final GsonBuilder gsonBuilder = gsonBuilderCreator.build();

        // With the flag on, only the list entity factory is added. Otherwise the explicit String,
        // Boolean, number, Map and List deserializers are also installed. Both primitive and boxed
        // classes are listed because Gson matches int.class and Integer.class as distinct types.
        if(CommonABTestMap.isImproveJsonDeserializer()) {
            gsonBuilder.registerTypeAdapterFactory(CommonListEntityExtractor.typeAdapterFactory);
        } else {
            // The Map adapter is keyed by the exact generic type captured by the anonymous
            // TypeToken, so it applies only to Map<String, Object>. The List adapter uses
            // registerTypeHierarchyAdapter so that subtypes of List are covered as well.
            gsonBuilder
                    .registerTypeAdapterFactory(CommonListEntityExtractor.typeAdapterFactory)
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
                    .registerTypeAdapter(new TypeToken<Map<String, Object>>(){}.getType(), new MapDeserializerDoubleAsLongFix())
                    .registerTypeHierarchyAdapter(List.class, new ListDeserializer());
        }

        // The builder is returned without calling create() so callers can add more adapters first.
        return gsonBuilder;
    }

    /**
     * The Unit return type exists only to match the Function1 signature expected by
     * createActionTypeFactory.
     */
    private static Unit registerSdpActions(final RuntimeTypeAdapterFactory factory) {
        // Each call pairs a VO class with the name() of an SdpActionType constant. Renaming an
        // enum constant therefore changes the string that class is paired with. Each call is
        // chained on the value returned by the previous one.
        factory.g(SdpAdultAccessErrorActionVO.class, SdpActionType.SDP_ADULT_ACCESS_ERROR.name())
                .g(SdpCommonEventVO.class, SdpActionType.SDP_COMMON_EVENT.name())
                .g(SdpCommonActionVO.class, SdpActionType.SDP_COMMON_ACTION.name())
                .g(SdpPopUpAdultAuthActionVO.class, SdpActionType.SDP_POP_UP_ADULT_AUTH.name())
                .g(SdpDeliveryFeePriceDetailPopupActionVO.class, SdpActionType.SDP_SHOW_DETAIL_DELIVERY_PRICE_POPUP.name())
                .g(SdpPricePolicyInfoActionVO.class, SdpActionType.SDP_PRICE_POLICY_POPUP.name())
                .g(SdpWowDiscountBottomSheetActionVO.class, SdpActionType.SDP_WOW_DISCOUNT_BOTTOM_SHEET.name())
                .g(SdpDeliveryPolicyInfoActionVO.class, SdpActionType.SDP_CVS_DELIVERY_INFO_POPUP.name())
                .g(LoginBottomSheetActionVO.class, SdpActionType.LOGIN_BOTTOM_SHEET.name())
                .g(ReviewSurveyPopupActionVO.class, SdpActionType.SDP_SHOW_REVIEW_SURVEY_POPUP.name())
                .g(ReturnBasedPopupActionVO.class, SdpActionType.SDP_SHOW_RETURN_BASED_POPUP.name());
        return null;
    }

    @Override
    protected Gson createGson() {
        // Rebuilds the whole builder, including the A/B branch, on every call, so the flag is read
        // when the Gson is created.
        return createGsonBuilder(gsonProvider).create();
    }

    @Override
    public T parse3(Class<T> typeClass, Reader input) {
        // The caller keeps ownership of the reader, because Gson does not close it. Gson returns
        // null when the reader is already at end of input.
        return getOrCreateGson(JsonExtractor.GsonDomainType.SDP).fromJson(input, typeClass);
    }

    @Override
    public void warmUp() {
        // Always warms up with JsonProductDetail, whatever T this extractor was created for.
        warmUpClasses(JsonExtractor.GsonDomainType.SDP, JsonProductDetail.class);
    }
}
