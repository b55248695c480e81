/*
 * Builds three one-touch purchase POST requests: the purchase API call, the landing call and the
 * recommendation operation call. Each response is decoded into its DTO and passed through
 * CheckoutApiDataHandler with the flag false. Only the landing call changes its input. Before
 * sending, it writes values from CheckoutSharedPreference into the nested "data" map of the
 * caller's parameters, so the caller's map is modified in place. putEventData places one entry
 * under an "eventData" map inside that nested map. Every request here calls enableOption(true).
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseApiDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.JsonOneTouchPurchaseDTO
import io.reactivex.rxjava3.core.Single

class OneTouchLandingRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val checkoutSharedPref: CheckoutSharedPreference
) : OneTouchLandingRemoteDataSource {

    /**
     * Puts key/value into parameterMap["eventData"]. That map is created when it is missing, or
     * when it holds a non-map value, which is then replaced. A null value adds nothing and creates
     * no eventData map. Example: {} with key "k" and value 5 becomes {eventData={k=5}}.
     */
    private fun putEventData(key: String, value: Any?, parameterMap: MutableMap<String, Any?>) {
        if (value == null) return

        if (parameterMap["eventData"] !is MutableMap<*, *>) {
            parameterMap["eventData"] = mutableMapOf<String, Any>()
        }

        (parameterMap["eventData"] as? MutableMap<String, Any?>)?.put(key, value)
    }

    /**
     * Only this call adds the caller's extra headers. The header map is handed to addHeaders even
     * when null.
     */
    override fun requestOneClickPurchaseApi(
            requestUrl: String,
            parameterMap: Map<*, *>?,
            additionalHeaders: HashMap<*, *>?
    ): Single<JsonOneTouchPurchaseApiDTO> {
        val request = network.post(requestUrl, JsonOneTouchPurchaseApiDTO::class.java)
                .addHeaders(additionalHeaders)
                .setRequestBody(parameterMap)
                .enableOption(true)
                .toObservable()
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonOneTouchPurchaseApiDTO::class))
    }

    override fun requestOneClickPurchaseLanding(
            requestUrl: String,
            parameterMap: Map<String, Any?>?,
            interceptors: List<*>
    ): Single<JsonOneTouchPurchaseDTO> {

        // The values are added only when "data" is a map; a null parameterMap or a non-map "data"
        // is sent unchanged. addressTypes is always overwritten. lastPaymentUpdateTime goes under
        // data.eventData, not the top level, and only when the preference is non-null.
        if (parameterMap != null && parameterMap["data"] is Map<*, *>) {
            val data = parameterMap["data"] as? MutableMap<String, Any?>
            if (data != null) {
                data["addressTypes"] = checkoutSharedPref.getCheckoutAddressType(1)
                putEventData(
                        key = "lastPaymentUpdateTime",
                        value = checkoutSharedPref.lastPaymentUpdateTime,
                        parameterMap = data
                )
            }
        }

        val request = network.post(requestUrl, JsonOneTouchPurchaseDTO::class.java)
                .setRequestBody(parameterMap)
                .addInterceptors(interceptors)
                .enableOption(true)
                .toObservable()
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonOneTouchPurchaseDTO::class))
    }

    override fun requestOneClickRecoOperation(
            requestUrl: String,
            parameterMap: Map<*, *>?
    ): Single<JsonOneTouchPurchaseDTO> {
        val request = network.post(requestUrl, JsonOneTouchPurchaseDTO::class.java)
                .setRequestBody(parameterMap)
                .enableOption(true)
                .toObservable()
        return request.singleOrError().compose(CheckoutApiDataHandler(false, JsonOneTouchPurchaseDTO::class))
    }

}
