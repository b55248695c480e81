/*
 * Wraps an optional snackbar; it is null when none is supplied.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.DTO

data class WishChangeDTO (
    val snackBar: SnackbarVO? = null
) : DTO
