/*
 * A list key that equals another key only when their private key strings match. The template
 * travels with the key but never affects equality, hashing or its text form.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.common.dto.DynamicCommonListKey

class UWidgetDynamicKey : DynamicCommonListKey {
    var template: UTemplateVO? = null
    private var key: String? = null

    fun setKey(key: String?) {
        this.key = key
    }

    /**
     * Two instances whose keys are both null are equal. Any object of another type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is UWidgetDynamicKey) {
            other.key == key
        }
        else {
            false
        }
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }

    override fun toString(): String {
        return key ?: ""
    }

}
