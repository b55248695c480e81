/*
 * Supplies the search module with an interactor for finding similar products.
 */
package com.telvilia.mobile.domain.search.common.module

import com.telvilia.mobile.common.interactor.IFindSimilarProductsInteractor

interface SearchModelFactory {

    fun getFindSimilarProductsInteractor(): IFindSimilarProductsInteractor
}
