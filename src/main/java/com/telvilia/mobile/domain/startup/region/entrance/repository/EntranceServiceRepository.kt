/*
 * Supplies entrance service data from two synchronous sources and one asynchronous source. The
 * local read returns whichever of the local and cached values is greater, and the remote read
 * passes back the remote source's Single as it is.
 */
package com.telvilia.mobile.domain.startup.region.entrance.repository

import com.telvilia.mobile.domain.startup.region.entrance.datasource.AsyncDataSource
import com.telvilia.mobile.domain.startup.region.entrance.datasource.DataSource
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion

import io.reactivex.rxjava3.core.Single

class EntranceServiceRepository(
    private val localDataSource: DataSource<EntranceServiceDataWithVersion>,
    private val cacheDataSource: DataSource<EntranceServiceDataWithVersion>,
    private val remoteDataSource: AsyncDataSource<EntranceServiceDataWithVersion>
) : Repository<EntranceServiceDataWithVersion> {
    override fun getLocalData(): EntranceServiceDataWithVersion {
        // maxOf compares the two values, so the data type must be Comparable. On a tie it returns
        // the first argument, which is the local value.
        return maxOf(
            localDataSource.getData(),
            cacheDataSource.getData()
        )
    }

    override fun getRemoteData(): Single<EntranceServiceDataWithVersion> {
        return remoteDataSource.getDataAsync()
    }

}
