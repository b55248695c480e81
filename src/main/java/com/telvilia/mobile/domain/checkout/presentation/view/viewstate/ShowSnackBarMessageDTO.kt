/*
 * Snackbar content given as literal, nullable message text, with an optional button, start icon
 * resource id and icon tint, all defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import android.content.res.ColorStateList
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.foundation.dto.DTO

data class ShowSnackBarMessageDTO(
        val message: String?,
        val btn: CheckoutCommonButton? = null,
        val startIconResId: Int? = null,
        val startIconColor: ColorStateList? = null
) : DTO
