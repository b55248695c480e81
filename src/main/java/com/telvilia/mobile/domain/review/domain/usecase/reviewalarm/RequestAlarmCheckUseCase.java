/*
 * Declares a CompletableUseCase whose request value is a Long.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewalarm;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface RequestAlarmCheckUseCase extends CompletableUseCase<Long> {
}
