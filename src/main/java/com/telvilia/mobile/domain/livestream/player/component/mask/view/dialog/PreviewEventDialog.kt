/*
 * Shows a bottom sheet describing one event: its title, description and prize, a header with a
 * gift icon, and a confirm button whose icon, text and style depend on whether push notifications
 * are on. bindEvent() fills the views and stores the confirm callback. The close icon dismisses
 * the sheet, and confirm only runs the callback.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogPreviewEventBinding
import com.telvilia.mobile.domain.livestream.dto.EventSimpleDetail
import com.telvilia.mobile.domain.livestream.dto.SwitchEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.dialogRoot
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.toColorStateList
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.google.android.material.bottomsheet.BottomSheetDialog

class PreviewEventDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Bound lazily from the dialog root; it is first touched in init after setContentView.
     */
    val binding: DialogPreviewEventBinding by LazyViewBindingProperty { dialog: Dialog ->
        DialogPreviewEventBinding.bind(dialog.dialogRoot())
    }
    private var onConfirmClick: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_preview_event)
        // A transparent sheet container lets the layout's own background show.
        delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)

        context.getDrawableSafely(R.drawable.rds_ic_gift_color)?.run {
            // setCompoundDrawables draws using the drawable's current bounds, so the bounds are
            // set to 20dp square first; if the drawable is null, no icon is shown.
            setBounds(0, 0, Dp.toPixels(20, context), Dp.toPixels(20, context))
            binding.eventDialogTitle.setCompoundDrawables(this, null, null, null)
        }

        ClickHookDispatcher.setOnClickListener(binding.closeIcon) { onCloseClicked() }
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) { onConfirmButtonClicked() }
    }

    fun bindEvent(eventDTO: EventSimpleDetail, title: String, isPushOn: Boolean, entity: SwitchEntity?, block: () -> Unit) {
        binding.eventTitle.text = eventDTO.eventTitle
        binding.eventDesc.text = eventDTO.eventDescription
        binding.prizeDetail.text = eventDTO.rewardDescription
        // A blank title, including one made only of spaces, falls back to the localized default.
        binding.eventDialogTitle.text = if (title.isBlank()) getLocalizedString(R.string.event) else title

        if (isPushOn) {
            // Button text from entity wins when present; otherwise a localized default is used,
            // and the two states use different defaults.
            binding.confirmButton.text = entity?.pushOnBtnText ?: getLocalizedString(R.string.receive_notification)
            binding.confirmButton.startIcon = context.getDrawableSafely(R.drawable.rds_ic_alarm_on_outline)
            binding.confirmButton.startIconTintColor = ContextCompat.getColor(context, R.color.rds_bluegray_800).toColorStateList()
            // applyStyle is called after the icon and tint are set, in both branches.
            binding.confirmButton.applyStyle(R.style.Button_Outline_Bluegray_XLarge)
        } else {
            binding.confirmButton.startIcon = context.getDrawableSafely(R.drawable.rds_ic_alarm_fill)
            binding.confirmButton.startIconTintColor = ContextCompat.getColor(context, R.color.rds_white).toColorStateList()
            binding.confirmButton.text = entity?.pushOffBtnText ?: getLocalizedString(R.string.get_notification)
            binding.confirmButton.applyStyle(R.style.Button_Fill_Blue_XLarge)
        }
        // Replaces any earlier callback, so only the latest bindEvent() call's block runs.
        onConfirmClick = block
    }

    private fun onCloseClicked() {
        dismiss()
    }

    private fun onConfirmButtonClicked() {
        // The sheet is not dismissed here; closing is left to the callback or the close icon.
        onConfirmClick?.invoke()
    }
}
