/*
 * Holds carousel widget entities in an in-memory map keyed by the filter request object and
 * returns them as an already-completed Single. A key must be stored with setCarouselData before
 * getCarouselData can return Success for it. Keys are matched by the request object's equals and
 * hashCode.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source

import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

class CarouselLocalDataSourceImpl : CarouselLocalDataSource {

    /**
     * ConcurrentHashMap allows reads and writes from different threads without extra locking.
     */
    private val dataCache: ConcurrentHashMap<SendFilterRequestDataVO, DynamicCarouselWidgetEntity> = ConcurrentHashMap()

    override fun getCarouselData(requestDataVO: SendFilterRequestDataVO): Single<CarouselUpdateResult> {
        val carouselData = dataCache[requestDataVO]

        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        return when {
            // A miss emits Error() with no message as a normal value, not an error signal, so
            // subscribers always receive a result.
            carouselData != null -> Single.just(CarouselUpdateResult.Success(carouselData))
            else -> Single.just(CarouselUpdateResult.Error())
        }
    }

    override fun setCarouselData(requestDataVO: SendFilterRequestDataVO, data: DynamicCarouselWidgetEntity) {
        dataCache[requestDataVO] = data
    }

}
