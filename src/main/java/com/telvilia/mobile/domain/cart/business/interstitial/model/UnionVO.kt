package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.foundation.dto.VO

interface UnionVO : VO {
    /**
     * Returns a new empty map on each read unless overridden.
     */
    val displayItem: HashMap<String, Any>
        get() = hashMapOf()

    /**
     * vendor ID 값을 반환한다.
     * @return vendor ID
     */
    fun getVendorId(): Long?
}
