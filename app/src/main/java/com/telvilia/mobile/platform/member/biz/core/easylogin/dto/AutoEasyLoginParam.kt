/*
 * Parcelable options for automatic easy login, with the same fields and defaults as the
 * multi-account class.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoEasyLoginParam (
    val entryDomain: String? = null,
    val timeout: Long = DEFAULT_TIME_OUT,
    val fallbackToBottomSheet: Boolean = false,
    val fallbackBottomSheetVariation: String? = Variation.EASY_LOGIN_BOTTOMSHEET_V2.value
): Parcelable, DTO{
    companion object {
        /**
         * Default timeout; changing it leaves the multi-account class's separate 3500 untouched.
         */
        const val DEFAULT_TIME_OUT : Long = 3500
    }
}
