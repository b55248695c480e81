package com.telvilia.mobile.ads.dco.core.model

import android.view.View
import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.google.gson.JsonObject

/**
 * Data for a single view.
 *
 * @see DcoProductModel
 */
class DcoNode(
    val dcoItem: DcoItem, // for property used in DCO
    val view: View?, // this DcoNode's view
    var decoratedDcoItem: DcoItem? = null // decorated dcoItem
) {
    /**
     * dcoItem stays unchanged. If the serialized property is not a JSON object, the copy's
     * property becomes null.
     */
    fun copyProperty(property: Property) {
        decoratedDcoItem = dcoItem.copy(property = property.toJsonElement() as? JsonObject)
    }

}
