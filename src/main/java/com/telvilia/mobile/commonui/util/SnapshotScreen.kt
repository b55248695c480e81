/*
 * Carries a page name and an ordered list of per-view attribute maps that are serialized together
 * as one screen snapshot.
 */
package com.telvilia.mobile.commonui.util

import android.annotation.SuppressLint
import com.telvilia.mobile.foundation.dto.VO

@SuppressLint("CoupangRestrictedPackage")
data class SnapshotScreen(
    val domainPageName: String? = null,
    val domainPageArea: List<Map<String, Any>>? = listOf(),
) : VO
