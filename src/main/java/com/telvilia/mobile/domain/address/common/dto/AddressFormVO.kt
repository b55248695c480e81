/*
 * Pairs FormInfo, which holds form display flags and receiver defaults, with an optional Address;
 * both default to null.
 */
package com.telvilia.mobile.domain.address.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class AddressFormVO(
        val formInfo: FormInfo? = null,
        val customerAddress: Address? = null
) : VO {
        /**
         * Both Boolean flags default to false unless the caller sets them.
         */
        data class FormInfo(
                val viewType: String? = null,
                val showAdditionalAddressName: Boolean = false,
                val showRecipientInfo: Boolean = false,
                val defaultReceiver: String? = null,
                val defaultPhone: String? = null) : VO
}
