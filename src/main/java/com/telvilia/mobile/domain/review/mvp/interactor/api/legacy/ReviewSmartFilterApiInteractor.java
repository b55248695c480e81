/*
 * Subclass-only interactor with no methods of its own; it is built with a null context.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.legacy;

public class ReviewSmartFilterApiInteractor extends ReviewApiInteractor {
    protected ReviewSmartFilterApiInteractor() {
        super(null);
    }
}
