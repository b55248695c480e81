/*
 * Single use case mapping a WebParam request to a WebResult.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface WebActivityResultUseCase extends SingleUseCase<WebParam, WebResult> {
}
