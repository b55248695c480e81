/*
 * Binds an open-bottom-sheet event to the fragment header. A logged chat session starts only when
 * both the client session id and the search id are present. Then the start and end icons load, the
 * title renders, and the tooltip label appears only when one is supplied. A null event still runs
 * every binding, with null data, and hides the tooltip.
 */
package com.telvilia.mobile.commonui.fragment.aichatbottomsheet

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.aichat.OpenAIChatBottomSheetEventVO
import com.telvilia.mobile.common.logger.aichat.dto.AiChatBottomSheetDismissType
import com.telvilia.mobile.rds.extension.bindClickableText
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichText

/** Handles an open-bottom-sheet event: starts the chat session and binds the header data. */
internal fun AIChatBottomSheetFragment.handleChatEvent(vo: OpenAIChatBottomSheetEventVO?) {
    vo?.clientSessionId?.let { clientSessionId ->
        vo.searchId?.let { searchId ->
            aiChatLoggingService.startChatSession(clientSessionId, searchId)
        }
    }

    viewBinding.headerStartIcon.loadImage(vo?.bottomSheetData?.headerStartIcon)
    // The header end icon acts as the close button.
    viewBinding.headerEndIcon.loadImage(
        vo?.bottomSheetData?.headerEndIcon,
        { _, _ ->
            if (!isDetached && isAdded) {
                aiChatLoggingService.reportBottomSheetDismissed(
                    AiChatBottomSheetDismissType.CLOSE_BUTTON
                )
                dismiss()
            }
            // The listener returns true whether or not the sheet was dismissed.
            true
        }
    )
    viewBinding.headerTitle.renderRichText(vo?.bottomSheetData?.headerTitle)

    // A missing label gives null, but a label whose data is some other non-null type makes this
    // cast throw.
    val tooltipText = vo?.bottomSheetData?.headerEndLabel?.data as RdsTextViewVO?
    if (tooltipText != null) {
        viewBinding.headerTooltipText.visibility = View.VISIBLE

        // Taps on clickable parts show a business tooltip anchored to the tapped view.
        viewBinding.headerTooltipText.bindClickableText(
            text = tooltipText,
            onAction = DisplayAnchoredViewClickListener(this)
        )
    } else {
        viewBinding.headerTooltipText.visibility = View.GONE
    }
}
