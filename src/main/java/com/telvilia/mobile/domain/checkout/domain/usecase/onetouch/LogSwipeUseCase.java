/*
 * Use case taking Kotlin Unit as input and yielding a Boolean.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

import kotlin.Unit;

public interface LogSwipeUseCase extends SingleUseCase<Unit, Boolean> {
}
