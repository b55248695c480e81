/*
 * Holds a card installment picker parsed by Gson; each field also reads its listed alternate JSON
 * keys, and either may stay null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.annotations.SerializedName

data class CardInstallment(
    @SerializedName(value = "dropdown", alternate = ["coupayCardDropdown", "legacyCardDropdown"])
    var dropdown: Dropdown? = null,

    @SerializedName(value = "carousel", alternate = ["coupayCardCarousel"])
    var carousel: CoupayCardCarousel? = null
)
