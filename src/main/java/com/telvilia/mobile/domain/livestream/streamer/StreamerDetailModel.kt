/*
 * Holds the state the presenter keeps across responses: paging cursor, the whole entity list, the
 * product-tab list with its end index, and room values from init params.
 */
package com.telvilia.mobile.domain.livestream.streamer

import com.telvilia.mobile.common.dto.CommonListEntity

internal class StreamerDetailModel {
    var streamerUserId: String? = null
    var nextPageKey: String? = null
    var nextPageType: String? = null
    var previousPage: String? = null
    var entityList: MutableList<CommonListEntity> = arrayListOf()
    val products: MutableList<CommonListEntity> = arrayListOf()
    var productEndIndex = -1
    var roomId = ""
    var liveType = -1
    var hasNextPage = true
}
