/*
 * Handles taps on the header's clickable text. A DisplayAnchoredViewActionVO with data shows a
 * business tooltip anchored to the tapped view and reports the tap as handled.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewActionVO
import com.telvilia.mobile.rds.extension.OnClickListener

internal class DisplayAnchoredViewClickListener(private val fragment: AIChatBottomSheetFragment) :
    OnClickListener {
    override fun onClick(view: View, actionData: ActionVO?): Boolean {
        (actionData as? DisplayAnchoredViewActionVO)?.data?.let {
            fragment.showBusinessTooltip(view, it)
        } ?: return false

        return true
    }
}
