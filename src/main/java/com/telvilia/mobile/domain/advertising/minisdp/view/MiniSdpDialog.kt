/*
 * A bottom sheet dialog for the mini product page, created through its Builder. The Builder
 * presets the buy and view-detail button texts, the title and the chrome visibility. It also sets
 * the content height and the footer layout. build() creates the dialog, applies the builder
 * settings and then puts an icon to the left of the title.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.content.Context
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenLongSide

class MiniSdpDialog(context: Context) :
    BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {

    class Builder constructor(
        context: Context,
        style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, style) {

        /**
         * The context is kept because build() needs it after construction.
         */
        private val dialogContext: Context

        init {
            dialogContext = context
            this.setPositiveText(context.getString(R.string.coupang_detail_buy))
            this.setNegativeText(context.getString(R.string.ads_mini_sdp_view_product_detail))
            this.setTitle(context.getString(R.string.ads_mini_sdp_title_v2))
            this.setDividerVisible(false)
            this.setDragBarVisible(false)
            this.setCloseButtonVisible(true)
            // The content height is the screen's long side minus 16 dp. For example, a 2400 px
            // long side where 16 dp is 48 px gives 2352 px.
            this.setContentHeight(context.getScreenLongSide() - 16.dpToPixels(context))
            this.setFooterLayoutId(R.layout.advertising_dialog_sdp_mini_footer)
        }

        fun build(): MiniSdpDialog {
            val dialog = MiniSdpDialog(dialogContext)
            // titleView is read only after applyTo; if it is null, the dialog is returned without
            // the icon.
            this.applyTo(dialog)
            val titleTextView = dialog.titleView
            if (titleTextView != null) {
                val drawable =
                    dialogContext.getDrawableSafely(R.drawable.ic_advertising_mini_sdp_v2)
                // The bounds of 20×16 dp are required because setCompoundDrawables draws using the
                // drawable's own bounds, not its intrinsic size.
                drawable?.setBounds(0, 0, 20.dpToPixels(dialogContext), 16.dpToPixels(dialogContext))

                titleTextView.setCompoundDrawables(drawable, null, null, null)
                titleTextView.setCompoundDrawablePadding(4.dpToPixels(dialogContext))
            }

            return dialog
        }
    }
}
