/*
 * Mutable holder for the list items, next page key, title and batch id.
 */
package com.telvilia.mobile.domain.livestream.livehome.main

class LiveHomeMainModel {
    var items: MutableList<Any> = ArrayList()
    var nextPageKey: String? = null
    var title: String? = null
    var batchId: String? = null
}
