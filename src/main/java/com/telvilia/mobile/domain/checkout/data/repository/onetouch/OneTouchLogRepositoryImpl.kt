/*
 * Sends API log strings through the log data source and keeps a page view count, which starts at
 * 0.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch

import com.telvilia.mobile.domain.checkout.data.datasource.onetouch.OneTouchLogRemoteDataSource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OneTouchLogRepositoryImpl(
    private val remoteDataSource: OneTouchLogRemoteDataSource
) : OneTouchLogRepository {
    override var pageViewCount: Int = 0

    /**
     * A null log sends nothing. Both subscribe callbacks are empty, so no result or error reaches
     * the caller.
     */
    override fun sendApiLog(log: String?) {
        log?.let {
            remoteDataSource.sendApiLog(it)
                .S(Schedulers.d())
                .G(AndroidSchedulers.mainThread())
                .subscribe({
                }, { error ->
                })
        }
    }
}
