/*
 * Single use case that takes no input (VoidRequest) and emits one UnfinishedIntentQuery or an
 * error.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.dto.unfinishedintentquery.UnfinishedIntentQuery;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface GetUnfinishedIntentQueryUseCase extends SingleUseCase<VoidRequest, UnfinishedIntentQuery> {
}
