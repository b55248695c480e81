/*
 * Completable use case contract taking a VoidRequest, so callers supply no input data.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface ScheduleAnimateSimilarExpandableButtonUseCase extends CompletableUseCase<VoidRequest> {
}
