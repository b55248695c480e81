/*
 * Declares an ObservableUseCase that maps a String input to SdpMultiNudgeBarVO results.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpMultiNudgeBarVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;

public interface GetNudgeBarsUseCase extends ObservableUseCase<String, SdpMultiNudgeBarVO> {}
