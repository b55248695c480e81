/*
 * Immutable tree node pairing a view with its nested layer snapshots, both nullable.
 */
package com.telvilia.mobile.commonui.util

import android.annotation.SuppressLint
import android.view.View
import com.telvilia.mobile.foundation.dto.VO

@SuppressLint("CoupangRestrictedPackage")
data class LayerSnapshot(val view: View?,
                         val subLayers: List<LayerSnapshot>?) : VO
