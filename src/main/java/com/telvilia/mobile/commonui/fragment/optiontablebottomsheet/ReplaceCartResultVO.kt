/*
 * Carries the parsed outcome of a cart replacement; every field is nullable with a null default,
 * so any field may be absent from the response.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.foundation.dto.VO

data class ReplaceCartResultVO(
    val cartItemCount: String? = null,
    val cartItemId: Long? = null,
    val cartItemQuantity: Int? = null,
    val itemQuantityExceedStock: Boolean? = null,
    val keepShowPAC: Boolean? = null,
    val maximumBuyForPerson: Int? = null,
    val currentQuantity:Int? = null,
    val preLandingContext:String? = null,
    val sid: String? = null,
    val snackBar: ReplaceCartResultSnackBarVO? = null,
) : VO
