/*
 * Specializes the flowable use-case contract so that a Long input yields a stream of
 * SelectedUserFeedback values.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback;
import com.telvilia.mobile.foundation.arch.FlowableUseCase;

public interface ObserveUserFeedbackStateUseCase extends FlowableUseCase<Long, SelectedUserFeedback> {
}
