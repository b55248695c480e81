/*
 * Callback contract with a single method, invoked on a cart button click.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

public interface CartButtonInteractor {

    void onButtonClick();
}
