/*
 * Declares five web-view channels, all marked @NonNull. loadWebPage and checkoutPopup carry a
 * String, loadWebPageByStyle carries a WebviewStyleDTO, and the remaining two carry callback VOs.
 */
package com.telvilia.mobile.domain.checkout.presentation.event;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.checkout.dto.CheckoutRealNameVerificationWebViewCallbackVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO;
import com.telvilia.mobile.domain.checkout.dto.WebviewStyleDTO;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

public interface CheckoutWebviewEvent {

    /**
     * 주문서 페이지에서 웹뷰 이동
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<String> loadWebPage();

    @NonNull
    LiveDataBus.BusMutableLiveData<WebviewStyleDTO> loadWebPageByStyle();

    @NonNull
    LiveDataBus.BusMutableLiveData<String> checkoutPopup();

    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutWebviewCallBackVO> checkoutwebviewcallback();

    /**
     * Real-name verification results arrive on their own channel, separate from the general
     * checkoutwebviewcallback channel, each with its own VO type.
     */
    @NonNull
    LiveDataBus.BusMutableLiveData<CheckoutRealNameVerificationWebViewCallbackVO> realNameVerificationResult();


}
