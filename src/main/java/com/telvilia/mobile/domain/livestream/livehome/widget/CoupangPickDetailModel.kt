/*
 * Holds the mutable state of the pick detail screen: filters, the next-page cursor, loaded items
 * and calendar dates.
 */
package com.telvilia.mobile.domain.livestream.livehome.widget

class CoupangPickDetailModel {
    var date: String = ""
    var categoryId: String = ""
    var tagId: String = ""

    var nextPageKey: String? = null
    var nextPageType: String? = null
    var pickItems: MutableList<BaseTypedItem<*>> = mutableListOf()

    var dateList: List<CalendarDateItem> = emptyList()
}
