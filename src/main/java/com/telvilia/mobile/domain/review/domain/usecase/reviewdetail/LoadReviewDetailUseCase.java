/*
 * Declares a CompletableUseCase whose request is a list of Interceptor objects, each with any type
 * argument.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.List;

public interface LoadReviewDetailUseCase extends CompletableUseCase<List<? extends Interceptor<?>>> {
}
