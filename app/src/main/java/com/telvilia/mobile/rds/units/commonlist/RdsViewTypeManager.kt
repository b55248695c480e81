/*
 * Gives each distinct view type string a stable integer id. Ids are handed out as 10001, 10002 and
 * so on, in the order strings are first requested, and repeat requests return the stored id.
 */
package com.telvilia.mobile.rds.units.commonlist

import java.util.concurrent.atomic.AtomicInteger

class RdsViewTypeManager {
    private val viewTypeIds: MutableMap<String, Int> = hashMapOf()
    private val nextViewTypeId = AtomicInteger(10000)
    fun getViewTypeId(viewType: String): Int {
        var viewTypeId = viewTypeIds[viewType]

        if (viewTypeId == null) {
            viewTypeId = nextViewTypeId.incrementAndGet()
            viewTypeIds[viewType] = viewTypeId
        }

        return viewTypeId
    }
}
