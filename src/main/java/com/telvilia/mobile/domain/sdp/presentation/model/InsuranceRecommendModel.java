/*
 * Passes the shared view model to ProductDetailBaseModel and leaves bindEntities empty, so binding
 * adds no state of its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

public final class InsuranceRecommendModel extends ProductDetailBaseModel {
    public InsuranceRecommendModel(ProductDetailSharedViewModel sharedViewModel) {
        super(sharedViewModel);
    }

    @Override
    public void bindEntities() {

    }
}
