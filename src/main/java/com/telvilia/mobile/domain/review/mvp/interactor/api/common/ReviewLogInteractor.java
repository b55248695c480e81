/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.common;

public interface ReviewLogInteractor {
}
