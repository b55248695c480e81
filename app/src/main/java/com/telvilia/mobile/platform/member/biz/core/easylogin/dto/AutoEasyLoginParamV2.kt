/*
 * Parcelable parameters holding only a nullable UI variant and entry domain.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.DTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoEasyLoginParamV2 (
    val uiVariant: String? = null,
    val entryDomain: String? = null
): Parcelable, DTO{
    companion object {
        /**
         * Result code that stands for failure.
         */
        const val RESULT_CODE_FAILED : Int = 2
    }
}
