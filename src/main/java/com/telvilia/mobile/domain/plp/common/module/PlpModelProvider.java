/*
 * Factory contract supplying an AddCartInteractor and an IDealStore through two separate methods.
 */
package com.telvilia.mobile.domain.plp.common.module;

import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.plp.common.recommendation.IDealStore;

public interface PlpModelProvider {
    AddCartInteractor newAddCartInteractor();

    IDealStore newDealStore();
}
