/*
 * Enum of view types kept from shrinking; its string argument is not stored.
 */
package com.telvilia.mobile.common.dto.rds.base

import androidx.annotation.Keep

@Keep
enum class RDSViewType(value: String) {
    IMAGETAB_WITH_BADGE("IMAGETAB_WITH_BADGE")
}
