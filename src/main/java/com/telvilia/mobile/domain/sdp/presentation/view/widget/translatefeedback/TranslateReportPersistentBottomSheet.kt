/*
 * A persistent bottom sheet for reporting a bad translation: the user enters the faulty text and a
 * suggested correction, then sends both. show() passes product parameters to
 * TranslateReportViewModel and expands the sheet, and Send builds the report map, logs the click
 * and hides the sheet. Text watchers keep the Send button and the notes counter current, and focus
 * listeners trim input and toggle the empty-correction alert. The view model's result is passed to
 * a listener registered with setOnReportListener, as a server message or a fallback error string.
 * hideRunnable is the single reset path: it clears both fields and the keyboard, then hides the
 * sheet.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.mvvm.asViewModelStoreOwner
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.BottomsheetTranslateReportBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.TranslateReportViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.TranslateReportViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TranslateReportPersistentBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BottomsheetTranslateReportBinding =
        BottomsheetTranslateReportBinding.inflate(LayoutInflater.from(context), this)

    private var reportListener: ((String) -> Unit)? = null

    @Inject
    lateinit var translateReportViewModelFactory: TranslateReportViewModelFactory

    /**
     * Created on first access, in observeViewModel during init, with the injected factory and a
     * store owner derived from this view.
     */
    private val viewModel: TranslateReportViewModel by lazy {
        ViewModelProvider(asViewModelStoreOwner(), translateReportViewModelFactory)[TranslateReportViewModel::class.java]
    }

    private var originalKeyListener: KeyListener? = null

    /**
     * Resets everything the user touched so the next show() starts empty; removeCallbacks drops
     * any pending posted copy of this runnable.
     */
    private val hideRunnable = object : Runnable {
        override fun run() {
            binding.error.text?.clear()
            binding.correct.text?.clear()
            binding.error.clearFocus()
            binding.correct.clearFocus()
            binding.alert.visibility = GONE
            binding.alertImage.visibility = GONE
            binding.correct.setBackgroundResource(R.drawable.selector_bg_translate_report_input)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(binding.error.windowToken, 0)
            BottomSheetBehavior.from(binding.container).apply {
                // Hiding requires isHideable to be true, or BottomSheetBehavior will not accept
                // STATE_HIDDEN.
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }
            removeCallbacks(this)
        }
    }

    init {
        orientation = VERTICAL
        BottomSheetBehavior.from(binding.container).apply {
            isDraggable = false
            // With peek height 0 and dragging off, the sheet only moves between hidden and
            // expanded through code.
            peekHeight = 0
            state = BottomSheetBehavior.STATE_HIDDEN
        }
        isEnabled = true
        binding.noteCount.text = context.getString(R.string.additional_notes_count, 0)
        // Saved so the error field's key listener can be restored when it regains focus.
        originalKeyListener = binding.error.keyListener
        setupInputListeners()
        setupButtons()
        // Sp sizes follow the user's font scale, while dip sizes ignore it.
        if (FontScaleInfoProvider.isFontScaleEnabled(context)) {
            binding.error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.correct.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } else {
            binding.error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            binding.correct.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        }
        observeViewModel()
    }

    private fun setupButtons() {
        binding.send.apply {
            isEnabled = false
            ClickHookDispatcher.setOnClickListener(this) {
                // The map reads both fields before hideSheet clears them; reversing these steps
                // would send empty strings.
                viewModel.sendReport(
                    mapOf(
                        "issueText" to binding.error.text.toString(),
                        "suggestedText" to binding.correct.text.toString(),
                        "domain" to "SDP"
                    )
                )
                viewModel.logSendClick(binding.error.text.toString(), binding.correct.text.toString())
                hideSheet()
            }
        }
        ClickHookDispatcher.setOnClickListener(binding.closeArea) {
            hideSheet()
        }
    }

    private fun setupInputListeners() {
        binding.error.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                binding.error.ellipsize = TextUtils.TruncateAt.END
                binding.error.keyListener = null
            } else {
                binding.error.keyListener = originalKeyListener
            }
        }
        // Trims surrounding whitespace once the user leaves the field.
        binding.error.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                binding.error.setText(Editable.Factory.getInstance().newEditable(binding.error.text?.trim().toString()))
            }
        }
        // On focus loss, the correction is trimmed and an empty result shows the alert and alert
        // background; gaining focus always clears the alert.
        binding.correct.onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                binding.correct.setText(Editable.Factory.getInstance().newEditable(binding.correct.text?.trim().toString()))
                if (binding.correct.text.isNullOrEmpty()) {
                    binding.alert.visibility = VISIBLE
                    binding.alertImage.visibility = VISIBLE
                    binding.correct.setBackgroundResource(R.drawable.selector_bg_translate_report_input_alert)
                } else {
                    binding.alert.visibility = GONE
                    binding.alertImage.visibility = GONE
                    binding.correct.setBackgroundResource(R.drawable.selector_bg_translate_report_input)
                }
            } else {
                binding.alert.visibility = GONE
                binding.alertImage.visibility = GONE
                binding.correct.setBackgroundResource(R.drawable.selector_bg_translate_report_input)
            }
        }
        binding.error.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Send requires the trimmed error text to be non-empty and both fields to be
                // non-empty. It is re-evaluated only when this field changes.
                binding.send.isEnabled = !binding.error.text?.trim().isNullOrEmpty() &&
                        binding.error.text.isNotEmpty() && binding.correct.text.isNotEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.correct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.send.isEnabled = !binding.correct.text?.trim().isNullOrEmpty() &&
                        binding.error.text.isNotEmpty() && binding.correct.text.isNotEmpty()
                // The counter shows the raw length of the correction, whitespace included; null
                // falls back to 0.
                binding.noteCount.text = context.getString(R.string.additional_notes_count, s?.length ?: 0)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(getOrCreateLifecycleOwner()) { result ->
            notifyResult(result!!)
        }
    }

    private fun notifyResult(result: TranslateErrorResponse) {
        // Only an explicit success == true uses the server message; false or null uses the
        // localized report_error string. A null message on success notifies no one.
        val msg = if (result.success == true) result.message else context.getString(R.string.report_error)
        msg?.let { reportListener?.invoke(it) }
    }

    fun isExpanded(): Boolean {
        return BottomSheetBehavior.from(binding.container).state == BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSheet() {
        hideRunnable.run()
    }

    /**
     * While expanded, every touch is consumed so it does not fall through to views behind the
     * sheet.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isExpanded()) return true
        return super.onTouchEvent(event)
    }

    fun setOnReportListener(listener: ((String) -> Unit)?) {
        reportListener = listener
    }

    fun show(productId: Long?, vendorItemId: Long?, path: String?) {
        // Parameters are stored before the early return, so a call while already expanded still
        // updates them.
        viewModel.setReportParams(productId, vendorItemId, path)
        if (!isEnabled || BottomSheetBehavior.from(binding.container).state == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        BottomSheetBehavior.from(binding.container).state = BottomSheetBehavior.STATE_EXPANDED
        // Cancels a posted hide so it cannot collapse the sheet just opened.
        removeCallbacks(hideRunnable)
        viewModel.logReportImpression()
    }

    companion object {
        const val TAG = "TranslateReportPersistentBottomSheetV2"
    }
}
