/*
 * Pairs a snackbar to show with an optional click handler, which is null by default.
 */
package com.telvilia.mobile.domain.sdp.presentation.model

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.rds.extension.OnClickListener

data class ShowSnackBarDetailModel (
    val snackBar: SnackbarVO,
    val onSnackBarClicked: OnClickListener? = null
)
