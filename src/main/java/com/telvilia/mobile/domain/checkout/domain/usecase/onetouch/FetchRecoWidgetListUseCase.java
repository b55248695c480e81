/*
 * Use case contract mapping a String request to a OneTouchRecoWidgetListResponse through
 * SingleUseCase.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface FetchRecoWidgetListUseCase extends SingleUseCase<String, OneTouchRecoWidgetListResponse> {
}
