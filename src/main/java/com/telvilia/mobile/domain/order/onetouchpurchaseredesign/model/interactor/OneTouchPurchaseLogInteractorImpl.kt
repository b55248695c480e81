/*
 * Sends one-touch purchase log events through the inherited sendEventLog and issues a GET to a
 * caller-supplied URL. logEvent and logTrackingEvent pass events straight through.
 * logEventsWithPage adds page details to one kind of event and sends every event in list order.
 * requestEmptyResponse keeps only its latest subscription in requestDisposable, and the tracking
 * referrer comes from the injected ReferrerStore.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.domain.order.model.interactor.JsonEmptyResponseDTO
import com.telvilia.mobile.network.Network
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OneTouchPurchaseLogInteractorImpl(private val referrerStore: ReferrerStore) : BaseLogInteractor(), OneTouchPurchaseLogInteractor {
    /**
     * Holds the subscription from the most recent requestEmptyResponse call. It is null until the
     * first call and is replaced on every call.
     */
    private var requestDisposable: Disposable? = null

    override fun logEvent(eventModel: EventModel) {
        sendEventLog(eventModel)
    }

    override fun logEventsWithPage(eventModels: List<EventModel>, pageCount: Int, pageName: String) {
        eventModels.forEach {
            // Only events whose id is "354" get the page count and page name written into their
            // mandatory map. All other events are sent unchanged. The caller's EventModel objects
            // are changed in place, so the added values stay on them after this call.
            if (it.id == "354") {
                it.mandatory.put("pgBackCount", pageCount)
                it.mandatory.put("pageLoadType", pageName)
            }

            sendEventLog(it)
        }
    }

    override fun logTrackingEvent(eventModel: EventModel) {
        sendEventLog(eventModel)
    }

    override fun requestEmptyResponse(apiUrl: String) {
        requestDisposable?.i()

        // Builds the GET with common headers and no query, body or extra interceptors, and skips
        // the auth check. The observable is wrapped in a Single, which expects exactly one emitted
        // item.
        requestDisposable = Single.fromObservable(Network.get(apiUrl, JsonEmptyResponseDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .addQueryParameters(null)
                .payloadEntity(null)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable())
                .v(Schedulers.b())
                .o(AndroidSchedulers.mainThread())
                .subscribe(
                        { onEmptyResponseSuccess(it) },
                        { onEmptyResponseError(it) }
                )
    }

    /**
     * Gives the base class the referrer, read from the injected store each time it is asked.
     */
    override fun getTrackingReferrer(): String {
        return referrerStore.trackingReferrer
    }

    private fun onEmptyResponseSuccess(dto: JsonEmptyResponseDTO) {
    }

    private fun onEmptyResponseError(e: Throwable) {
    }

    override fun buildSchemaModel(logData: LumberJackLogData?, target: String?): SchemaModelBuilder? {
        return null
    }

    override fun handleListEntity(entity: CommonListEntity) {
    }
}
