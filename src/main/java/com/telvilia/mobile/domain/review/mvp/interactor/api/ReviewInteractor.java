/*
 * Marker interface with no members, implemented by each review interactor here.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api;

public interface ReviewInteractor {
}
