/*
 * Parcelable value holding one optional text, with parceling generated by Parcelize.
 */
package com.telvilia.mobile.common.dto.product

import android.os.Parcelable
import com.telvilia.mobile.foundation.dto.VO
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSeasonInfoVO(
    val text: String?
) : VO, Parcelable
