/*
 * Holds an optional URL and string-keyed snackbar models, either of which may be null.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class KeepAddingAction (
    val url: String?,
    val rCodeMap: Map<String, SnackbarVO>?
) : VO, Serializable
