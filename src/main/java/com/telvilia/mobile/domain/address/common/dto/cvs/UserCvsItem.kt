/*
 * Data holder pairing an optional search option with optional CvsAddress and Address lists.
 */
package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.foundation.dto.VO

data class UserCvsItem(
    val searchOption: CvsSearchOption? = null,
    val cvsList: List<CvsAddress>? = null,
    val addressList: List<Address>? = null
) : VO {
    /**
     * Returns null, not true, when cvsList itself is null.
     */
    fun isCvsListEmpty(): Boolean? {
        return cvsList?.isEmpty()
    }
}
