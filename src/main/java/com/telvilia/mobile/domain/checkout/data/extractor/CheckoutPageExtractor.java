/*
 * Deserializes checkout JSON with a Gson set up for the checkout domain. createGson starts from
 * the shared customizable builder creator and installs an action factory that maps checkout action
 * names to VO classes. It then adds the checkout data, sub-data, dialog and select-content adapter
 * factories and turns on null serialization. parse3 and warmUp both request the Gson through
 * getOrCreateGson with the CHECKOUT domain key.
 */
package com.telvilia.mobile.domain.checkout.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor;
import com.telvilia.mobile.common.network.data.extractor.json.RuntimeTypeAdapterFactory;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonBuilderCreator;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.action.ActionTypeManagerKt;
import com.telvilia.mobile.domain.checkout.data.CheckoutTypeAdapterFactory;
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutActionType;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutEventTriggerActionVO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutPopupWebVO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutScrollToNeedVerifySectionActionVO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowCardDiscountClickActionVO;
import com.telvilia.mobile.domain.checkout.dto.action.CheckoutWowDiscountBottomSheetActionVO;
import com.google.gson.Gson;

import java.io.Reader;

import kotlin.Unit;

public class CheckoutPageExtractor<T> extends JsonExtractor<T> {

    /**
     * Kept alongside the super call because createGson needs the customizable builder creator from
     * it.
     */
    private final CommonGsonProvider gsonProvider;

    public CheckoutPageExtractor(CommonGsonProvider commonGsonProvider) {
        super(commonGsonProvider);
        this.gsonProvider = commonGsonProvider;
    }

    /**
     * Registers each action VO under the name() of a CheckoutActionType constant. For example, an
     * action labelled CHECKOUT_POPUP_WEB decodes into CheckoutPopupWebVO, and one labelled
     * CLICK_ISSUE_WOW_CARD_AMOUNT_WIDGET decodes into CheckoutWowCardDiscountClickActionVO.
     * Renaming an enum constant therefore changes the label expected in JSON.
     */
    private static Unit registerActionTypes(RuntimeTypeAdapterFactory register) {
        register.registerSubtype(CheckoutEventTriggerActionVO.class, CheckoutActionType.CHECKOUT_EVENT_TRIGGER.name())
                .registerSubtype(CheckoutPopupWebVO.class, CheckoutActionType.CHECKOUT_POPUP_WEB.name())
                .registerSubtype(CheckoutWowDiscountBottomSheetActionVO.class, CheckoutActionType.CHECKOUT_WOW_DISCOUNT_BOTTOM_SHEET.name())
                .registerSubtype(CheckoutWowCardDiscountClickActionVO.class, CheckoutActionType.CLICK_ISSUE_WOW_CARD_AMOUNT_WIDGET.name())
                .registerSubtype(CheckoutScrollToNeedVerifySectionActionVO.class, CheckoutActionType.SCROLL_TO_NEED_VERIFY_SECTION.name());

        // Registration works by side effect on the passed factory; null stands for the Unit
        // result.
        return null;
    }

    @Override
    protected Gson createGson() {
        CommonGsonBuilderCreator builderCreator = gsonProvider.getCustomizableGsonBuilderCreator();
        // The action factory is set before build() so the builder that build() returns already
        // includes it.
        builderCreator.setCustomActionFactory(
                ActionTypeManagerKt.createActionTypeFactory(
                        factory -> registerActionTypes(factory)
                )
        );
        // Checkout adapter factories are stacked onto the built common builder. serializeNulls
        // makes null fields appear as explicit nulls instead of being dropped.
        return builderCreator.build()
                .registerTypeAdapterFactory(CheckoutTypeAdapterFactory.dataTypeFactory)
                .registerTypeAdapterFactory(CheckoutTypeAdapterFactory.checkoutSubDataTypeFactory)
                .registerTypeAdapterFactory(CheckoutTypeAdapterFactory.dialogBaseDataTypeFactory)
                .registerTypeAdapterFactory(SelectContentTypeAdapterFactory.INSTANCE.getTypeAdapterFactory())
                .serializeNulls()
                .create();
    }

    @Override
    public Object parse3(Class type, Reader reader) {
        // Always decodes with the CHECKOUT Gson into the requested class, whatever type that is.
        return getOrCreateGson(GsonDomainType.CHECKOUT).fromJson(reader, type);
    }

    @Override
    public void warmUp() {
        // Prepares the CHECKOUT Gson for JsonCheckoutPageDTO ahead of the first real parse.
        warmUpClasses(GsonDomainType.CHECKOUT, JsonCheckoutPageDTO.class);
    }
}
