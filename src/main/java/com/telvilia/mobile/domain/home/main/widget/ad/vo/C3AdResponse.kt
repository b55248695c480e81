/*
 * JSON response whose getRdata returns the list payload held in rData.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo

import com.telvilia.mobile.common.network.json.JsonResponse

class C3AdResponse : JsonResponse() {
    var rData: C3AdsListVO? = null

    override fun getRdata(): C3AdsListVO? {
        return rData
    }
}
