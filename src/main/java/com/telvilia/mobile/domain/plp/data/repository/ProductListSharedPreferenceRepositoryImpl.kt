/*
 * Writes a single shared-preference entry through the data source and returns the write as a
 * Completable.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.domain.plp.data.datasource.SharedPreferenceDataSource
import io.reactivex.rxjava3.core.Completable

class ProductListSharedPreferenceRepositoryImpl
constructor(private val dataSource: SharedPreferenceDataSource): PlpSharedPreferenceRepository {
    // The key and value may be null and are passed to the data source unchanged.
    override fun setSharedPref(key: String?, value: String?): Completable {
        return dataSource.setSharedPref(key, value)
    }

}
