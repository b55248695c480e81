/*
 * Holds a drawable resource id and the lines of text for a simple tooltip.
 */
package com.telvilia.mobile.commonui.business.easylogin

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes

data class SimpleTooltipData(@DrawableRes @SuppressLint("SupportAnnotationUsage") val iconRes: Int, val text: List<CharSequence>)
