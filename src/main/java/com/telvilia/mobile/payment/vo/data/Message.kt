/*
 * Pairs an optional icon string with optional message text as a parcelable value object.
 */
package com.telvilia.mobile.payment.vo.data

import android.os.Parcelable

import com.telvilia.mobile.payment.internal.VO

import kotlinx.parcelize.Parcelize

@Parcelize
data class Message constructor(
    val icon: String?,
    val message: String?
) : Parcelable, VO
