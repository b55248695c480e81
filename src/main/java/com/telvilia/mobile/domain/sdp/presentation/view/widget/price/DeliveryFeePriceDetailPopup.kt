/*
 * Builds the delivery-fee price breakdown dialog from a DeliveryFeePriceDetailPopupDTO, returning
 * null when the context or DTO is missing. It inflates the content layout and fills the detail
 * rows from one of two lists, chosen by the THREE_PARTY_FREE_SHIPPING_FEE A/B test. It then
 * renders the total row, configures the message box, logs an exposure and wraps the content in an
 * RdsPopup. Under variant B, rows come from priceListEx with subtitles and padding set per row;
 * otherwise they come from priceList with a DividerDrawable between them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap
import com.telvilia.mobile.domain.sdp.dto.DeliveryFeePriceDetailPopupDTO
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.VisibilityOption
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxState
import com.telvilia.mobile.rds.extension.dynamiclayout.DividerDrawable
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.extension.util.trackExposure
import com.telvilia.mobile.rds.openplatform.adapter.bindMessageBox
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

fun createPopup(
    context: Context?,
    dto: DeliveryFeePriceDetailPopupDTO?,
    rdsExtensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
): RdsFixDialogFragment? {
    context ?: return null
    dto ?: return null
    val dialogContentView =
        LayoutInflater.from(context).inflate(R.layout.delivery_fee_price_detail_content, null)
    val msgBox = dialogContentView.findViewById<MessageBoxComponentView>(R.id.msgbox)
    val detailRows = dialogContentView.findViewById<LinearLayout>(R.id.detail_rows)

    if (isB(SdpABTestMap.THREE_PARTY_FREE_SHIPPING_FEE)) {
        // The divider settings are assigned inside the loop, so they are reapplied for each row
        // and never set when priceListEx is null or empty.
        dto.priceListEx?.forEachIndexed { index, it ->
            detailRows.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            detailRows.dividerDrawable =
                ColorDrawable(context.getColor(R.color.rds_bluegray_200))
            val rowView = LayoutInflater.from(context)
                .inflate(R.layout.delivery_fee_price_detail_content_row, null)
            // For three rows the padding is: index 0 has top 4dp and bottom 15dp, index 1 has top
            // 15dp and bottom 15dp, and index 2 has top 15dp and bottom 0.
            rowView.setPadding(
                0,
                if (index > 0) dpToPixels(15, context) else dpToPixels(4, context),
                0,
                if (index == dto.priceListEx.lastIndex) 0 else dpToPixels(15, context)
            )
            renderRichTextWithFlag(rowView.findViewById(R.id.title), it.title)
            renderRichTextWithFlag(rowView.findViewById(R.id.price), it.value)
            renderRichTextWithFlag(rowView.findViewById(R.id.sub_title), it.subTitle)
            detailRows.addView(rowView)
        }
    } else {
        // Rows on this path get no padding of their own; only the middle divider separates them.
        detailRows.dividerDrawable = DividerDrawable(dpToPxRounded(context, 10))
        detailRows.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dto.priceList?.forEach {
            val rowView = LayoutInflater.from(context)
                .inflate(R.layout.delivery_fee_price_detail_content_row, null)
            renderRichTextWithFlag(rowView.findViewById(R.id.title), it.title)
            renderRichTextWithFlag(rowView.findViewById(R.id.price), it.value)
            detailRows.addView(rowView)
        }
    }
    val finalRow = dialogContentView.findViewById<ViewGroup>(R.id.final_price_row)

    renderRichTextWithFlag(finalRow.findViewById(R.id.title), dto.deliveryIncludedTitle)
    renderRichTextWithFlag(finalRow.findViewById(R.id.price), dto.deliveryIncludedPrice)

    // Only under variant B is the total row removed, together with its divider, when both its
    // title and price are null or empty. Otherwise the row stays, even if empty.
    if (isB(SdpABTestMap.THREE_PARTY_FREE_SHIPPING_FEE)
        && dto.deliveryIncludedPrice.isNullOrEmpty()
        && dto.deliveryIncludedTitle.isNullOrEmpty()
    ) {
        dialogContentView.findViewById<View>(R.id.divider).setGone()
        dialogContentView.findViewById<View>(R.id.final_price_row).setGone()
    }

    // Without message box data, the component gets a state that marks it GONE, and the outer view
    // is hidden as well.
    val state = dto.messageBox?.toMessageBoxState(context)
        ?: MessageBoxState(
            styles = listOf(
                ComponentStyle.Visibility(option = VisibilityOption.GONE)
            )
        )
    msgBox.component.setState(state)
    val messageBox = dto.messageBox
    if (messageBox != null) {
        msgBox.bindMessageBox(messageBox, rdsExtensionServiceProvider)
    } else {
        msgBox.setGone()
    }

    // Exposure is logged while the dialog is built, whether or not the caller ever shows it.
    dto.logging.trackExposure(rdsExtensionServiceProvider)

    // A null title becomes an empty string and also turns off the title divider.
    return RdsPopup.DefaultBuilder(contentPadding = 0).setTitle("${dto.popupTitle ?: ""}")
        .setShowTitleDivider(dto.popupTitle != null)
        .setContentView(dialogContentView)
        .build()
}
