/*
 * Holds a non-null list of target vendor item strings.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class PurchaseConditionDef (
        val targetVendorItemList: List<String>
) : DTO
