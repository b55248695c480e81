/*
 * Builds a CheckoutUpdateParamVO from an event type and optional data.
 */
package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO

class UpdateParamUtil {
    companion object {
        fun buildEventParam(eventType: String, updateData: Map<String, Any>? = null): CheckoutUpdateParamVO {
            val parameter = CheckoutUpdateParamVO()
            // Only a HashMap instance is kept. Any other Map type, or null, leaves data null.
            parameter.data = updateData as? HashMap<String, Any>
            parameter.type = eventType
            return parameter
        }
    }
}
