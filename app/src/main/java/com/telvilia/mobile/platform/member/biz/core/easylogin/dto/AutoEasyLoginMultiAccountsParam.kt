/*
 * Parcelable options for automatic easy login over several accounts: entry domain, timeout, and
 * whether to fall back to a bottom sheet of a given variation.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.dto

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.Variation
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoEasyLoginMultiAccountsParam (
    val entryDomain: String? = null,
    val timeout: Long = DEFAULT_TIME_OUT,
    val fallbackToBottomSheet: Boolean = false,
    val fallbackBottomSheetVariation: String? = Variation.EASY_LOGIN_BOTTOMSHEET_V2.value
): Parcelable, DTO{
    companion object {
        /**
         * Used as the timeout when none is passed; kept as its own copy, apart from
         * AutoEasyLoginParam's equal constant.
         */
        const val DEFAULT_TIME_OUT : Long = 3500
    }
}
