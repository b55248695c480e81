/*
 * Declares an invoke action with no parameters and no return value.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

public interface PublishSnackBarMessageUseCase {

    void invoke();
}
