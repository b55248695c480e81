/*
 * Shows a bottom sheet whose description, optional image and padding come from a BottomSheetVO,
 * and it is meant to be made through the nested Builder. Builder.build creates the dialog, binds
 * the sheet data, sets the close listener and then passes the dialog to the base builder's
 * applyToDialog. The view binding is inflated when the dialog is constructed and set as the
 * content view in init, so every later binding call acts on the layout being shown.
 */
package com.telvilia.mobile.domain.webview.common.view.serviceSelect

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.product.BottomSheetContentsVO
import com.telvilia.mobile.common.dto.product.BottomSheetVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.webview.common.databinding.LanguageSettingBottomSheetViewBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.loadImageWithDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class LanguageSettingBottomSheetDialog(context: Context, @StyleRes themeId: Int = 0) :
    BaseBottomSheetDialog(context, themeId) {
    private val binding = LanguageSettingBottomSheetViewBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    private fun setCloseListener(closeListener: ((String) -> Unit)?) {
        // This replaces any earlier dismiss listener. The callback gets "close" only when the base
        // class's dismissType equals 2, and a null closeListener turns it into a no-op.
        setOnDismissListener {
            if (dismissType == 2) {
                closeListener?.invoke("close")
            }
        }
    }

    private fun bindSheetData(model: BottomSheetVO?) {
        // A null model or null contents skips both binding and the exposure log, so logs are sent
        // only for sheets that render contents.
        model?.contents?.let {
            bindContents(it)
            ComponentLogFacade.sendExposureLogsForObject(model.logging)
        }
    }

    private fun bindContents(contents: BottomSheetContentsVO) {
        binding.description.renderRichTextWithFlag(
            data = contents.description
        )

        // Image and style are optional, and when one is absent the layout keeps its own default
        // image or padding.
        contents.image?.let { image ->
            bindImage(image)
        }

        contents.style?.let { style ->
            applyStyle(style)
        }
    }

    private fun bindImage(imageVO: ImageVO) {
        binding.image.loadImageWithDefaults(
            data = imageVO
        )
    }

    private fun applyStyle(style: StyleVO) {
        // All four sides are set together from the StyleVO spaces, each passed through dpToPixels
        // with this dialog's context, and they replace the layout's own padding.
        binding.root.setPadding(
            style.leftSpace.dpToPixels(context),
            style.topSpace.dpToPixels(context),
            style.rightSpace.dpToPixels(context),
            style.bottomSpace.dpToPixels(context)
        )
    }

    /**
     * Nothing is bound until build, so the setters can be called in any order, and each build
     * makes a new dialog from the same stored values. The style defaults to FIXED and goes to the
     * base builder, while the dialog itself is built with theme 0.
     */
    class Builder(
        private val context: Context,
        style: BaseBottomSheetDialog.BottomSheetStyle = BaseBottomSheetDialog.BottomSheetStyle.FIXED
    ) : BaseBottomSheetDialog.Builder(context, style) {
        private var sheet: BottomSheetVO? = null
        private var closeListener: ((String) -> Unit)? = null

        override fun build(): LanguageSettingBottomSheetDialog {
            val dialog = LanguageSettingBottomSheetDialog(context)
            dialog.bindSheetData(sheet)
            dialog.setCloseListener(closeListener)

            // applyToDialog runs last, after the data is bound and the close listener is attached.
            applyToDialog(dialog)
            return dialog
        }

        fun setSheet(sheet: BottomSheetVO?) = apply {
            this.sheet = sheet
        }

        fun setCloseListener(closeListener: (String) -> Unit) = apply {
            this.closeListener = closeListener
        }
    }
}
