/*
 * Provides an `EditText` that shows a clear icon at its right end while focused, and clears the
 * text when that icon is tapped. The view registers itself as its own text, touch and focus
 * listener on attach and removes all three on detach. It forwards focus changes, clear taps and
 * text edits to an optional `ClearEditTextListener`. The icon drawable is created lazily on the
 * first focus change and dropped on detach, so it is rebuilt after reattaching.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels

class ClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                  defStyle: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyle), View.OnTouchListener, TextWatcher, View.OnFocusChangeListener {
    private var clearIcon: Drawable? = null
    var clearEditTextListener: ClearEditTextListener? = null
    private var clearIconHidden = false

    /**
     * Creates the default icon if none exists, then marks the drawable's visibility, which
     * `onTouch` checks, and places it in the end compound slot only when visible and not hidden.
     */
    private fun setClearIconVisible(visible: Boolean) {
        if(clearIcon == null) {
            setClearIcon(R.drawable.ic_icon_checkout_clear, resources.getDimensionPixelSize(R.dimen.checkout_clearable_edit_text_width))
        }
        if(clearIcon != null) {
            clearIcon!!.setVisible(visible, false)
        }
        val x = compoundDrawables
        // The other three compound drawables are read back and kept, so only the right slot
        // changes.
        setCompoundDrawables(x[0], x[1],  if(visible && !clearIconHidden) clearIcon else null, x[3])
    }

    fun setClearIcon(id: Int, dimen: Int) {
        clearIcon = ContextCompat.getDrawable(context, id)
        if(clearIcon != null) {
            // The icon is square, with both sides taken from `dimen` through `dpToPixels`, and 8dp
            // of padding from the text.
            clearIcon!!.setBounds(0, 0, dimen.dpToPixels(context), dimen.dpToPixels(context))
            compoundDrawablePadding = 8.dpToPixels(context)
        }
    }

    val editTextString : String
        get() = text.toString()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, this)
        onFocusChangeListener = this
    }

    override fun onDetachedFromWindow() {
        // Clearing the icon forces `setClearIconVisible` to rebuild it after the next attach.
        clearIcon = null
        removeTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, null)
        onFocusChangeListener = null
        super.onDetachedFromWindow()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            clearEditTextListener?.hasFocus()
        } else {
            clearEditTextListener?.loseFocus()
        }
        setClearIconVisible(hasFocus)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        // The hit zone is the strip to the right of `width - paddingRight - intrinsicWidth`; for
        // example, with width 300, right padding 20 and a 24px icon, any touch with x above 256
        // counts.
        if(clearIcon != null && clearIcon!!.isVisible && x > width - paddingRight - clearIcon!!.intrinsicWidth) {
            // Every event in the zone is consumed so the field does not react to it, but the text
            // is cleared only on `ACTION_UP`.
            if(event.action == MotionEvent.ACTION_UP) {
                setText("")
                clearEditTextListener?.clickClearIcon()
                // Focus is requested after clearing so the icon stays shown and the user can keep
                // typing.
                requestFocus()
            }
            return true
        }
        return false
    }

    fun setMaxLength(maxLength: Int) {
        // A value of zero or less leaves the current filters untouched; a positive value replaces
        // every existing filter with just this length limit.
        if (maxLength > 0) {
            this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        clearEditTextListener?.afterTextChanged(s)
    }

    interface ClearEditTextListener {
        fun hasFocus()
        fun loseFocus()
        fun clickClearIcon()
        fun afterTextChanged(s: Editable?)
    }

    /**
     * This overload renders styled text attributes through `CheckoutUIUtils.setTextStripBang`
     * instead of setting plain text.
     */
    fun setText(list: List<TextAttributeVO>?) {
        CheckoutUIUtils.setTextStripBang(this, list)
    }
}
