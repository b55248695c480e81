/*
 * Marks a CompletableUseCase whose request is a single IntentData value.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.dto.IntentData;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface RequestIntentUseCase extends CompletableUseCase<IntentData> {
}
