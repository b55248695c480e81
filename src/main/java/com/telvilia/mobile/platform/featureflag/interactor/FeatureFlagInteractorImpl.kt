/*
 * Implements the feature flag contract by calling a service obtained from the injected network
 * object, then running each call on the IO scheduler and delivering results on the Android main
 * thread. Responses pass through NetworkResponseAction: a non-null rData goes to onSuccess, a null
 * rData sends rMessage to onFailed, and transport errors send their message to onFailed. Each
 * method runs on its own and shares no state beyond the network object.
 */
package com.telvilia.mobile.platform.featureflag.interactor

import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO
import com.telvilia.mobile.platform.featureflag.network.FeatureFlagNetwork
import com.telvilia.mobile.platform.featureflag.network.NetworkResponseAction
import com.telvilia.mobile.platform.featureflag.network.api.FeatureFlagAPI
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class FeatureFlagInteractorImpl( private val network: FeatureFlagNetwork) : FeatureFlagInteractor {
    /**
     * The getter calls createService on every read, so each request asks the network object for a
     * service instead of reusing a stored one.
     */
    private val featureFlagAPI: FeatureFlagAPI
        get() {
            return network.createService(FeatureFlagAPI::class.java) as FeatureFlagAPI
        }
    override fun getFeatureFlagList(
        requestParams: Map<String, Any?>,
        path: String?,
        onSuccess: (data: FeatureFlagListVO) -> Unit,
        onFailed: (errMessage: String?) -> Unit
    ) {
        try {
            // A null path falls back to the built-in list endpoint.
            val requestPath = path ?: "/modular/v1/endpoints/12531/ff/v1/featureFlagList"

            // Every entry except the version key goes into the filter object; for example
            // {"a":1,"version":2} becomes {"filter":{"a":1},"version":"2"}. Entries with a null
            // value are left out, because JSONObject.put with null removes the key.
            var filter = JSONObject()
            requestParams
                .filter { it.key != RequestConsts.VERSION }
                .forEach {
                    filter = filter.put(it.key, it.value)
                }

            val request = JSONObject().apply {
                put("filter", filter)

                // The version is sent at the top level as a string, never inside the filter.
                if (requestParams.containsKey(RequestConsts.VERSION)) {
                    put(
                        RequestConsts.VERSION,
                        requestParams[RequestConsts.VERSION].toString()
                    )
                }
            }

            val response = featureFlagAPI.getFeataureflagList(
                RequestBody.create(MediaType.parse("application/json"), request.toString()),
                requestPath
            )

            // A success response whose rData is null is still reported through onFailed, with the
            // server message.
            response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    NetworkResponseAction(
                        responseCallback = {
                            it.rData?.let { data ->
                                onSuccess.invoke(data)
                            } ?: onFailed(it.rMessage)
                        },
                        failCallback = { errorMessage, _ ->
                            onFailed(errorMessage)
                        }
                    )
                )
        } catch (e: Exception) {
            // Exceptions while building or subscribing are only reported, and neither callback is
            // invoked.
            Debugger.reportError(e)
        }
    }

    override fun trackFeatureFlag(
        requestParams: Map<String, Any>,
        path: String?,
        onSuccess: (data: Boolean) -> Unit,
        onFailed: (errMessage: String?) -> Unit
    ) {
        // Unlike the list call, the params map goes to the service unchanged and nothing here
        // catches exceptions, so they reach the caller.
        val requestPath = path ?: "/modular/v1/endpoints/12530/ff/v1/featureFlag/tracking"

        val response = featureFlagAPI.trackFeataureflag(requestPath, requestParams)

        response
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                NetworkResponseAction(
                    responseCallback = {
                        it.rData?.let { data ->
                            onSuccess.invoke(data)
                        } ?: onFailed(it.rMessage)
                    },
                    failCallback = { errorMessage, _ ->
                        onFailed(errorMessage)
                    }
                )
            )

    }

}
