/*
 * Callback that receives a non-null OptInConsentResultVO, the same type that
 * OptInUserGuideInteractor.sendOptInConsentWithUrl emits.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import com.telvilia.mobile.common.dto.subscribe.OptInConsentResultResponse;

import org.jetbrains.annotations.NotNull;

public interface UserGuideListener {

    void onCompleteSendConsent(@NotNull final OptInConsentResultResponse.OptInConsentResultVO response);
}
