/*
 * Mutable holder for a section's title, subtitle, divider and items. items starts as an empty
 * list, not null.
 */
package com.telvilia.mobile.domain.livestream.mylive

import com.telvilia.mobile.domain.livestream.dto.DividerEntity

class MyLiveModel {
    var title: String? = null
    var subtitle: String? = null
    var items: List<Any> = ArrayList<Any>()
    var divider: DividerEntity? = null
}
