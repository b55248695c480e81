/*
 * Turns CartPopupData into cart alert UI, either a PopupFragment dialog or a SnackBar, and returns
 * null when no systemAlert is present. In the popup, button gravity sorts buttons into two slots.
 * Every button click is routed to the optional SystemAlertButtonProcessor. The caller's dismiss
 * listener is called from a lifecycle observer. setLayerStroke is the helper the item views use
 * for their border.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.util

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.domain.cart.business.limit.dto.CartPopupData
import com.telvilia.mobile.domain.cart.business.limit.dto.CartSystemAlertButton
import com.telvilia.mobile.domain.cart.databinding.CartDialogBaseBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.units.PopupFragment
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.SnackBar

/**
 * Changes nothing unless the background is a LayerDrawable whose layer with layerId is a
 * GradientDrawable; otherwise the call is silently ignored.
 */
fun View.setLayerStroke(strokeWidth: Int, color: Int, layerId: Int) {
    ((background as? LayerDrawable)?.findDrawableByLayerId(layerId) as? GradientDrawable)?.setStroke(strokeWidth, color)
}

fun CartPopupData.createPopupFragment(
    context: Context?,
    processor: SystemAlertButtonProcessor?,
    listener: DialogInterface.OnDismissListener?
): PopupFragment? {
    // Returns before inflating anything, so a missing systemAlert costs no view work.
    val alert = systemAlert ?: return null
    val binding = CartDialogBaseBinding.inflate(LayoutInflater.from(context)).also {
        it.titleText.text = CartUtil.buildSpannableText(it.titleText.context, alert.title)
        it.messageText.text = CartUtil.buildSpannableText(it.messageText.context, alert.message)
    }

    var leftMessage: CharSequence? = null
    var rightMessage: CharSequence? = null
    var leftListener: PopupFragment.DialogButtonClickListener? = null
    var rightListener: PopupFragment.DialogButtonClickListener? = null
    // Buttons whose rendered title is empty are skipped. Gravity is compared uppercased, so "left"
    // matches "LEFT". A gravity outside the listed names drops the button. If several buttons map
    // to the same slot, the last one wins.
    alert.buttons?.forEach { button ->
        val message = CartUtil.buildSpannableText(binding.root.context, button.title)
        if (TextUtils.isEmpty(message)) return@forEach

        // gravity 가 없으면 PRIMARY 로 취급
        when (button.gravity?.takeIf(String::isNotEmpty)?.uppercase() ?: "PRIMARY") {
            "SECONDARY", "MIDDLE", "LEFT" -> {
                // SECONDARY, MIDDLE and LEFT all fill the right slot. The listener handles the
                // click first and then dismisses, so the processor runs before the popup closes.
                rightListener = object : PopupFragment.DialogButtonClickListener {
                    override fun onClicked(view: View?, popupFragment: PopupFragment) {
                        processor?.handleButtonClick(binding.root.context, button)
                        popupFragment.dismiss()
                    }
                }
                rightMessage = message
            }
            "PRIMARY", "RIGHT" -> {
                // PRIMARY, RIGHT and a missing gravity fill the left slot.
                leftListener = object : PopupFragment.DialogButtonClickListener {
                    override fun onClicked(view: View?, popupFragment: PopupFragment) {
                        processor?.handleButtonClick(binding.root.context, button)
                        popupFragment.dismiss()
                    }
                }
                leftMessage = message
            }
        }
    }

    // The count uses the raw buttons list, including skipped or unmatched entries. For example,
    // two buttons that are both PRIMARY still give DOUBLE_HORIZONTAL_WHITE, with rightMessage null
    // and passed as "".
    var footerType = when {
        alert.buttons?.size ?: 0 > 1 -> PopupFragment.FooterType.DOUBLE_HORIZONTAL_WHITE // 왼쪽 버튼, 오른쪽 버튼
        // If the only usable button went to the right slot, its text is copied into leftMessage so
        // the single footer has a label. rightMessage is passed unchanged as well.
        leftMessage.isNullOrEmpty() -> {
            leftMessage = rightMessage
            PopupFragment.FooterType.SINGLE_DEFAULT
        }
        else -> PopupFragment.FooterType.SINGLE_DEFAULT // 오른쪽 버튼
    }

    var closeIconType = PopupFragment.CloseIconType.NONE
    var closeListener: PopupFragment.DialogButtonClickListener? = null
    // singleButton overrides the footer chosen above, even when several buttons exist. It adds a
    // black close icon that only dismisses and never calls the processor, and pads the content
    // 4/14/4 dp with no bottom padding.
    if (alert.singleButton) {
        footerType = PopupFragment.FooterType.SINGLE_DEFAULT
        closeIconType = PopupFragment.CloseIconType.BLACK
        closeListener = object : PopupFragment.DialogButtonClickListener {
            override fun onClicked(view: View?, popupFragment: PopupFragment) {
                popupFragment.dismiss()
            }
        }
        binding.root.setPadding(dpToPixels(4, context), dpToPixels(14, context), dpToPixels(4, context), 0)
    }

    // The two click listeners fall back to each other, so when only one slot is filled, both
    // button positions share its listener.
    return PopupFragment.Builder(
        CartUtil.buildSpannableText(binding.root.context, alert.title),
        closeIconType,
        true,
        0,
        binding.root,
        footerType,
        leftMessage ?: "",
        rightMessage ?: "",
        true,
        false,
        closeListener,
        rightListener ?: leftListener,
        leftListener ?: rightListener
    ).build().also {
        // The dismiss listener fires when the fragment's lifecycle reaches ON_DESTROY, not on the
        // dialog's own dismiss. It receives whatever the fragment's dialog is at that moment.
        it.lifecycle.addObserver(object: LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                listener?.onDismiss(it.dialog)
            }
        })
    }
}

fun CartPopupData.createSnackBar(
    container: ViewGroup?,
    processor: SystemAlertButtonProcessor?
): SnackBar? {
    val alert = systemAlert ?: return null
    // Returns null when there is no container to attach to or the title is empty according to
    // CollectionUtil.
    if (container == null || CollectionUtil.isEmpty(alert.title)) return null

    return SnackBar.make(container, duration = -1)
        .withText(CartUtil.buildSpannableText(container.context, alert.title))
        .withIcon(R.drawable.rds_ic_attention_filled, container.context.getColorStateListSafely(R.color.rds_red_500))
        .apply {
            // Only the first button becomes the snack bar action. Extra buttons are ignored, and
            // with no buttons the bar has no action.
            alert.buttons?.firstOrNull()?.run {
                withAction(CartUtil.buildSpannableText(container.context, title)) { view -> onSnackBarButtonClicked(processor, container, this, view) }
            }
        }
}

private fun onSnackBarButtonClicked(processor: SystemAlertButtonProcessor?, container: ViewGroup, button: CartSystemAlertButton, view: View) {
    processor?.handleButtonClick(container.context, button)
}
