/*
 * Turns an UpdateParamInfo into a CheckoutUpdateParamVO with the same type and a data map built
 * from dynamic values and fixed entries. A null info yields null.
 */
package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import com.telvilia.mobile.domain.checkout.dto.UpdateParamInfo

import java.util.HashMap

object UpdateParamBuilder {
    fun buildUpdateParams(
        info: UpdateParamInfo?,
        dynamicValues: Map<String, Any?>
    ): CheckoutUpdateParamVO? {
        if (info == null) {
            return null
        }
        val vo = CheckoutUpdateParamVO()
        vo.type = info.type

        val updatedData: HashMap<String, Any?> = HashMap()

        // Map data from dynamicValues based on dataKeys
        info.dataKeys?.forEach { (key, value) ->
            dynamicValues[key]?.let {
                // The value is stored under the dataKeys value, not under the key it was read
                // with. Absent or null dynamic values add nothing.
                updatedData[value] = it
            }
        }

        // Add static data
        info.staticData?.forEach { (key, value) ->
            updatedData[key] = value
        }

        // Static entries were written after the dynamic ones, so they win on a shared key:
        // dataKeys {qty→quantity}, dynamicValues {qty=2} and staticData {quantity=1} give
        // quantity=1.
        vo.data = updatedData
        return vo
    }
}
