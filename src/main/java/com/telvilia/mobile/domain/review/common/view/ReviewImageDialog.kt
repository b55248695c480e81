/*
 * Builds a modal dialog from a ReviewImageDialogVO. onCreateDialog logs a view event, inflates the
 * binding, and fills in the content text, the top image and the cancel image. It then appends one
 * button per button VO and wraps the root view in an AlertDialog. Image sizes and MarginVO values
 * are given in dp and converted to pixels through Dp.toPx. Each button click either dismisses the
 * dialog or passes its scheme URI to the lazily fetched scheme handler, and both paths log the
 * click.
 */
package com.telvilia.mobile.domain.review.common.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.databinding.ReviewImageTextDialogBinding
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ActionType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ReviewImageDialogButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ViewType
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton

class ReviewImageDialog(
    private val dialogVO: ReviewImageDialogVO
) : DialogFragment() {

    /**
     * Resolved from ModuleManager on first access, which only happens when a LANDING button is
     * clicked.
     */
    private val schemeHandler: SchemeHandler by lazy { ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity supplies both the inflater and the AlertDialog builder, so the dialog is
        // not built without it.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        logView(dialogVO.logging)

        val inflater = activity.layoutInflater
        val binding = ReviewImageTextDialogBinding.inflate(inflater)

        binding.contentText.let(::bindContent)
        binding.topImage.let(::bindTopImage)
        binding.cancelButton.let(::bindCancelButton)
        // Buttons are appended after the fixed views in list order; a null button list adds none.
        binding.buttonLayout.let(::addButtons)

        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
    }

    private fun addButtons(buttonLayout: LinearLayout) {
        dialogVO.buttons?.forEach {
            val buttonView = createButtonView(it)
            // The margin is applied after addView because LinearLayout converts the plain
            // LayoutParams into its own margin-capable params; applyMargin's cast only finds
            // MarginLayoutParams at that point.
            buttonLayout.addView(buttonView, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            buttonView.applyMargin(it.margin)
        }
    }

    private fun bindCancelButton(cancelButton: ImageView) {
        ImageLoader.with(context)
            .fromUrl(dialogVO.cancelButton?.url)
            .resize(dialogVO.cancelButton?.width?.let { Dp.toPx(it, context) } ?: 0,
                dialogVO.cancelButton?.height?.let { Dp.toPx(it, context) } ?: 0)
            .into(cancelButton)

        // Falls back to DEFAULT_MARGIN when there is no cancel button VO or no margin.
        cancelButton.applyMargin(dialogVO.cancelButton?.imageMargin ?: DEFAULT_MARGIN)
        cancelButton.setOnClickListener { dismiss() }
    }

    private fun bindContent(contentText: TextView) {
        contentText.text = SpannedUtil.toSpanned(dialogVO.content)
    }

    private fun bindTopImage(topImage: ImageView) {
        ImageLoader.with(context)
            .fromUrl(dialogVO.topImage?.url)
            .resize(dialogVO.topImage?.width?.let { Dp.toPx(it, context) } ?: 0,
                dialogVO.topImage?.height?.let { Dp.toPx(it, context) } ?: 0)
            .into(topImage)
        // Unlike the cancel button, a null margin here has no default, so applyMargin sets all
        // four margins to 0.
        topImage.applyMargin(dialogVO.topImage?.imageMargin)
    }

    /**
     * Overwrites every side: a null marginVO or a null side becomes 0, and each present side is
     * converted from dp, e.g. a left of 16 becomes Dp.toPx(16, context). It does nothing when the
     * view is null or its params are not MarginLayoutParams.
     */
    private fun View?.applyMargin(marginVO: MarginVO?) {
        val marginLayoutParams = this?.layoutParams as? MarginLayoutParams
        marginLayoutParams?.apply {
            leftMargin = marginVO?.left?.let { Dp.toPx(it, this@applyMargin?.context) } ?: 0
            rightMargin = marginVO?.right?.let { Dp.toPx(it, this@applyMargin?.context) } ?: 0
            topMargin = marginVO?.top?.let { Dp.toPx(it, this@applyMargin?.context) } ?: 0
            bottomMargin = marginVO?.bottom?.let { Dp.toPx(it, this@applyMargin?.context) } ?: 0
        }
    }

    private fun bindButtonAction(
        button: View,
        buttonVO: ReviewImageDialogButtonVO
    ) {
        when (buttonVO.actionType) {
            ActionType.DONE -> {
                button.setOnClickListener {
                    // DONE closes the dialog, while LANDING leaves it open after handing off the
                    // URI.
                    dismiss()
                    logClick(buttonVO.logging)
                }
            }
            ActionType.LANDING -> {
                button.setOnClickListener {
                    schemeHandler.handle(context, buttonVO.schemeUri)
                    logClick(buttonVO.logging)
                }
            }
        }
    }

    private fun logClick(logging: LoggingVO?) {
        ComponentLogFacade.logClick(logging)
    }


    private fun logView(logging: LoggingVO?) {
        ComponentLogFacade.logView(logging)
    }

    /**
     * Returns null when the fragment has no context. The style string must exactly match a Style
     * enum constant name, otherwise valueOf throws IllegalArgumentException. A null style uses the
     * matching default.
     */
    private fun createButtonView(vo: ReviewImageDialogButtonVO): View? {
        return context?.let {
            when (vo.viewType) {
                ViewType.TEXT_BUTTON -> {
                    TextButton.create(it, TextButton.Style.valueOf(vo.style ?: DEFAULT_TEXT_BUTTON_STYLE))
                        .apply { text = SpannedUtil.toSpanned(vo.title) }
                }
                ViewType.CONTAINER_BUTTON -> {
                    ContainerButton.create(it, ContainerButton.Style.valueOf(vo.style ?: DEFAULT_CONTAINER_BUTTON_STYLE))
                        .apply { text = SpannedUtil.toSpanned(vo.title) }
                }
            }.also { button ->
                bindButtonAction(button, vo)
            }
        }
    }

    companion object {
        /**
         * Used only for the cancel button when the VO gives no margin.
         */
        private val DEFAULT_MARGIN = MarginVO(0, 20, 20, 0)
        const val DEFAULT_CONTAINER_BUTTON_STYLE = "OUTLINE_BLUE_XLARGE"
        const val DEFAULT_TEXT_BUTTON_STYLE = "Medium"
    }
}
