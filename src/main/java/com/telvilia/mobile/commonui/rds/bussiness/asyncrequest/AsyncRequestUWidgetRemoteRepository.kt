/*
 * Fetches a UWidget over the network and parses the body with the polymorphic extractor. It then
 * checks the response before returning its widget. A failure in the request, in parsing or in any
 * check reaches subscribers as an error that includes an AsyncRequestUWidgetRepository.Exception.
 */
package com.telvilia.mobile.commonui.rds.bussiness.asyncrequest

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntityJsonResponse
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.network.core.parser.ResponseParser
import io.reactivex.rxjava3.core.Single

internal class AsyncRequestUWidgetRemoteRepository(
  private val coupangNetwork: CoupangNetwork,
  private val apiErrorLogger: ApiErrorLogger,
  private val commonGsonProvider: CommonGsonProvider,
) : AsyncRequestUWidgetRepository {

  private val responseParser by lazy {
    // Each parse builds a new extractor, and the charset argument is ignored.
    ResponseParser<UWidgetEntityJsonResponse> { reader, jsonBodyClass, charset ->
      AsyncRequestUWidgetExtractor<UWidgetEntityJsonResponse>(commonGsonProvider)
        .parse(jsonBodyClass, reader)
    }
  }

  @Throws(AsyncRequestUWidgetRepository.Exception::class)
  private fun extractWidget(response: UWidgetEntityJsonResponse): UWidgetVO {
    // Any result code other than exactly "RET0000" fails the read.
    if (response.getrCode() != "RET0000") {
      throw AsyncRequestUWidgetRepository.Exception(MESSAGE_RCODE_ERROR)
    }

    val rData = response.rdata ?: throw AsyncRequestUWidgetRepository.Exception(MESSAGE_RDATA_ERROR)

    // The direct entity is preferred. Otherwise the first entityList item's entity is used if it
    // is a UWidgetEntity; an empty list or another type throws.
    val entity = rData.entity
      ?: rData.entityList?.firstOrNull()?.entity as? UWidgetEntity
      ?: throw AsyncRequestUWidgetRepository.Exception(MESSAGE_ENTITY_ERROR)

    return entity.widget
      ?: throw AsyncRequestUWidgetRepository.Exception(MESSAGE_WIDGET_ERROR)
  }

  override fun read(url: String?): Single<UWidgetVO> {
    return coupangNetwork.get(url, UWidgetEntityJsonResponse::class.java)
      .setResponseParser(responseParser)
      .buildSingle()
      .logErrorAndResume(url, apiErrorLogger)
      .map(::extractWidget)
      .onErrorReturn { throw AsyncRequestUWidgetRepository.Exception(it) }
  }

  private companion object {
    const val MESSAGE_RCODE_ERROR = "rCode != RET0000"
    const val MESSAGE_RDATA_ERROR = "rData == null"
    const val MESSAGE_ENTITY_ERROR = "entity == null"
    const val MESSAGE_WIDGET_ERROR = "widget == null"
  }
}
