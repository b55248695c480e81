/*
 * Holds an optional title and optional consent popup info for a profile image dialog.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ProfileImageSettingDialogInfoVO(val title: String? = null
        , val consentPopupInfo: ConsentPopupInfo? = null
) : VO, Serializable
