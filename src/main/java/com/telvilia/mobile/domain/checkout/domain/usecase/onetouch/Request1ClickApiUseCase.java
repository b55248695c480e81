/*
 * Use case taking Kotlin Unit as input and yielding a OneTouchApiResponse.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface Request1ClickApiUseCase extends SingleUseCase<Unit, OneTouchApiResponse> {
}
