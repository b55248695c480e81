package com.telvilia.mobile.domain.plp.redesign.model.interactor;

/**
 * Declares no methods; it is the type ProductListFilterInteractor implements.
 */
public interface ProductFilter {
}
