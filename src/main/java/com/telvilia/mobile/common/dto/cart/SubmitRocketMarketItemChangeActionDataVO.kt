/*
 * Holds a request URL, the POST data and an optional snackbar for submitting an item change.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.dto.VO

data class SubmitRocketMarketItemChangeActionDataVO(
    val requestUrl: String? = null,
    val postData: Map<String, Any>? = null,
    val completeSnackBar: SnackbarVO? = null
) : VO
