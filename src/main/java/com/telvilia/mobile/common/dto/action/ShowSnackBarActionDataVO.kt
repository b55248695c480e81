/*
 * Carries the snackbar description for a show-snackbar action.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class ShowSnackBarActionDataVO(
    val snackBar: SnackbarVO? = null
) : VO
