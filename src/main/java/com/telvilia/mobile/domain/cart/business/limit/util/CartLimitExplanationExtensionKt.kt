/*
 * Builds cart alert UI from CartPopupData: a popup dialog whose title, message and up to two
 * footer buttons come from its system alert, and a snack bar showing the title with the first
 * button. Clicks in both go to a SystemAlertButtonProcessor; popup buttons also dismiss the dialog
 * afterwards. Both builders return null when the data has no system alert.
 */
@file:JvmName("CartLimitExplanationExtensionKt")

package com.telvilia.mobile.domain.cart.business.limit.util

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
import com.telvilia.mobile.domain.cart.business.limit.model.CartPopupData
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlert
import com.telvilia.mobile.domain.cart.business.limit.model.CartSystemAlertButton
import com.telvilia.mobile.domain.cart.databinding.CartDialogBaseBinding
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.units.PopupFragment
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.SnackBar
import java.util.Locale

/**
 * Does nothing unless the background is a LayerDrawable whose layer with this id is a
 * GradientDrawable; only that layer's stroke changes.
 */
fun View.setLayerStroke(width: Int, color: Int, layerId: Int) {
    val layerDrawable = background as? LayerDrawable ?: return
    (layerDrawable.findDrawableByLayerId(layerId) as? GradientDrawable)?.setStroke(width, color)
}

fun CartPopupData.createPopup(
    context: Context?,
    processor: SystemAlertButtonProcessor<CartSystemAlertButton>?,
    dismissListener: DialogInterface.OnDismissListener?
): PopupFragment? {

    // Pairs a label with its click action so the loop can record at most one primary and one
    // secondary button.
    data class ButtonAttr(
        val text: CharSequence?, val onClickListener: PopupFragment.DialogButtonClickListener?
    )

    val systemAlert: CartSystemAlert = systemAlert ?: return null

    val dialogBaseView = CartDialogBaseBinding.inflate(LayoutInflater.from(context))
    dialogBaseView.title.text = CartUtil.getSpannableString(systemAlert.title)
    dialogBaseView.message.text = CartUtil.getSpannableString(systemAlert.message)

    var primary: ButtonAttr? = null
    var secondary: ButtonAttr? = null
    systemAlert.buttons?.let {
        for (button: CartSystemAlertButton in it) {
            val text = CartUtil.getSpannableString(button.title)
            // Buttons whose title yields empty text are skipped and take no footer slot.
            if (TextUtils.isEmpty(text)) continue
            // Empty gravity means PRIMARY; otherwise gravity is upper-cased and mapped, e.g.
            // "left" becomes LEFT then SECONDARY, "right" becomes PRIMARY, while "center" stays
            // CENTER and the button is dropped below.
            val type = when {

                TextUtils.isEmpty(button.gravity) -> "PRIMARY"
                else -> button.gravity?.uppercase(Locale.ROOT)?.let {
                    when (it) {
                        "MIDDLE", "LEFT" -> "SECONDARY"
                        "RIGHT" -> "PRIMARY"
                        else -> it
                    }
                }
            }

            // A later button of the same type replaces an earlier one, so the last PRIMARY and the
            // last SECONDARY win.
            if (type == "PRIMARY") {
                primary = ButtonAttr(text) { _, popup ->
                    processor?.process(context, button)
                    popup.dismiss()
                }
            } else if (type == "SECONDARY") {
                secondary = ButtonAttr(text) { _, popup ->
                    processor?.process(context, button)
                    popup.dismiss()
                }
            }
        }
    }

    // When only one button exists, both footer actions fall back to its listener, while the
    // missing label becomes empty text.
    val fragment = PopupFragment.Builder(
        // title,
        CartUtil.getSpannableString(systemAlert.title),

        null,

        true,

        0,

        dialogBaseView.root,

        // Footer Type
        PopupFragment.FooterType.DOUBLE_HORIZONTAL_WHITE,

        // 버튼 라벨...
        primary?.text ?: "",

        secondary?.text ?: "",

        true,

        false,

        null,

        // 좌측 버튼 액션
        secondary?.onClickListener ?: primary?.onClickListener,

        // 우측 버튼 액션
        primary?.onClickListener ?: secondary?.onClickListener
    ).build()

    val lifecycle = fragment.lifecycle

    // The dismiss listener is driven by the fragment's ON_DESTROY event rather than a dialog
    // callback, and it receives fragment.dialog as the interface.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            dismissListener?.onDismiss(fragment.dialog)
        }
    })

    return fragment
}

fun CartPopupData.createSnackBar(
    rootView: ViewGroup?,
    processor: SystemAlertButtonProcessor<CartSystemAlertButton>?
): SnackBar? {

    fun SnackBar.setupButton(buttonInfo: CartSystemAlertButton?) {
        buttonInfo ?: return

        setOnButtonClickListener(
            label = CartUtil.getSpannableString(buttonInfo.title),
            listener = {
                processor?.process(rootView?.context, buttonInfo)
            }
        )
    }

    val systemAlert: CartSystemAlert = systemAlert ?: return null

    // Yields null without a root view or when CollectionUtil.isEmpty reports the title empty;
    // otherwise the snack bar carries the title and a red attention icon.
    return when {
        rootView == null -> null
        CollectionUtil.isEmpty(systemAlert.title) -> null
        else -> SnackBar.make(rootView, null, -1)
            .setMessage(CartUtil.getSpannableString(systemAlert.title))
            .setIcon(R.drawable.rds_ic_attention_filled, rootView.context.getColorCompat(R.color.rds_red_500))
            .apply {
                // Only the first button is wired; with no buttons setupButton returns early and
                // the snack bar has none.
                setupButton(systemAlert.buttons?.getOrNull(0))
            }
    }
}
