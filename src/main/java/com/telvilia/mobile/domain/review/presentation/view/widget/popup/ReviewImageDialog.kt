/*
 * Shows a review popup as a dialog fragment built from the ReviewImageDialogVO passed at
 * construction, with rich-text content, an optional top image, an image close button and a stack
 * of buttons. onCreateDialog inflates the layout, hands each view to one bind step, and wraps the
 * root in an AlertDialog. Each button is built from its view type and style name. Its action type
 * picks a click handler that may dismiss, open a scheme URL through the injected SchemeHandler,
 * and send click logs. Margins come from MarginVO values in dp, converted to pixels side by side.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ActionType
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ReviewImageDialogButtonVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO.ViewType
import com.telvilia.mobile.domain.review.databinding.ReviewImageTextDialogBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReviewImageDialog(
    private val dialogVO: ReviewImageDialogVO
) : Hilt_ReviewImageDialog() {

    /**
     * Hilt injects this when the fragment attaches. Only the LANDING click listener reads it, so
     * it is in place before any button can be tapped.
     */
    @Inject lateinit var schemeHandler: SchemeHandler

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is inflated with the host activity's inflater, so building it while detached
        // fails with an IllegalStateException from error().
        val activity = activity ?: error("Activity cannot be null")
        // The exposure log is sent on each onCreateDialog call, so a recreated dialog logs again.
        logImpression(dialogVO.logging)
        val binding = ReviewImageTextDialogBinding.inflate(activity.layoutInflater)
        bindContent(binding.contentText)
        bindTopImage(binding.topImage)
        bindCancelButton(binding.cancelButton)
        addButtons(binding.buttonLayout)
        return AlertDialog.Builder(activity)
                .setView(binding.root)
                .create()
    }

    private fun bindContent(textView: TextView) {
        textView.text = SpannedUtil.toSpanned(textView.context, dialogVO.content)
    }

    private fun bindTopImage(imageView: ImageView) {
        val topImageVO = dialogVO.topImage
        ImageLoader.requesterFromContext(context)
                .load(topImageVO?.url)
                .size(
                    topImageVO?.let { Dp.toPixels(it.width, context) } ?: 0,
                    topImageVO?.let { Dp.toPixels(it.height, context) } ?: 0
                )
                .into(imageView)
        // With no top image data, every margin side is set to 0.
        imageView.applyMargin(topImageVO?.imageMargin)
    }

    private fun bindCancelButton(imageView: ImageView) {
        val cancelButtonVO = dialogVO.cancelButton
        ImageLoader.requesterFromContext(context)
                .load(cancelButtonVO?.url)
                .size(
                    cancelButtonVO?.let { Dp.toPixels(it.width, context) } ?: 0,
                    cancelButtonVO?.let { Dp.toPixels(it.height, context) } ?: 0
                )
                .into(imageView)
        // When the data has no margin, the close image falls back to a fixed default margin, while
        // the top image falls back to zero on all sides.
        imageView.applyMargin(cancelButtonVO?.imageMargin ?: DEFAULT_CANCEL_BUTTON_MARGIN)
        // Tapping the close image only dismisses the dialog and sends no click log.
        ClickHookDispatcher.setOnClickListener(imageView) {
            dismiss()
        }
    }

    private fun addButtons(parentLayout: LinearLayout) {
        // A null button list adds nothing; otherwise buttons are added in list order, each full
        // width.
        dialogVO.buttons?.forEach {
            val buttonView = createButtonView(it)
            parentLayout.addView(buttonView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // The margin is set after addView because applyMargin only edits layout params the
            // view already has, and a view created in code gets them when it is added to its
            // parent.
            buttonView?.applyMargin(it.margin)
        }
    }

    /**
     * The first argument is the style name looked up with Style.valueOf, and the second is the
     * label text. An unknown style name makes valueOf throw IllegalArgumentException.
     */
    private fun text(text: String, style: String, context: Context): TextButton {
        return TextButton.create(context, TextButton.Style.valueOf(text)).apply {
            setText(SpannedUtil.toSpanned(context, style))
        }
    }

    /**
     * Follows the same pattern as text: the first argument picks the ContainerButton style by enum
     * name, and the second becomes the spanned label.
     */
    private fun geo(text: String, style: String, context: Context): ContainerButton {
        return ContainerButton.create(context, ContainerButton.Style.valueOf(text)).apply {
            setText(SpannedUtil.toSpanned(context, style))
        }
    }

    private fun createButtonView(buttonVO: ReviewImageDialogButtonVO): View? {
        // Returns null when the fragment currently has no context.
        val viewContext = context ?: return null
        val buttonView = when (buttonVO.viewType) {
            // The data's style name is used when present, otherwise the default constant; the
            // title becomes the label.
            ViewType.TEXT_BUTTON -> text(buttonVO.style?: DEFAULT_TEXT_BUTTON_STYLE, buttonVO.title, viewContext)
            ViewType.CONTAINER_BUTTON -> geo(buttonVO.style ?: DEFAULT_CONTAINER_BUTTON_STYLE, buttonVO.title, viewContext)
        }
        bindButtonAction(buttonView, buttonVO)
        return buttonView
    }

    private fun bindButtonAction(view: View, buttonVO: ReviewImageDialogButtonVO) {
        // DONE dismisses and then logs the click. LANDING opens schemeUri and logs but leaves the
        // dialog open. Any other action type leaves the button with no click listener.
        when(buttonVO.actionType) {
            ActionType.DONE -> ClickHookDispatcher.setOnClickListener(view) {
                dismiss()
                logClick(buttonVO.logging)
            }
            ActionType.LANDING -> ClickHookDispatcher.setOnClickListener(view) {
                schemeHandler.handleUrl(context, buttonVO.schemeUri)
                logClick(buttonVO.logging)
            }
            else -> {}
        }
    }

    private fun logImpression(logging: LoggingVO?) {
        ComponentLogFacade.sendExposureLogs(logging)
    }

    private fun logClick(logging: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(logging)
    }

    private fun View.applyMargin(margin: MarginVO?) {
        (layoutParams as? MarginLayoutParams)?.apply {
            leftMargin = margin?.left?.let { Dp.toPixels(it, context) } ?: 0
            rightMargin = margin?.right?.let { Dp.toPixels(it, context) } ?: 0
            topMargin = margin?.top?.let { Dp.toPixels(it, context) } ?: 0
            bottomMargin = margin?.bottom?.let { Dp.toPixels(it, context) } ?: 0
        }
    }

    companion object {
        /**
         * These names go to valueOf, so they must match constants of TextButton.Style and
         * ContainerButton.Style exactly.
         */
        const val DEFAULT_TEXT_BUTTON_STYLE = "Medium"
        const val DEFAULT_CONTAINER_BUTTON_STYLE = "OUTLINE_BLUE_XLARGE"
        private val DEFAULT_CANCEL_BUTTON_MARGIN = MarginVO(0, 20, 20, 0)
    }
}
