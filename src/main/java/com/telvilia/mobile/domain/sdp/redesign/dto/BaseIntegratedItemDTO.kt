/*
 * Section item that carries a mutable payload of generic type T.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

open class BaseIntegratedItemDTO<T, R> : BaseItemDTO()  {
    var data: T? = null
    val requestUrl: String? = null
    val responseClass: R? = null

}
