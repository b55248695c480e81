/*
 * Builds a loyalty bottom sheet dialog whose close controls and sheet background can be customized
 * through its nested Builder. The Builder stores an optional close interceptor and a
 * popup-background flag. build() then constructs the dialog, lets the base builder configure it,
 * rewires the close controls and finally copies the flag onto the dialog. The flag is only read in
 * onCreate, so it takes effect because build() sets it before the dialog is created and shown.
 */
package com.telvilia.mobile.domain.loyalty.webview.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.loyalty.R
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyCloseInterceptor
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import io.reactivex.rxjava3.core.Completable

class LoyaltyBottomSheetDialog(context: Context, themeResId: Int): BaseBottomSheetDialog(context, themeResId) {
    /**
     * Stays null unless the Builder was given true, and null gives the same result as false: the
     * default background.
     */
    private var popupBackground: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked after super.onCreate so that the bottom sheet layout set up by the base class is
        // available to restyle.
        if (popupBackground == true) {
            applyPopupBackground()
        }
    }

    private fun applyPopupBackground() {
        ViewCompat.setBackground(
            getBottomSheetLayout(),
            context.getDrawableSafely(com.telvilia.mobile.rds.units.R.drawable.rds_popup_background)
        )
    }

    private fun overrideCloseAction(interceptor: LoyaltyCloseInterceptor?) {
        // With a null interceptor nothing is rewired, and the close views keep whatever listeners
        // they already had.
        interceptor?.let { hookInterceptor ->
            val onClickListener = View.OnClickListener { view ->
                hookInterceptor.onLoyaltyWebviewClose(dismissUseCase = object : DismissUseCase {
                    override fun invoke(params: VoidRequest): Completable {
                        // The dialog closes synchronously inside invoke, and the returned
                        // Completable is already complete with no further work attached.
                        closeWithCode(2)
                        return Completable.complete()
                    }
                })
            }

            val closeButton = findViewById<ImageView>(R.id.iv_close_in_header)
            val closeButtonContainer = findViewById<ViewGroup>(R.id.title_close_btn_container)

            // Either view may be absent from the layout, and each lookup is null-checked so that a
            // missing view is simply skipped.
            closeButton?.let {
                ClickHookDispatcher.setOnClickListener(view = it, listener = onClickListener)
            }

            closeButtonContainer?.let {
                ClickHookDispatcher.setOnClickListener(view = it, listener = onClickListener)
            }
        }
    }

    class Builder(private val context: Context, bottomSheetStyle: BottomSheetStyle, private var themeResId: Int) :
        BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {

        private var popupBackground: Boolean? = null
        private var closeInterceptor: LoyaltyCloseInterceptor? = null

        override fun build(): LoyaltyBottomSheetDialog {
            setStyleRes(themeResId)
            val bottomSheetDialog = LoyaltyBottomSheetDialog(context, themeResId)
                .apply { applyToDialog(this) }
                .apply { overrideCloseAction(closeInterceptor) }
            // Only true is copied, and since the dialog's field starts as null, passing false or
            // null gives the same result.
            if (popupBackground == true) {
                bottomSheetDialog.popupBackground = true
            }
            return bottomSheetDialog
        }

        fun setPopupBackground(popupBackground: Boolean?): Builder {
            this.popupBackground = popupBackground
            return this
        }

        fun setCloseInterceptor(interceptor: LoyaltyCloseInterceptor?): Builder {
            closeInterceptor = interceptor
            return this
        }
    }
}
