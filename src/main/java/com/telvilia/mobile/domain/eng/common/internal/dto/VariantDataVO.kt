/*
 * Value for one variant; isDefault has no default, so every constructor call must pass it.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto

import com.telvilia.mobile.foundation.dto.VO

data class VariantDataVO(
    val id: Int? = null,
    val isDefault: Boolean,
    val value: String? = null,
) : VO
