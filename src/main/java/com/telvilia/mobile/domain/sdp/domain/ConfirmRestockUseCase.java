/*
 * Declares an ObservableUseCase that maps a String input to RestockConfirmInfo results.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;

public interface ConfirmRestockUseCase extends ObservableUseCase<String, RestockConfirmInfo> {}
