/*
 * Holds an optional snackbar tied to pinning a wish item, null by default.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class WishPinItemData(
    val snackBarInfo: @JvmSuppressWildcards SnackbarVO? = null,
) : VO
