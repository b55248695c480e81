/*
 * Single-method repository. invoke hands the URL to the data source's getBottomsheetData and
 * returns that Single unchanged, adding no state or mapping.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.SaveRepeatedlyPurchaseDataSource

import io.reactivex.rxjava3.core.Single

class SaveRepeatedlyPurchaseRepositoryImpl(
    private val saveRepeatedlyPurchaseDataSource: SaveRepeatedlyPurchaseDataSource
) : SaveRepeatedlyPurchaseRepository {
    override fun invoke(url: String): Single<*> = saveRepeatedlyPurchaseDataSource.getBottomsheetData(url)
}
