/*
 * Wraps a bound input field as a multi-line text box that caps its length and shows a character
 * counter. Construction runs initView, which sets focus, bottom padding and the first counter
 * text. It then attaches a TextWatcher through which every edit passes to truncate overlong text
 * and refresh the counter. A limitLength of -1 means no cap.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewLimitedMultiLineInputFieldBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.parseThemeSafely

class CheckoutLimitedMultiLineInputField @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = CheckoutViewLimitedMultiLineInputFieldBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The initial -1 is assigned without calling the setter, so initView draws the first counter
     * itself. Setting a value only refreshes the counter; text already longer than a smaller new
     * limit is cut on the next edit.
     */
    var limitLength : Int = -1
        set(value) {
            field = value
            updateCounterText(binding.inputField.text.toString(), value)
        }

    init {
        initView()
        addTextWatcher()
    }

    private fun addTextWatcher() {
        binding.inputField.editText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = binding.inputField.text.toString()
                    // Example: with a limit of 10 and 12 characters entered, the text is cut to
                    // its first 10 characters. The setText call below fires this watcher again,
                    // and that nested pass finds the length within the limit, so it only updates
                    // the counter.
                    if (limitLength != -1 && text.length > limitLength) {
                        binding.inputField.editText.setText(text.substring(0, limitLength))
                        binding.inputField.editText.setSelection(limitLength)
                    }
                    updateCounterText(binding.inputField.text.toString(), limitLength)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }
            }
        )
    }

    private fun updateCounterText(inputText: String, limit : Int) {
        // For five characters and a limit of 100 this builds "5/100" followed by the resource
        // suffix, and for a limit of -1 just "5" followed by the suffix.
        binding.limitMessage.setText(if (limit != -1){
            "${inputText.length}/${limit}${binding.inputField.context.getString(R.string.checkout_egift_message_limit_text)}"
        } else "${inputText.length}${binding.inputField.context.getString(R.string.checkout_egift_message_limit_text)}")
    }

    private fun initView() {
        binding.inputField.setReadOnly(false)
        binding.inputField.editText.isFocusableInTouchMode = true
        binding.inputField.editText.isFocusable = true
        // Keeps the left, top and right padding and replaces the bottom padding with 22 dp
        // converted to pixels.
        binding.inputField.editText.setPadding(
            binding.inputField.editText.paddingLeft,
            binding.inputField.editText.paddingTop,
            binding.inputField.editText.paddingRight,
            22.dpToPixels(binding.inputField.editText.context)
        )
        updateCounterText(binding.inputField.text.toString(), limitLength)
    }

    fun getFocusChangeListener(): OnFocusChangeListener? {
        return binding.inputField.getFocusChangeListener()
    }

    fun setFocusChangeListener(listener: OnFocusChangeListener?) {
        binding.inputField.setFocusChangeListener(listener)
    }

    fun setText(text: String?) {
        binding.inputField.text = text
    }

    fun setHint(hint: String?) {
        binding.inputField.editText.hint = hint
    }

    fun getText(): String? {
        return binding.inputField.text.toString()
    }

    fun getHint(): String? {
        return binding.inputField.editText.hint.toString()
    }

    fun applyTheme(theme: String?){
        theme.parseThemeSafely()?.let { th -> binding.inputField.applyTheme(theme = th) }
    }
}
