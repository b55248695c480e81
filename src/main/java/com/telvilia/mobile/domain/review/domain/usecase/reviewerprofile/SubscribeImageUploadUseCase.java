/*
 * Declares an image-upload use case that takes a VoidRequest and yields ImageUploadResult values
 * through ObservableUseCase.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.domain.review.dto.ImageUploadResult;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

/**
 * Adds nothing to ObservableUseCase; it only fixes the request and result types.
 */
public interface SubscribeImageUploadUseCase extends ObservableUseCase<VoidRequest, ImageUploadResult> {
}
