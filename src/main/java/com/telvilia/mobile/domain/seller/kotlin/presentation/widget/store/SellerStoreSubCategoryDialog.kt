/*
 * Shows a bottom-sheet dialog whose content is a sub-category filter popup. The companion's show
 * builds the dialog and displays it through TouchHookDispatcher, and the init block defers filter
 * setup with post. When the popup reports a dismiss, the listener's onClosed runs and then the
 * dialog dismisses itself.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store

import android.app.Dialog
import android.content.Context
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog

class SellerStoreSubCategoryDialog private constructor(context: Context, vo: FilterGroupVO, listener: SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener?) : BottomSheetBaseDialog<SellerStoreSubCategoryPopupView>(context) {

    init {
        // The cast is nullable, so a null content view silently skips attaching the filter group
        // and the dismiss callback.
        val view = contentView as SellerStoreSubCategoryPopupView?
        view?.post { this@SellerStoreSubCategoryDialog.initFilter(vo, listener) }
    }

    private fun initFilter(vo: FilterGroupVO, listener: SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener?) {
        (contentView as SellerStoreSubCategoryPopupView?)?.setFilterGroup(vo, listener)
        (contentView as SellerStoreSubCategoryPopupView?)?.setOnPopupDismissListener(object : SellerStoreSubCategoryPopupView.OnSellerStoreCategoryPopupDismissListener {
            override fun onDismiss() {
                // onClosed is called before dismiss, so the listener is notified while the dialog
                // is still showing.
                listener?.onClosed()
                this@SellerStoreSubCategoryDialog.dismiss()
            }
        })
    }

    override fun createContentView(context: Context): SellerStoreSubCategoryPopupView {
        return SellerStoreSubCategoryPopupView(context)
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the dialog. It is shown via
         * TouchHookDispatcher and returned so the caller can keep or dismiss it.
         */
        fun show(context: Context, filterGroup: FilterGroupVO, listener: SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener): Dialog {
            val dialog = SellerStoreSubCategoryDialog(context, filterGroup, listener)
            TouchHookDispatcher.showDialog(dialog)
            return dialog
        }
    }
}
