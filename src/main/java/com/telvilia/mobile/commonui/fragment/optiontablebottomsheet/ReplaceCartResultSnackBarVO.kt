/*
 * Value carrying an optional action label and message for a cart-replacement snackbar.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.foundation.dto.VO

data class ReplaceCartResultSnackBarVO(
        val action: String? = null,
        val message: String? = null) : VO
