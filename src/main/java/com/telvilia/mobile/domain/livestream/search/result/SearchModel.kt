/*
 * Holds the search screen's mutable state: the accumulated stream and creator results, the current
 * keyword and the next page key.
 */
package com.telvilia.mobile.domain.livestream.search.result

import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO
import com.telvilia.mobile.common.dto.CommonListEntity

class SearchModel {

    val streamList = mutableListOf<CommonListEntity>()
    val creatorList = mutableListOf<FollowStreamerItemDTO>()
    var keyword: String = ""
    var nextPageKey: String? = null

}
