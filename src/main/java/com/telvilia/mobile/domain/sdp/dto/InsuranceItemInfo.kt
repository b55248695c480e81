/*
 * Ties an option's layout to its popup; only reposition may be omitted.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class InsuranceItemInfo(
    val atfItemInfo: AdditionalInsuranceOptionATFLayoutVO?,
    val popup: InsurancePopupInfo?,
    val reposition:Boolean? = null

): DTO
