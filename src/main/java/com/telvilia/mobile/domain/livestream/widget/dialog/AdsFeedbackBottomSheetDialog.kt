/*
 * Runs a bottom sheet that asks whether a video ad was acceptable and, for a negative answer,
 * which listed reasons and optional free text apply. show() stores the video context and the tips
 * flag before the dialog is shown, because bindViews reads the flag when the dialog is created.
 * Clicks on the two check views, the reason list and the text input all feed updateSubmitState,
 * which enables the confirm button. Confirming dismisses the sheet, logs a VideoAdsFeedback event
 * built from the same views, and opens a result popup; only a BpvaVideoContext produces log
 * events.
 */
package com.telvilia.mobile.domain.livestream.widget.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.abtest.LiveABTestMap
import com.telvilia.mobile.domain.livestream.databinding.ViewAdsFeedbackBinding
import com.telvilia.mobile.domain.livestream.log.bpva.BpvaVideoContext
import com.telvilia.mobile.domain.livestream.log.schema.VideoAdsFeedback
import com.telvilia.mobile.domain.livestream.log.schema.VideoAdsFeedbackClick
import com.telvilia.mobile.domain.livestream.log.video.VideoContext
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.SoftKeyboard
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

class AdsFeedbackBottomSheetDialog(context: Context) : BaseBottomSheetDialog(context, R.style.BottomSheetEdit), View.OnClickListener, RecyclerAdapter.OnItemClickListener {

    /**
     * Inflated on first access, so the binding is available before onCreate and is reused
     * afterwards.
     */
    private val bindingLazy: ViewAdsFeedbackBinding by lazy {
        inflateBinding(context)
    }

    private var videoContext: VideoContext? = null
    private var isAiTipsEnabled = false

    fun getBinding(): ViewAdsFeedbackBinding = bindingLazy

    fun show(videoContext: VideoContext?, isAiTipsEnabled: Boolean) {
        this.videoContext = videoContext
        this.isAiTipsEnabled = isAiTipsEnabled
        // Logs the open event before the dialog is shown.
        logAdsFeedbackClick()
        TouchHookDispatcher.showDialog(this)
    }

    override fun onClick(view: View) {
        if (view == getBinding().closeIcon) {
            dismiss()
        } else if (view == getBinding().confirmButton) {
            val isPositive = getBinding().positiveCheck.isChecked
            dismiss()
            // Logging still reads the reason input and the adapter selection after dismiss,
            // because those views are not cleared.
            logAdsFeedback(isPositive)
            showFeedbackPopup(isPositive)
        } else if (view is CheckedTextView) {
            view.isChecked = !view.isChecked
            if ((view === getBinding().positiveCheck) && view.isChecked) {
                resetFeedbackSelection()
            }
            if (view === getBinding().negativeCheck) {
                if (view.isChecked) {
                    getBinding().positiveCheck.isChecked = false
                } else {
                    resetFeedbackSelection()
                }
            }
            setVisible(getBinding().clNegativeContainer, getBinding().negativeCheck.isChecked)
            updateSubmitState()
        } else {
            // A tap outside the input moves focus away from it and hides the keyboard
            if (getBinding().gpEdit.visibility == View.VISIBLE) {
                // Focus moves to the title first; the keyboard is hidden only if that focus
                // request succeeds.
                if (getBinding().choiceTitle.requestFocus()) {
                    setKeyboardVisible(getBinding().reasonInput.getEditText(), false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setAutoExpand(true)
        setShowBarIcon(false)
        setShowDivider(false)
        setShowTitle(false)
        setFooterVisible(false)
        super.onCreate(savedInstanceState)
        // The content view must be set before adjustClearButton, because that method looks up
        // views through the dialog and the binding.
        setContentView(getBinding().root)
        bindViews(getBinding())
        adjustClearButton()
    }

    override fun onItemClick(adapter: RecyclerAdapter?, view: View, position: Int) {
        // Clicks from any other adapter type are ignored.
        val feedbackAdapter = adapter as? AdsFeedbackAdapter ?: return
        val item = feedbackAdapter.getItem(position)

        if (item != null) {
            item.checked = !item.checked
            // The last choice opens the free text input
            if (item == feedbackAdapter.getData().last()) {
                setVisible(getBinding().gpEdit, item.checked)
                if (item.checked) {
                    getBinding().reasonInput.focusInput(true)
                } else {
                    getBinding().reasonInput.setText("")
                    setKeyboardVisible(getBinding().reasonInput.getEditText(), false)
                }
            }
            updateSubmitState()
        }
    }

    /**
     * Positive alone enables submit. Negative needs at least one selected label and, if the free
     * text row is visible, non-blank text. For example, with the last choice selected and "   "
     * typed, the trimmed text is empty, so the button is disabled; the counter still shows the
     * untrimmed "3/50".
     */
    private fun updateSubmitState() {
        var isEnable = getBinding().positiveCheck.isChecked
        if (!isEnable && getBinding().negativeCheck.isChecked) {
            val extraText = getBinding().reasonInput.getText() ?: ""
            val tags = (getBinding().choicesList.adapter as? AdsFeedbackAdapter)?.getSelectedLabels() ?: ""
            isEnable = (tags.isNotEmpty() && (getBinding().gpEdit.visibility == View.GONE || extraText.trim().isNotEmpty()))
            getBinding().counter.setText("${extraText.length}/$MAX_ENTER_LENGTH")
        }
        getBinding().confirmButton.setEnabled(isEnable)
    }

    /**
     * Bolds the first occurrence of the bold string inside the content string. If the content is
     * "abcde" and the bold string is "cd", start is 2 and the span covers [2, 4). If the bold
     * string is absent, the plain string is returned.
     */
    private fun buildNegativeContent(): CharSequence {
        val subContent = context.getString(R.string.ads_feedback_negative_content)
        val boldContent = context.getString(R.string.ads_feedback_negative_bold)
        val start = subContent.indexOf(boldContent)
        return if (start == -1) {
            subContent
        } else {
            SpannableString(subContent).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + boldContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun buildSubmitTips(): CharSequence {
        val subTips = context.getString(R.string.ads_feedback_submit_tips)
        val boldTips = context.getString(R.string.ads_feedback_bold_tips)
        val start = subTips.indexOf(boldTips)
        return if (start == -1) {
            subTips
        } else {
            SpannableString(subTips).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + boldTips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Same bolding as buildSubmitTips, applied to the AI tips text with the same bold string.
     */
    private fun buildSubmitAiTips(): CharSequence {
        val subTips = context.getString(R.string.ads_feedback_submit_ai_tips1)
        val boldTips = context.getString(R.string.ads_feedback_bold_tips)
        val start = subTips.indexOf(boldTips)
        return if (start == -1) {
            subTips
        } else {
            SpannableString(subTips).apply {
                setSpan(StyleSpan(Typeface.BOLD), start, start + boldTips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun bindViews(binding: ViewAdsFeedbackBinding) {
        // Taps on these two areas reach the final branch of onClick, which takes focus off the
        // input.
        ClickHookDispatcher.setOnClickListener(binding.spaceTouch, this)
        ClickHookDispatcher.setOnClickListener(binding.feedbackContentLayout, this)
        ClickHookDispatcher.setOnClickListener(binding.closeIcon, this)
        ClickHookDispatcher.setOnClickListener(binding.confirmButton, this)
        ClickHookDispatcher.setOnClickListener(binding.negativeCheck, this)
        ClickHookDispatcher.setOnClickListener(binding.positiveCheck, this)

        binding.reasonInput.setClearButtonEnabled(true)
        binding.reasonInput.setTextWatcher(textWatcher)
        binding.reasonInput.setFocusChangeListener(focusChangeListener)
        binding.reasonInput.getEditText().apply {
            isFocusableInTouchMode = true
            // Caps input at MAX_ENTER_LENGTH, which matches the counter's denominator.
            addLengthFilter(this, MAX_ENTER_LENGTH)
        }
        binding.choicesList.apply {
            adapter = AdsFeedback.createAdapter(this@AdsFeedbackBottomSheetDialog.context).apply {
                setOnItemClickListener(this@AdsFeedbackBottomSheetDialog)
            }
        }

        // When the test is enabled, isAiTipsEnabled picks either the plain tip or the two AI tip
        // rows. The visibility check right after assumes setVisible applies immediately. When the
        // test is off, only the text is set and visibility keeps its layout default.
        if (LiveABTestMap.isAdsFeedbackTipsEnabled()) {
            setVisible(binding.tvSubmitTips, !isAiTipsEnabled)
            setVisible(binding.llSubmitTips1, isAiTipsEnabled)
            setVisible(binding.llSubmitTips2, isAiTipsEnabled)
            if (binding.tvSubmitTips.visibility == View.VISIBLE) {
                binding.tvSubmitTips.text = buildSubmitTips()
            } else {
                binding.submitTips1.text = buildSubmitAiTips()
            }
        } else {
            binding.tvSubmitTips.text = buildSubmitTips()
        }
    }

    /**
     * Every text change recomputes submit state, so the button and counter follow the input.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            onEditTextChanged(this@AdsFeedbackBottomSheetDialog)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Shows the keyboard only when the input gains focus while it is empty.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onEditFocusChanged(this@AdsFeedbackBottomSheetDialog, view, hasFocus)
    }

    // Removes the drag bar and pins the clear button to the top of the input
    private fun adjustClearButton() {
        // Both lookups tolerate null, and each step is skipped if its view is missing. Clearing
        // the BOTTOM constraint leaves the button held only by its top constraint, offset by 6dp.
        val clearButton = getBinding().reasonInput.findViewById<View>(R.id.clear_button)
        val dialogBarView = findViewById<View>(R.id.dialogBarIv)
        dialogBarView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
        }
        (clearButton?.parent as? ConstraintLayout)?.let { parent ->
            val offset = 6.dpToPixels(parent.context)
            ConstraintSet().apply {
                clone(parent)
                clear(clearButton.id, ConstraintSet.BOTTOM)
                setMargin(clearButton.id, ConstraintSet.TOP, offset)
                applyTo(parent)
            }
        }
    }

    /**
     * Runs when positive becomes checked or negative becomes unchecked. It does nothing unless the
     * text row is visible or negative is still checked; the adapter selection is cleared only when
     * one of those is true.
     */
    private fun resetFeedbackSelection() {
        val isOpenEditGroup = getBinding().gpEdit.visibility == View.VISIBLE
        val isChecked = getBinding().negativeCheck.isChecked
        if (isOpenEditGroup || isChecked) {
            (getBinding().choicesList.adapter as? AdsFeedbackAdapter)?.clearSelection()
            if (isOpenEditGroup) {
                setKeyboardVisible(getBinding().reasonInput.getEditText(), false)
                getBinding().reasonInput.setText("")
                setGone(getBinding().gpEdit)
            }
            if (isChecked) {
                getBinding().negativeCheck.isChecked = false
                setGone(getBinding().clNegativeContainer)
            }
        }
    }

    /**
     * A null view falls back to the window's focused view; if nothing has focus, nothing happens.
     * Hiding also clears focus, so the focus listener does not reopen the keyboard.
     */
    private fun setKeyboardVisible(view: View?, needToShow: Boolean) {
        (view ?: window?.decorView?.findFocus())?.let { focusView ->
            if (needToShow) {
                SoftKeyboard.showKeyboard(context, focusView)
            } else {
                SoftKeyboard.hideKeyboard(context, focusView.windowToken)
                focusView.clearFocus()
            }
        }
    }

    /**
     * Appends to existing filters rather than replacing them. With two existing filters, a
     * three-slot array copies indices 0 and 1 and puts the LengthFilter at index 2.
     */
    private fun addLengthFilter(view: EditText, maxLength: Int) {
        val filter = InputFilter.LengthFilter(maxLength)
        val currentFilters = view.filters
        view.filters = if (currentFilters.isNullOrEmpty()) {
            arrayOf(filter)
        } else {
            Array(currentFilters.size + 1) { if (currentFilters.size > it) currentFilters[it] else filter }
        }
    }

    private fun showFeedbackPopup(isPositive: Boolean) {
        val content = if (isPositive) {
            context.getString(R.string.ads_feedback_positive_content)
        } else {
            buildNegativeContent()
        }
        // The popup is not cancelable, so only the confirm button dismisses it. Both outcomes
        // share the same title string.
        RdsFixDialogFragment.show(
            RdsPopup.DefaultBuilder(
                context.getString(R.string.ads_feedback_positive_title),
                CloseIconType.NONE,
                cancelable = false,
                content = content,
                positiveButtonText = context.getString(R.string.confirm),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                positiveButtonClickListener = { _, popup ->
                    popup.dismiss()
                }
            ).build(), context
        )
    }

    private fun logAdsFeedbackClick() {
        val video = videoContext
        // Null or other VideoContext types skip logging silently.
        if (video !is BpvaVideoContext) return
        FluentLogger.createEventBuilder().setEvent(VideoAdsFeedbackClick.Builder().apply {
            setPageName(video.getPageName())
            setAdId(video.getAdsId())
            setAdEventId(video.getAdsEventId())
        }.build()
        ).send()
    }

    private fun logAdsFeedback(isPositive: Boolean) {
        val video = videoContext
        if (video !is BpvaVideoContext) return
        // The text is trimmed before logging, and a missing input value becomes an empty string.
        // Tags are null if the list adapter is not an AdsFeedbackAdapter.
        val extra = getBinding().reasonInput.getText()?.trim()?.toString() ?: ""
        val tags = (getBinding().choicesList.adapter as? AdsFeedbackAdapter)?.getSelectedLabels()
        FluentLogger.createEventBuilder().setEvent(VideoAdsFeedback.Builder().apply {
            setPageName(video.getPageName())
            setAdId(video.getAdsId())
            setAdEventId(video.getAdsEventId())
            // 0 marks positive feedback and 1 marks negative.
            setFbType(if (isPositive) 0L else 1L)
            setFbSubTypeList(tags)
            setFbExtraInfo(extra)
        }.build()
        ).send()
    }

    companion object {
        /**
         * Shared by the input length filter and the counter text.
         */
        const val MAX_ENTER_LENGTH = 50
    }

    private fun onEditTextChanged(dialog: AdsFeedbackBottomSheetDialog) {
        dialog.updateSubmitState()
    }

    private fun onEditFocusChanged(dialog: AdsFeedbackBottomSheetDialog, view: View, hasFocus: Boolean) {
        if (hasFocus && dialog.getBinding().reasonInput.getText().isNullOrEmpty()) {
            dialog.setKeyboardVisible(view, needToShow = true)
        }
    }

    private fun inflateBinding(context: Context): ViewAdsFeedbackBinding {
        // Inflated without a parent; the root is attached as the content view in onCreate.
        return ViewAdsFeedbackBinding.inflate(LayoutInflater.from(context))
    }
}
