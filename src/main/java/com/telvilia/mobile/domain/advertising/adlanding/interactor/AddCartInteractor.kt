/*
 * Adds one unit of a display item to the cart with a GET request and returns the parsed
 * JsonAddCartVO as a Single. The item supplies the path and most query parameters. The session id
 * is read from the cart module's CartDataStore through ModuleManager each time the parameters are
 * built, so addToCart depends on that module being available.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartModule
import com.telvilia.mobile.network.Network

import io.reactivex.Single

import java.util.AbstractMap

class AddCartInteractor {
    fun addToCart(displayItemData: DisplayItemData): Single<JsonAddCartVO> {
        // The same item value is used twice, once in the path and once as a query parameter.
        val path = "/v3/cart/products/${displayItemData.coupangSrl}/add"
        val queryParams = buildQueryParams(displayItemData)
        return Single.fromObservable(Network.get(path, JsonAddCartVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .addQueryParameters(queryParams)
                .buildObservable())
    }

    private fun buildQueryParams(displayItemData: DisplayItemData): List<Map.Entry<String, String>> {
        val model: CartDataStore = ModuleManager.get(CartModule.CART_MODEL_PROVIDER).cartDataStore
        // A list keeps the parameter order fixed as sid, item value, type and options.
        val queryStringParams = arrayListOf<Map.Entry<String, String>>()
        queryStringParams.add(AbstractMap.SimpleEntry("sid", model.getSid()))
        queryStringParams.add(AbstractMap.SimpleEntry("coupangSrl", displayItemData.coupangSrl))
        queryStringParams.add(AbstractMap.SimpleEntry("type", "PRODUCT"))
        // The quantity is fixed at one, e.g. optionId 12345 becomes "12345:1".
        queryStringParams.add(AbstractMap.SimpleEntry("options", "${displayItemData.optionId}:1"))
        return queryStringParams
    }
}
