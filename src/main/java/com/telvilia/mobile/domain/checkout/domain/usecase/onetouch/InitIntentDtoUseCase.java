/*
 * Use case built on CompletableUseCase whose only type argument is OneTouchPurchaseIntentDTO, with
 * no separate result type declared.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface InitIntentDtoUseCase extends CompletableUseCase<OneTouchPurchaseIntentDTO> {
}
