/*
 * Holds one checkbox's product, vendor item, price JSON and selection state, plus optional logging
 * data.
 */
package com.telvilia.mobile.ads.dco.ui.model

import com.google.gson.JsonObject

data class CBTCheckboxVO(
        val productId: String,
        val vendorItemId: String,
        val price: JsonObject,
        val selected: Boolean = false,
        var logging: HashMap<String, Any>? = null
)
