/*
 * Exposes the restock and add-to-cart interactors that product-list code retrieves from one
 * factory.
 */
package com.telvilia.mobile.domain.plp.common.module;

import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.RestockInteractor;

public interface PlpModelFactory {
    RestockInteractor getRestockInteractor();

    AddCartInteractor getAddCartInteractor();
}
