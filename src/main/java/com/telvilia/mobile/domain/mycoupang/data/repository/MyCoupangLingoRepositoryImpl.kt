/*
 * Reads the lingo popup count by passing the call straight to the data source, with no caching or
 * mapping.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository

import com.telvilia.mobile.domain.mycoupang.data.datasource.MyCoupangLingoDataSource

class MyCoupangLingoRepositoryImpl constructor(
    private val myCoupangLingoDataSource: MyCoupangLingoDataSource
) : MyCoupangLingoRepository {

    override fun getGwLingoPopupCount() = myCoupangLingoDataSource.getGwLingoPopupCount()
}
