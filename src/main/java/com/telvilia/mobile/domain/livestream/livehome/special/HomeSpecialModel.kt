/*
 * Mutable holder of paging keys, loaded items and a sort option that defaults to 0.
 */
package com.telvilia.mobile.domain.livestream.livehome.special

class HomeSpecialModel {
    var nextPageKey: String? = null
    var previewWidgetDisplayPageKey: String? = null
    var items: List<Any?> = ArrayList()
    var sortOption: Int? = 0
}
