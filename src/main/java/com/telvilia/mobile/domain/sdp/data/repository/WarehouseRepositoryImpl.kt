/*
 * Returns a warehouse from the local store when one is present; otherwise it fetches the warehouse
 * remotely and saves the result locally. While a remote request is pending, another call for the
 * same id returns that request's PublishSubject, which gets the fetched value if it subscribed
 * before the value arrived. The pending id and subject are shared state guarded by
 * synchronized(this). They are cleared when the remote stream ends.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseLocalDataSource
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseRemoteDataSource
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.WarehouseVO

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.io.IOException

class WarehouseRepositoryImpl(
    private val remote: WarehouseRemoteDataSource,
    private val local: WarehouseLocalDataSource,
) : WarehouseRepository {

    private var pendingWarehouseId: String? = null
    private var pendingWarehouseSubject: PublishSubject<WarehouseVO>? = null

    @Throws(IOException::class)
    override fun getWarehouse(warehouseId: String?): Observable<WarehouseVO> {
        // A null or empty id gives an empty Observable that completes without a value.
        if (warehouseId.isNullOrEmpty()) return Observable.empty()

        local.getWarehouse(warehouseId)?.let { warehouse ->
            return Observable.just(warehouse)
        }

        // Reuse the in-flight request for the same warehouse id
        synchronized(this) {
            val pendingId = pendingWarehouseId
            if (pendingId == warehouseId) {
                pendingWarehouseSubject?.let { return it }
            }
        }

        val subject = PublishSubject.create<WarehouseVO>()

        // This is set when the call is made, not when the caller subscribes, so other callers are
        // redirected right away.
        synchronized(this) {
            pendingWarehouseId = warehouseId
            pendingWarehouseSubject = subject
        }

        return remote.requestWarehouse(warehouseId)
            .doOnNext { result ->
                local.saveWarehouse(warehouseId, result)
                // The value is pushed to callers sharing this request, and then their stream is
                // completed.
                subject.onNext(result)
                subject.onComplete()
            }
            .doFinally {
                synchronized(this) {
                    pendingWarehouseId = null
                    pendingWarehouseSubject = null
                }
            }
    }
}
