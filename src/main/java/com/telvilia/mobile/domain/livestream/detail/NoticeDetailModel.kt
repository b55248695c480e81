package com.telvilia.mobile.domain.livestream.detail

import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail

/**
 * Notice detail model.
 *
 *
 * Holds request identifiers, header texts, paging state, the event detail
 * and the list items of the notice detail screen.
 */
class NoticeDetailModel {
    var liveRoomBatchId: String? = null
    var liveType: String? = null
    var title: String? = null
    var subtitle: String? = null
    var author: String? = null
    /**
     * Paging starts at "1".
     */
    var page: String? = "1"
    var nextPageKey: String? = null
    var eventDetail: EventSimpleDetail? = null
    /**
     * Holds list entries of mixed types, hence Any?.
     */
    var items: MutableList<Any?> = ArrayList()
}
