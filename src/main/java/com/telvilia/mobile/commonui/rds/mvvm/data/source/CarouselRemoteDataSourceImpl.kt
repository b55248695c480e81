/*
 * Fetches a carousel widget over the network for a filter request and turns the response into a
 * CarouselUpdateResult. getCarouselData stops early with Error when the request has no URL.
 * Otherwise it issues a GET parsed as JsonDealList and maps the body through convertResult. Any
 * failure in the stream is passed, together with the URL, to logErrorAndResume.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.source

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestDataVO
import com.telvilia.mobile.common.dto.widget.legowidget.DynamicCarouselWidgetEntity
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CarouselUpdateResult
import io.reactivex.rxjava3.core.Single

class CarouselRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val errorLogger: ApiErrorLogger
) : CarouselRemoteDataSource {

    override fun getCarouselData(requestDataVO: SendFilterRequestDataVO): Single<CarouselUpdateResult> {
        // With a null url no request is made, and the Error carries only errorMessage, without the
        // rich-text message.
        val url = requestDataVO.url ?: return Single.just(CarouselUpdateResult.Error(requestDataVO.errorMessage))
        return network.get(url, JsonDealList::class.java)
            .toObservable()
            .map { convertResult(it, requestDataVO) }
            .singleOrError()
            .logErrorAndResume(url, errorLogger)
    }

    private fun convertResult(dto: JsonDealList, requestDataVO: SendFilterRequestDataVO): CarouselUpdateResult {
        // A success response code alone is not enough, because the entity check below must also
        // pass. Any other code ends in the same Error that carries the request's message and rich
        // text.
        return if (dto.getrCode() == "RET0000") {
            // Only the first entity of the response is used, and only if it is a carousel widget
            val carouselWidgets = dto.rdata?.entityList?.getOrNull(0) as? DynamicCarouselWidgetEntity
            if (carouselWidgets != null) {
                CarouselUpdateResult.Success(carouselWidgets)
            } else {
                CarouselUpdateResult.Error(
                    requestDataVO.errorMessage,
                    requestDataVO.errorMessageRichText
                )
            }
        } else {
            CarouselUpdateResult.Error(
                requestDataVO.errorMessage,
                requestDataVO.errorMessageRichText
            )
        }
    }

}
