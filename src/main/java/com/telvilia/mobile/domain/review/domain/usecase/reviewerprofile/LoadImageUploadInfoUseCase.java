/*
 * Declares a use case that takes a VoidRequest and yields no value, through the CompletableUseCase
 * contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface LoadImageUploadInfoUseCase extends CompletableUseCase<VoidRequest> {
}
