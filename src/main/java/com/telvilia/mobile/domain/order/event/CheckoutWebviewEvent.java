/*
 * Declares four webview event channels, for callback models, style settings, text and URLs, each a
 * LiveDataBus.BusMutableLiveData. All four are marked @NonNull, so callers may observe them
 * without checking for null.
 */
package com.telvilia.mobile.domain.order.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.WebviewStyleDTO;
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel;

public interface CheckoutWebviewEvent {

    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutWebviewCallBackModel> callBackEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<WebviewStyleDTO> webviewStyleEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> webviewTextEvents();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> webviewUrlEvents();
}
