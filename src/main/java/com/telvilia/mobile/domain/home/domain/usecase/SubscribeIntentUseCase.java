/*
 * Marks an ObservableUseCase that takes a VoidRequest and emits a stream of IntentData values.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.dto.IntentData;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeIntentUseCase extends ObservableUseCase<VoidRequest, IntentData> {
}
