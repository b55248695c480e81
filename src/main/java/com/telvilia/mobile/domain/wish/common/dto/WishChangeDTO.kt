/*
 * Holds an optional snackbar for the result of a wish change, null by default.
 */
package com.telvilia.mobile.domain.wish.common.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.DTO

data class WishChangeDTO(
    val snackBar: @JvmSuppressWildcards SnackbarVO? = null,
) : DTO
