/*
 * Use case taking Kotlin Unit as input and yielding a GetOneTouchPurchaseApiV0.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface GetLandingParamUseCase extends SingleUseCase<Unit, GetOneTouchPurchaseApiV0> {
}
