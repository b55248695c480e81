/*
 * Popup window holding a TooltipV2, which must be set before the tooltip helpers read it.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.widget.PopupWindow
import com.telvilia.mobile.rds.parts.TooltipV2

class FarAwayTooltipPopup : PopupWindow() {
    internal lateinit var tooltip: TooltipV2
}
