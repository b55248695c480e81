/*
 * RxJava Observable-based calls for the opt-in user guide: fetching popup content for a push
 * state, and sending consent either without a url or to a given url.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

import com.telvilia.mobile.common.dto.subscribe.AgreementStatesVO;
import com.telvilia.mobile.common.dto.subscribe.OptInConsentResultResponse;
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO;
import com.telvilia.mobile.common.dto.subscribe.ResultPopupVO;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptInUserGuideInteractor {

    /**
     * pushState is nullable, so content can be requested with no push state.
     */
    @NotNull
    Observable<PushOptInPopupVO> getOptInUserGuideContent(@Nullable final String pushState);

    @NotNull
    Observable<ResultPopupVO> sendOptInConsent(@NotNull final AgreementStatesVO agreementStatesVO);

    /**
     * Takes the same AgreementStatesVO as sendOptInConsent, plus a url, and emits an
     * OptInConsentResultVO instead of a ResultPopupVO.
     */
    @NotNull
    Observable<OptInConsentResultResponse.OptInConsentResultVO> sendOptInConsentWithUrl(@NotNull final String url,
                                                                                        @NotNull final AgreementStatesVO agreementStatesVO);
}
