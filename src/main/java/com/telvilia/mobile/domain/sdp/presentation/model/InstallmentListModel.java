/*
 * Passes the shared view model to ProductDetailBaseModel and leaves bindEntities empty, so binding
 * adds no state of its own.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

public final class InstallmentListModel extends ProductDetailBaseModel {
    public InstallmentListModel(ProductDetailSharedViewModel sharedViewModel) {
        super(sharedViewModel);
    }

    @Override
    public void bindEntities() {

    }
}
