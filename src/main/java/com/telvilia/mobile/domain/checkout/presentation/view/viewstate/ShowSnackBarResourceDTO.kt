/*
 * Snackbar content given as a string resource id instead of literal text; the optional button,
 * start icon resource id and tint default to null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import android.content.res.ColorStateList
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.foundation.dto.DTO

data class ShowSnackBarResourceDTO(
        val stringId: Int,
        val btn: CheckoutCommonButton? = null,
        val startIconResId: Int? = null,
        val startIconColor: ColorStateList? = null
) : DTO
