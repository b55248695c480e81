/*
 * Loads product list data for a React Native landing screen and turns the JSON reply into React
 * Native bridge maps. invoke first passes the TTI name and value to the logger. It then builds the
 * URL from params and asks the repository for products, handing over the logger's latency
 * interceptors. The result is mapped into RNLandingResponse.Success. The conversion recurses
 * through objects and arrays, so nested JSON keeps its shape.
 */
package com.telvilia.mobile.domain.plp.presentation.usecase

import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider
import com.telvilia.mobile.domain.plp.common.util.ProductListUrlProvider
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class RNLandingUseCaseImpl(
    private val repository: ProductRepository,
    private val logger: ProductListLogger,
    private val productListUrlProvider: IProductListUrlProvider,
) : RNLandingUseCase {
    override fun invoke(
        params: ProductListUrlProvider.Param,
        ttiName: String?,
        ttiValue: String?,
    ): Single<RNLandingResponse> {
        // The TTI values are set before the load is built, and either may be null.
        logger.setParamsTTILogger(ttiName, ttiValue)
        val url = productListUrlProvider.provide(params)
        // Nothing runs until a caller subscribes. Work then runs on the scheduler from
        // Schedulers.a(). Repository errors pass through as Single errors, not as a response
        // value.
        return repository.loadRNProducts(url, logger.latencyTracker.logInterceptorList)
            .subscribeOn(Schedulers.a())
            .map { RNLandingResponse.Success(jsonObject = it.toWritableMap()) }
    }

    /**
     * Copies each entry by its JSON kind. Objects and arrays recurse, nulls stay null, and
     * primitives become a boolean, double or string under the same key.
     */
    private fun JsonObject.toWritableMap(): WritableMap {
        val writableMap = Arguments.createMap()
        for ((key, value) in entrySet()) {
            when {
                value.isJsonObject -> writableMap.putMap(key, value.asJsonObject.toWritableMap())
                value.isJsonArray -> writableMap.putArray(key, value.asJsonArray.toWritableArray())
                value.isJsonNull -> writableMap.putNull(key)
                value.isJsonPrimitive -> {
                    with(value.asJsonPrimitive) {
                        when {
                            isBoolean -> writableMap.putBoolean(key, asBoolean)
                            // Every number goes through as a double, so an integer 3 arrives as
                            // 3.0, and longs above 2^53 can lose precision.
                            isNumber -> writableMap.putDouble(key, asDouble)
                            isString -> writableMap.putString(key, asString)
                        }
                    }
                }
            }
        }
        return writableMap
    }

    /**
     * Mirrors toWritableMap for arrays and keeps element order. The two functions call each other
     * for nested data, so nesting depth is limited only by the stack.
     */
    private fun JsonArray.toWritableArray(): WritableArray {
        val writableArray = Arguments.createArray()
        forEach { jsonElement ->
            when {
                jsonElement.isJsonObject -> writableArray.pushMap(jsonElement.asJsonObject.toWritableMap())
                jsonElement.isJsonArray -> writableArray.pushArray(jsonElement.asJsonArray.toWritableArray())
                jsonElement.isJsonNull -> writableArray.pushNull()
                jsonElement.isJsonPrimitive -> {
                    with(jsonElement.asJsonPrimitive) {
                        when {
                            isBoolean -> writableArray.pushBoolean(asBoolean)
                            isNumber -> writableArray.pushDouble(asDouble)
                            isString -> writableArray.pushString(asString)
                        }
                    }
                }
            }
        }
        return writableArray
    }
}
