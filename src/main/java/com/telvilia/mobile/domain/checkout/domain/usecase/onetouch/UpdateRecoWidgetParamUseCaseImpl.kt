/*
 * Builds the post data for a landing request after a recommendation widget changes. It copies the
 * server's stored purchase post data and rebuilds its "data" section with the requested operate
 * type, one added vendor item and an event. It returns the request URL together with that map.
 * Without a request URL it does nothing.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO

import io.reactivex.rxjava3.core.Single

class UpdateRecoWidgetParamUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : UpdateRecoWidgetParamUseCase {

    override fun invoke(vo: CheckoutUpdateParamVO?): Single<UpdateRecoWidgetParamResponse> {
        // With no request URL there is nothing to request, whatever else the object holds.
        if (vo?.reqUrl == null) {
            return Single.just(UpdateRecoWidgetParamResponse.DoNothing)
        }

        // Stays empty when the repository has no post data, so the landing request then goes out
        // with an empty map after the exception is logged.
        var postData: Map<String, Any?> = emptyMap()
        val serverPostData = landingRepository.purchaseApiV0?.postData
        if (serverPostData != null) {
            // Merge the requested operation into a copy of the server's "data" section
            var newData = mutableMapOf<String, Any?>()
            val eventData = mutableMapOf<String?, Any?>()
            var items = mutableListOf<Any?>()
            // If "data" is missing or not a map, newData stays empty and only "event" may be added
            // to it.
            val data = serverPostData["data"] as? MutableMap<String, Any?>
            if (data != null) {
                val serverEventData = data["eventData"] as? MutableMap<String?, Any?>
                if (serverEventData != null) {
                    eventData.putAll(serverEventData)
                }
                if (!vo.data.isNullOrEmpty() && vo.data?.containsKey("operateType") == true) {
                    eventData["operateType"] = vo.data?.get("operateType")
                }
                val serverItems = data["vendorItems"] as? MutableList<Any?>
                if (serverItems != null) {
                    items = serverItems.toMutableList()
                }
                if (!vo.data.isNullOrEmpty() && vo.data?.containsKey("vendorItems") == true) {
                    val updatedItems = vo.data?.get("vendorItems") as? List<Any?>
                    if (updatedItems != null && updatedItems.isNotEmpty()) {
                        // Only the first updated item is appended: server items [a, b] with update
                        // [c, d] give [a, b, c].
                        items.add(updatedItems[0])
                    }
                }
                // The map and list are written as new copies, so the server maps held by the
                // repository are not changed at this level.
                newData = data.toMutableMap()
                newData["eventData"] = eventData
                newData["vendorItems"] = items
            }
            if (vo.data != null && vo.data?.containsKey("event") == true) {
                newData["event"] = vo.data?.get("event")
            }
            val finalData = serverPostData.toMutableMap()
            finalData["data"] = newData
            postData = finalData
        } else {
            crashlyticsWrapper.logException(Exception("data should not be null !!! "))
        }

        return Single.just(UpdateRecoWidgetParamResponse.RequestLanding(vo.reqUrl!!, postData))
    }
}
