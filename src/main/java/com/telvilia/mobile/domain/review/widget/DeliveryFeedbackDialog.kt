/*
 * Collects a rating for a delivery. Thumbs up submits at once; thumbs down opens a panel with
 * detractor chips, a comment field capped at 200 characters and an OK button that submits. Taps go
 * to the presenter through `interactor`, and the presenter calls back into the show* methods to
 * fill in the agent image, title, detractors and attachment, or to close or navigate away. The
 * feedback data must come from the secondary constructor, because onCreate hands it to the
 * presenter before wiring the views. When the keyboard appears or the panel finishes expanding, a
 * delayed scroll moves the view to the bottom so the comment field stays visible.
 */
package com.telvilia.mobile.domain.review.widget

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.textfield.InputTextField
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.model.DeliveryAgentType
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO
import com.telvilia.mobile.domain.review.model.dto.DetractorItemVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackInfoVO
import com.telvilia.mobile.domain.review.mvp.interactor.api.cdm.DeliveryFeedbackApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.cdm.DeliveryLogInteractor
import com.telvilia.mobile.domain.review.mvp.presenter.cdm.DeliveryFeedbackDialogPresenter
import com.telvilia.mobile.domain.review.mvp.view.cdm.DeliveryFeedbackDialogView
import com.telvilia.mobile.domain.review.widget.cdm.DetractorFlowLayout
import com.telvilia.mobile.domain.review.widget.cdm.DetractorOptionView
import com.telvilia.mobile.foundation.mvp.MvpDialog
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Implements DeliveryFeedbackDialogView so the presenter can drive it. The primary constructor
 * leaves deliveryFeedbackVO unset, and onCreate then fails on the lateinit read, so only the
 * secondary constructor yields a usable dialog.
 */
class DeliveryFeedbackDialog(context: Context, contextHashCode: Int, theme: Int) : MvpDialog<DeliveryFeedbackDialogView, DeliveryFeedbackDialogPresenter>(context, theme, contextHashCode), DeliveryFeedbackDialogView {

    /**
     * Each lookup is lazy and caches whatever its first call returns, so these views must first be
     * read after setContentView in onCreate.
     */
    private val closeButton by lazy { findViewById<ImageButton>(R.id.button_close) }
    private val scrollView by lazy { findViewById<ScrollView>(R.id.scroll_view) }
    private val skipButton by lazy { findViewById<Button>(R.id.feedback_skip) }
    private val cdmImage by lazy { findViewById<ImageView>(R.id.feedback_cdm_img) }
    private val packageImage by lazy { findViewById<ImageView>(R.id.feedback_package_img) }
    private val titleText by lazy { findViewById<TextView>(R.id.feedback_title) }
    private val thumbDown by lazy { findViewById<AppCompatRadioButton>(R.id.feedback_thumb_down) }
    private val thumbUp by lazy { findViewById<AppCompatRadioButton>(R.id.feedback_thumb_up) }
    private val negativeLayout by lazy { findViewById<LinearLayout>(R.id.feedback_negative_container) }
    private val detractorContainer by lazy { findViewById<DetractorFlowLayout>(R.id.feedback_option_layout) }
    private val negativeCommentEdit by lazy { findViewById<InputTextField>(R.id.feedback_negative_comment_edit) }
    private val topSpace by lazy { findViewById<Space>(R.id.top_space) }
    private val okBtnContainer by lazy { findViewById<FrameLayout>(R.id.feedback_ok_container) }
    private val okBtn by lazy { findViewById<Button>(R.id.feedback_ok) }
    /**
     * Resolved through the module key on first use; here it is read only by showProduct to reach
     * the navigator.
     */
    private val reviewModelProvider = ModuleLazy<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER)

    private var titleBar: BaseTitleBar? = null
    private lateinit var contentView: View
    /**
     * Starts as 564 dp and becomes pixels in onCreate, then adjustReservedHeight may shrink it.
     * The thumbs-down handler sets the top spacer to the screen height minus this value.
     */
    private var reservedHeight = 564
    private lateinit var deliveryFeedbackVO: DeliveryFeedbackVO

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     * ownerActivity is later used for the keyboard helpers.
     */
    constructor(context: Context, deliveryFeedbackVO: DeliveryFeedbackVO) : this(context, context.hashCode(), R.style.DeliveryFeedbackNewDialog) {
        this.deliveryFeedbackVO = deliveryFeedbackVO
        this.ownerActivity = context as Activity
    }

    /**
     * Only the positive button logs and closes this dialog; any other button leaves the feedback
     * dialog open.
     */
    private fun cancelDialogListener(): DialogInterface.OnClickListener {
        return DialogInterface.OnClickListener { dialogInterface, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                interactor.logImpression()
                closeDialog()
            }
        }
    }

    private fun closeDialog() {
        dismiss()
    }

    /**
     * Wrap-content margin params let DetractorFlowLayout place chips side by side. The listener
     * casts the item back to DetractorItemVO, so any other type throws. It updates the presenter's
     * selection before logging.
     */
    private fun createDetractorOption(detractorItem: DetractorItemVO): DetractorOptionView {
        val option = DetractorOptionView(context)
        option.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        option.setData(detractorItem)
        option.setOptionListener { isChecked, item ->
            val detractor = item as DetractorItemVO
            interactor.toggleDetractor(isChecked, detractor)
            interactor.logDetractorSelected(isChecked, detractor)
        }
        return option
    }

    private fun disableAndClose() {
        // Re-enables the OK button, which the OK click disables, before dismissing.
        okBtn.isEnabled = true
        this.dismiss()
    }

    private fun hideKeyboard() {
        if (ownerActivity != null)
            SoftKeyboardUtil.hideSoftKeyboard(ownerActivity!!)
    }

    /**
     * Compares in pixels, so it must run after the conversion in onCreate. The threshold is the
     * decor view height when a window exists, and the screen height otherwise. For example, at
     * density 2, 564 dp is 1128 px; a 1800 px decor shrinks that to 1015 px. A decor that has not
     * been laid out yet reports 0, and then nothing shrinks.
     */
    private fun adjustReservedHeight() {
        val realH = DeviceInfoUtil.getScreenHeight(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))
        val window = this.window
        val threshold = if (window != null && window.decorView != null) {
            window.decorView.height
        } else {
            realH
        }
        if (threshold > reservedHeight) reservedHeight = (reservedHeight * 0.9f).toInt()
    }

    /**
     * Pushes the full text on every edit, so the presenter always holds the latest comment when
     * submitFeedback runs.
     */
    private fun commentWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                interactor.setComment(editable.toString())
            }
        }
    }

    private fun scrollToBottom() {
        // The delay lets a pending resize or layout pass finish first, so fullScroll measures the
        // final content height.
        scrollView.postDelayed({scrollView.fullScroll(View.FOCUS_DOWN)}, 200)
    }

    private fun setMaxLength(editText: EditText, maxLength: Int) {
        // Replaces any filters already on the field with this single length filter.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * The title string is formatted with either the save or the evaluation label, chosen by
     * isThumbsClick. Only the confirm button reaches cancelDialogListener's close path.
     */
    private fun showCancelDialog(isThumbsClick: Boolean) {
        val resources = getContext().resources
        CommonDialog.createConfirmDialog(getContext(), null, String.format(resources.getString(R.string.seller_feedback_cancel_title), resources.getString(if (isThumbsClick) com.telvilia.mobile.commonui.R.string.str_save else com.telvilia.mobile.commonui.R.string.str_evaluation)), resources.getString(R.string.seller_feedback_cancel_ok), resources.getString(com.telvilia.mobile.commonui.R.string.str_cancel), null, cancelDialogListener()).show()
    }

    override fun createPresenter(hashCode: Int): DeliveryFeedbackDialogPresenter {
        // The referrer store comes from the module manager and feeds the logging interactor; API
        // and logging are kept in separate interactors.
        val referrerSvc = ModuleManager.get(CommonModule.REFERRER_STORE) as ReferrerStore
        return DeliveryFeedbackDialogPresenter(DeliveryFeedbackApiInteractor(), DeliveryLogInteractor(referrerSvc))
    }

    override fun showCompletion(isThumbsClick: Boolean, item: ReviewProductVO?) {
        // With no product item the dialog closes directly; otherwise the user must confirm first.
        if (item == null) {
            closeDialog()
        } else {
            showCancelDialog(isThumbsClick)
        }
    }

    override fun showDetractors(detractors: MutableList<DetractorItemVO>) {
        // Appends without clearing, so a second call adds duplicate chips.
        for (detractor in detractors) {
            detractorContainer.addView(createDetractorOption(detractor))
        }
    }

    override fun finish() {
        dismiss()
    }

    override fun showDeliveryAttachment(imagePath: String?) {
        // Only null hides the image; an empty or blank path is still passed to the loader, with
        // the placeholder shown until it loads.
        if (imagePath == null) {
            packageImage.visibility = View.GONE
        } else {
            ImageLoader.getInstance().load(imagePath)
                    .cacheKey(imagePath)
                    .withDefaultOptions()
                    .placeholder(R.drawable.default_delivery_complete_hc)
                    .into(packageImage)
            packageImage.visibility = View.VISIBLE
        }
    }

    override fun showProduct(item: ReviewProductVO?) {
        // Without a product the dialog just closes. With one, the product screen opens and then
        // this dialog is dismissed.
        if (item == null) {
            disableAndClose()
            return
        }

        reviewModelProvider.get().getNavigator(context).openProduct(item)
        this.dismiss()
    }

    override fun showFeedbackInfo(deliveryVO: FeedbackInfoVO, item: ReviewProductVO?) {
        // The title bar title and delimiter change only when a product item is present.
        if (item != null) {
            titleBar?.setTitle(context.resources.getString(R.string.seller_feedback_title))
            titleBar?.delimiterLine?.visibility = View.VISIBLE
        }

        // cdm image
        if (StringUtil.isNotBlank(deliveryVO.deliveryAgentImagePath)) {
            ImageLoader.getInstance().load(deliveryVO.deliveryAgentImagePath)
                    .cacheKey(deliveryVO.deliveryAgentImagePath)
                    .withDefaultOptions()
                    .placeholder(R.drawable.default_cdm)
                    .into(cdmImage)
        }

        // replace delivery name
        val messageString = SpannedUtil.fromHtml(deliveryVO.title)
        // An HTML title from the data takes precedence. The fallback is built from the agent name
        // and a delivery label: TPL agents get the generic delivery string and every other type
        // gets the rocket delivery string. If both are empty, the title is left unchanged.
        if (StringUtil.isNotEmpty(messageString)) {
            titleText.text = messageString
        } else if (StringUtil.isNotBlank(deliveryVO.deliveryAgentName)) {
            val feedbackStringFormat = context.resources.getString(R.string.delivery_feedback_title,
                    deliveryVO.deliveryAgentName,
                    if (DeliveryAgentType.TPL.value() == deliveryVO.deliveryAgentType.value())
                        context.resources.getString(R.string.delivery) else
                        context.resources.getString(com.telvilia.mobile.commonui.R.string.rocket_delivery))

            titleText.text = String.format(feedbackStringFormat)
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registers on every attach; the listener scrolls only when the keyboard becomes visible.
        if (ownerActivity != null) {
            SoftKeyboardUtil.addSoftKeyboardListener(ownerActivity!!) { isVisible ->
                if (isVisible ) {
                    scrollToBottom()
                }
            }
        }
    }

    /**
     * Order matters: window setup and setContentView come before any lazy view is read. The px
     * conversion precedes setupViews, whose adjustReservedHeight compares in pixels.
     * bindFeedbackData runs before the click handlers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = this.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            // Resize mode shrinks the window when the keyboard opens, which is what gives the
            // delayed bottom scroll room to reveal the comment field.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }


        setContentView(R.layout.dialog_delivery_feedback)

        reservedHeight = Dp.toPx(context, reservedHeight)

        // init
        interactor.bindFeedbackData(deliveryFeedbackVO)

        setupViews()

        interactor.logDismiss()
    }

    /**
     * Starts in the collapsed state, with the negative panel, comment field and OK container
     * hidden. The thumbs-down handler reveals them.
     */
    protected fun setupViews() {

        closeButton.setOnClickListener {
            interactor.logImpression()
            interactor.showResultPopup()
        }

        negativeLayout.visibility = View.GONE
        negativeCommentEdit.visibility = View.GONE
        negativeCommentEdit.addTextWatcher(commentWatcher())
        // Sets the minimum height on the inner EditText, converting 140 dp to pixels for this
        // view.
        negativeCommentEdit.viewHolder.editText.minimumHeight=Dp.toPxForView(negativeCommentEdit, 140)
        setMaxLength(negativeCommentEdit.viewHolder.editText, 200)
        okBtnContainer.visibility = View.GONE
        adjustReservedHeight()

        val rootView = findViewById<FrameLayout>(android.R.id.content)
        // Keeps the first child of the window's content frame, which is the inflated dialog
        // layout.
        contentView = rootView.getChildAt(0)

        skipButton.setOnClickListener {
            interactor.logConfirm()
            this@DeliveryFeedbackDialog.dismiss()
        }
        thumbUp.setOnClickListener {
            // Thumbs up hides the keyboard, then records the choice and submits straight away,
            // with no confirmation step.
            hideKeyboard()
            interactor.selectThumbUp()
            interactor.logCancel()
            interactor.submitFeedback()
        }
        thumbDown.setOnClickListener {
            // Disabling the button stops a second tap, so the panel setup and transition listener
            // below run at most once.
            thumbDown.isEnabled = false
            okBtnContainer.visibility = View.VISIBLE
            negativeLayout.visibility = View.VISIBLE
            negativeCommentEdit.visibility = View.VISIBLE
            skipButton.visibility = View.GONE
            interactor.disableSubmit()
            interactor.logClose()
            // For example, a 2000 px screen with a reservedHeight of 1015 px gives a 985 px
            // spacer, pushing the expanded sheet down so the reserved area stays at the bottom.
            val topSpaceHeight =
                    DeviceInfoUtil.getScreenHeight(ModuleManager.get(CommonModule.APPLICATION_CONTEXT)) - reservedHeight
            topSpace.layoutParams.let{
                    it.height = topSpaceHeight
                    topSpace.layoutParams = it
            }

            // The scroll waits until the panel's expand animation ends, so it reaches the newly
            // shown comment field and OK button.
            negativeLayout.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(layoutTransition: LayoutTransition?, viewGroup: ViewGroup?, view: View?, transitionType: Int) {}

                override fun endTransition(layoutTransition: LayoutTransition?, viewGroup: ViewGroup?, view: View?, transitionType: Int) {
                    scrollToBottom()
                }
            })
        }
        okBtn.setOnClickListener {
            // Disabled before submitting so repeated taps cannot send the feedback twice; in this
            // class only disableAndClose turns it back on.
            okBtn.isEnabled = false
            interactor.submitFeedback()
            interactor.logSubmit()
        }
        // Tapping the empty area above the sheet logs and dismisses, the same as the skip button.
        topSpace.setOnClickListener {
            interactor.logConfirm()
            this@DeliveryFeedbackDialog.dismiss()
        }
    }
}
