/*
 * Fills async placeholder rows in a list one at a time. It finds the next placeholder and fetches
 * its deal list through the interactor. It replaces the placeholder with the returned entities and
 * notifies the listener, then resumes scanning after the inserted rows from inside the callback.
 * Requests within a run are chained, and the list is changed in place, so onListReady receives the
 * caller's own list.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.asyncposition

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback

class AsyncPositionManager(private val dataInteractor: SimpleInteractor) {

    /**
     * Checked before each request and again when a response arrives, so a true value ends the
     * chain.
     */
    @Volatile
    private var stopped = false

    fun startLoading(entityList: MutableList<CommonListEntity>, viewListener: ViewListener?) {
        stopped = false
        // Cancels any in-flight request from a previous run before scanning from index 0.
        dataInteractor.cancel()
        scanForAsync(entityList, viewListener, 0)
    }

    private fun scanForAsync(entityList: MutableList<CommonListEntity>, viewListener: ViewListener?, startPosition: Int) {
        if (entityList.isEmpty() || stopped || startPosition >= entityList.size) {
            return
        }

        for (i in startPosition until entityList.size) {
            if (AsyncPositionUtil.isAsyncPosition(entityList[i])) {
                val entity = entityList[i] as? DummyEntity
                // Returns at the first match; the next scan is started from the success callback.
                return fetchAsyncData(entityList, entity?.asyncUrlKey ?: "", viewListener, i)
            }
        }
    }

    private fun fetchAsyncData(entityList: MutableList<CommonListEntity>,
                               requestUri: String,
                               viewListener: ViewListener?,
                               requestPosition: Int) {
        if (stopped) return

        dataInteractor.fetch(requestUri, object : NetworkModuleCallback<JsonDealList>() {
            override fun onSuccess(response: JsonDealList?) {
                if (stopped) return

                if (response == null) {
                    onFailure()
                    return
                }

                if ("RET0000" == response.getrCode()) {
                    val dealVO = response.rdata as DealListVO?
                    if (dealVO != null) {
                        // E.g. a placeholder at 2 in a 5-item list replaced by 3 deals: the list
                        // grows to 7 and increment is 5.
                        val increment = replaceRange(entityList, requestPosition, dealVO.entityList)
                        val firstAsyncPosition = dealVO.entityList
                        if (firstAsyncPosition?.isEmpty() != false) {
                            onFailure()
                        } else if (increment < entityList.size) {
                            viewListener?.onListReady(entityList)
                            scanForAsync(entityList, viewListener, increment)
                        } else viewListener?.onListReady(entityList)
                    } else {
                        onFailure()
                    }
                } else {
                    onFailure()
                }
            }

            // Failure does nothing, so the chain stops and the listener is not called.
            override fun onFailure() {}
        })
    }

    private fun replaceRange(targetList: MutableList<CommonListEntity>, replacePosition: Int, addList: List<CommonListEntity>): Int {
        targetList.removeAt(replacePosition)
        targetList.addAll(replacePosition, addList)
        return replacePosition + addList.size
    }

    interface ViewListener {
        fun onListReady(entityList: List<CommonListEntity>)
    }
}
