/*
 * Null-safe checks for whether clickable info, given directly or through a Data, has a non-empty
 * link.
 */
@file:JvmName("DataExtensionKt")

package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.dto.Data

fun ClickableInfo?.hasClickableLink(): Boolean {
    // A null receiver, a null link or an empty link all give false.
    return this != null && this.link != null && this.link.length > 0
}

fun Data.hasClickableInfoLink(): Boolean {
    return this.clickableInfo.hasClickableLink()
}
