/*
 * Declares the checkout's business event channels, each a method that returns a
 * LiveDataBus.BusMutableLiveData typed by its payload. Payloads include contact, phone update,
 * gift, paybox switch, order result, agreement status, popup data and plain String or Boolean
 * values. As with LiveData in general, a value posted to a channel reaches that channel's
 * observers. Several channels share a payload type: three carry PayBoxSwitch, two carry
 * ClickableInfo and two carry ChekcoutUpdateParamModel. For these, the method called, not the
 * type, tells the events apart.
 */
package com.telvilia.mobile.domain.order.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.AgreementCheckoutStatus;
import com.telvilia.mobile.domain.order.dto.CheckoutExpendEvent;
import com.telvilia.mobile.domain.order.dto.CheckoutPopupData;
import com.telvilia.mobile.domain.order.dto.CheckoutSchemaData;
import com.telvilia.mobile.domain.order.dto.ClickableInfo;
import com.telvilia.mobile.domain.order.dto.OrderResult;
import com.telvilia.mobile.domain.order.dto.PayBoxSwitch;
import com.telvilia.mobile.domain.order.dto.PayboxType;
import com.telvilia.mobile.domain.order.dto.UpdatePhoneInfo;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.domain.order.model.ContactModel;
import com.telvilia.mobile.domain.order.model.EgiftModel;

public interface CheckoutBizEvent {
    LiveDataBus.BusMutableLiveData<ContactModel> contactEvents();

    LiveDataBus.BusMutableLiveData<UpdatePhoneInfo> phoneUpdateEvents();

    LiveDataBus.BusMutableLiveData<EgiftModel> egiftEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<PayBoxSwitch> payBoxSwitchEvents();

    LiveDataBus.BusMutableLiveData<CheckoutExpendEvent> expendEvents();

    LiveDataBus.BusMutableLiveData<CheckoutSchemaData> schemaEvents();

    /**
     * Twelve channels here carry a bare String. The meaning of a String payload comes only from
     * the channel it arrived on, and posting to the wrong one still type-checks.
     */
    LiveDataBus.BusMutableLiveData<String> keyEvents();

    LiveDataBus.BusMutableLiveData<OrderResult> orderResultEvents();

    LiveDataBus.BusMutableLiveData<ChekcoutUpdateParamModel> updateParamEvents();

    LiveDataBus.BusMutableLiveData<Boolean> flagEvents();

    /**
     * This is the second of three PayBoxSwitch channels, beside payBoxSwitchEvents and
     * payBoxSwitchResults, so choose the channel by its method.
     */
    LiveDataBus.BusMutableLiveData<PayBoxSwitch> payBoxSwitchChanges();

    LiveDataBus.BusMutableLiveData<String> linkEvents();

    LiveDataBus.BusMutableLiveData<PayBoxSwitch> payBoxSwitchResults();

    LiveDataBus.BusMutableLiveData<String> schemaTextEvents();

    LiveDataBus.BusMutableLiveData<ChekcoutUpdateParamModel> updateParamChanges();

    LiveDataBus.BusMutableLiveData<String> labelEvents();

    LiveDataBus.BusMutableLiveData<String> titleEvents();

    LiveDataBus.BusMutableLiveData<String> tokenEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> clickableEvents();

    LiveDataBus.BusMutableLiveData<String> errorEvents();

    LiveDataBus.BusMutableLiveData<String> codeEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<ClickableInfo> clickableInfoEvents();

    LiveDataBus.BusMutableLiveData<AgreementCheckoutStatus> agreementStatusEvents();

    LiveDataBus.BusMutableLiveData<String> textEvents();

    LiveDataBus.BusMutableLiveData<CheckoutPopupData> popupDataEvents();

    LiveDataBus.BusMutableLiveData<Boolean> toggleEvents();

    LiveDataBus.BusMutableLiveData<String> messageEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> noticeEvents();

    LiveDataBus.BusMutableLiveData<PayboxType> payboxTypeEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> urlEvents();
}
