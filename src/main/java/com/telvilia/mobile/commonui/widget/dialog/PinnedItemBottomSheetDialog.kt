/*
 * Shows a bottom sheet for a pinned product with a thumbnail and title header, a pin action and an
 * optional delete action. The constructor inflates the view binding and sets it as the content.
 * bindContent then fills the views from the bottom-sheet data and routes clicks to the list
 * handler. The nested Builder creates the dialog, applies the base builder settings and hides the
 * bar icon.
 */
package com.telvilia.mobile.commonui.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.PinnedBottomSheetContentVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.DialogPinnedItemBottomSheetBinding
import com.telvilia.mobile.commonui.widget.commonlist.handler.EditDealListProxy
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.setSingleLineText
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class PinnedItemBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BaseBottomDialog) {
    private val binding: DialogPinnedItemBottomSheetBinding

    init {
        binding = DialogPinnedItemBottomSheetBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
    }

    fun bindContent(openBottomSheetVO: OpenBottomSheetVO, listener: EditDealListProxy?, productModel: ProductBaseEntity?) {
        val titleRichTextItems = openBottomSheetVO.header?.titleExpression?.toList()
        // The thumbnail gets image data only when the first title item is an image item. Otherwise
        // it is given null.
        binding.thumbnail.loadImage((titleRichTextItems?.first() as? RdsImageRichTextItemVO)?.data)
        binding.title.setSingleLineText(titleRichTextItems)
        // Binding is skipped when the content is not a PinnedBottomSheetContentVO, and the pin and
        // delete rows are left as inflated.
        ClickHookDispatcher.setOnClickListener(binding.titleCloseBtnContainer) { dismiss() }

        (openBottomSheetVO.content as? PinnedBottomSheetContentVO)?.let { contentVO ->

            binding.pinnedText.setSingleLineText(contentVO.data?.pinnedItemInfo?.text)
            // The click passes the request URI to the handler, sends the click logs and dismisses.
            // With no listener, it still logs and dismisses.
            ClickHookDispatcher.setOnClickListener(binding.pinnedText) {
                val data = contentVO.data?.pinnedItemInfo?.requestUri
                listener?.pinHandle(data)
                ComponentLogFacade.sendClickLogs(contentVO.data?.pinnedItemInfo?.logging)
                dismiss()
            }
            // Without delete info, the delete row and its divider are hidden, leaving only the pin
            // action.
            if (contentVO.data?.deleteItemInfo != null) {
                binding.deleteText.setSingleLineText(contentVO.data?.deleteItemInfo?.text)
                ClickHookDispatcher.setOnClickListener(binding.deleteText) {
                    // The delete handler gets the product model rather than a URI.
                    listener?.deleteHandle(productModel)
                    ComponentLogFacade.sendClickLogs(contentVO.data?.deleteItemInfo?.logging)
                    dismiss()
                }
            } else {
                binding.deleteText.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }
        }
    }

    class Builder(
        context: Context,
        bottomSheetStyle: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, bottomSheetStyle) {
        /**
         * Kept because build needs a context to create the dialog.
         */
        private val dialogContext: Context = context

        override fun build(): PinnedItemBottomSheetDialog {
            return PinnedItemBottomSheetDialog(dialogContext).apply {
                applyToDialog(this)
                // Runs after applyToDialog, so the bar icon stays hidden whatever the builder
                // applied.
                setShowBarIcon(false)
            }
        }
    }
}
