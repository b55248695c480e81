/*
 * Pairs an optional card code with the snackbar to show. Both default to null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class CcidCardChangeSnackBar(
        val cardCode: String? = null,
        val snackBar: SnackbarVO? = null        // 스낵바 정보
) : VO
