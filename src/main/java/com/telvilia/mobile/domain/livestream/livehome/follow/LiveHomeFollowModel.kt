/*
 * Holds mutable screen state: items, dates, filter strings defaulting to empty, and nullable
 * paging key and type.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow

class LiveHomeFollowModel {
    var items: List<Any> = mutableListOf()
    var dates: List<Any> = emptyList()
    var categoryId: String = ""
    var tagId: String = ""
    var date: String = ""

    // paging
    var nextPageKey: String? = null
    var nextPageType: String? = null
}
