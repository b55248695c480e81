/*
 * Empty marker type for category interactors; it declares no methods.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

public interface CategoryInteractor {
}
