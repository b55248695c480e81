/*
 * Completable use-case contract typed on Boolean; it adds no members of its own.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateAutoTranslateReviewUseCase extends CompletableUseCase<Boolean> {
}
