/*
 * Holds nullable slide and text colours plus a corner radius; only cornerRadius is a var, so it
 * alone can change after construction.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.domain.checkout.dto.Data

data class OneTouchPurchaseOrderItemStyleVO(
        val slideForegroundColor: String? = null,
        val slideBackgroundColor: String? = null,
        val backgroundTextColor: String? = null,
        val foregroundTextColor: String? = null,
        var cornerRadius: Int? = null
) : Data()
