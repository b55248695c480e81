/*
 * Forwards a cart replacement request, made of a URL and a JSON body, to the remote data source
 * and returns its nullable string result unchanged.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.commonui.fragment.ReplaceCartRemoteDataSource
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class ReplaceCartRepositoryImpl(
    private val remoteDataSource: ReplaceCartRemoteDataSource
) : ReplaceCartRepository {

    override fun replaceCart(url: String, params: JsonObject): Single<String?> {
        return remoteDataSource.replaceCart(url, params)
    }
}
