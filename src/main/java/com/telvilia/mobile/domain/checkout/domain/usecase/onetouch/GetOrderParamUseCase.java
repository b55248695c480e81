/*
 * Use case taking Kotlin Unit as input and yielding a GetOneTouchOrderItem wrapper.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface GetOrderParamUseCase extends SingleUseCase<Unit, GetOneTouchOrderItem> {
}
