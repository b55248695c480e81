/*
 * Turns page-view calls into a LiveAppPageView schema event and sends it through FluentLogger.
 * triggerAppPageView wraps the build in a supplier, and logLazily invokes it at once. logModel
 * then adds a banner_id extra when SpLiveStore holds a non-empty banner id, and logs the event.
 * Fields other than the arguments are read from SpLiveStore at the moment of each call. The
 * media-view overrides only pass through to the IService defaults.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.widget.service

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.livestream.log.schema.LiveAppPageView
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.livestream.media.framework.IService
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.logger.SchemaModel

class LoggingService(override var available: Boolean) : ILoggingService {

    companion object {
        private fun buildAppPageView(
            pageName: String,
            objectId: String,
            objectType: Long,
            liveBatchId: String,
            feedId: String
        ): SchemaModel {
            // isLive is fixed to false here. source, sourceType, trAid and trCid come from
            // SpLiveStore, so they reflect whatever the store holds when the event is triggered.
            val builder = LiveAppPageView.Builder()
            builder.pageName(pageName)
            builder.objectId(objectId)
            builder.objectType(objectType)
            builder.source(SpLiveStore.source)
            builder.sourceType(SpLiveStore.sourceType)
            builder.trAid(SpLiveStore.trAid)
            builder.trCid(SpLiveStore.trCid)
            builder.isLive(false)
            builder.liveBatchId(liveBatchId)
            builder.feedsId(feedId)
            return builder.build()
        }
    }

    override fun onAttachMediaView(mediaView: WidgetMediaView) {
        super.onAttachMediaView(mediaView)
    }

    override fun tagMediaView(widgetMediaView: WidgetMediaView) {
        super.tagMediaView(widgetMediaView)
    }

    override fun getServiceClass(): Class<out IService> {
        return ILoggingService::class.java
    }

    override fun clearMediaView() {
        super.clearMediaView()
    }

    override fun onDetachMediaView(mediaView: WidgetMediaView) {
        super.onDetachMediaView(mediaView)
    }

    /**
     * The supplier runs immediately, so the model is built within the same call that logs it.
     */
    private fun logLazily(supplier : () -> SchemaModel) {
        logModel(supplier.invoke())
    }

    fun logModel(model: SchemaModel) {
        if (SpLiveStore.bannerId.isNotEmpty()) {
            model.extra.put("banner_id", SpLiveStore.bannerId)
        }
        FluentLogger.createEventBuilder().withSchema(model).log()
    }

    override fun triggerAppPageView(
        pageName: String,
        objectId: String,
        objectType: Long,
        liveBatchId: String,
        feedId: String
    ) {
        logLazily(supplier = { buildAppPageView(pageName, objectId, objectType, liveBatchId, feedId) })
    }
}
