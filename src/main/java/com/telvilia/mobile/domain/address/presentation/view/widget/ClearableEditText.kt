/*
 * Edit text that shows a clear icon at its right edge while it holds text and is not flagged
 * focused, and empties itself when that icon is tapped. It registers its text watcher and touch
 * listener when attached to a window and removes them when detached, and every edit re-evaluates
 * the icon. The focused flag is set only through onFocusGained and onFocusLost, which callers must
 * invoke. The icon drawable is loaded lazily and dropped on detach.
 */
package com.telvilia.mobile.domain.address.presentation.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.global.domain.lightspeed.R

/**
 * 오른쪽에 x 표시가 있는 EditText
 */
class ClearableEditText @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle
): AppCompatEditText(context, set, defStyle), View.OnTouchListener, TextWatcher {

    private var clearIcon: Drawable? = null
    private var focused = false

    private fun attachListeners() {
        addTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, this)
        setClearIconVisible(!TextUtils.isEmpty(text))
    }

    /**
     * Keeps the left, top and bottom compound drawables and replaces only the right one, which is
     * drawn when visible is true and focused is false.
     */
    private fun setClearIconVisible(visible: Boolean) {
        if(clearIcon == null) {
            loadClearIcon(R.drawable.ic_clear, 16)
        }

        clearIcon?.setVisible(visible, false)

        compoundDrawables.also {
            setCompoundDrawables(
                it[0],
                it[1],
                if(visible && !focused) clearIcon else null,
                it[3]
            )
        }
    }

    fun onFocusGained() {
        focused = true
        setClearIconVisible(!text.isNullOrEmpty())
    }

    fun onFocusLost() {
        focused = false
        setClearIconVisible(!text.isNullOrEmpty())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachListeners()
    }

    /**
     * Because the icon is dropped here, the next visibility update reloads it at the default 16dp
     * size.
     */
    override fun onDetachedFromWindow() {
        clearIcon = null
        removeTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, null)
        super.onDetachedFromWindow()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val currClearIcon = clearIcon

        // Hit test on a right-edge strip as wide as the icon's intrinsic width: for example, width
        // 300, paddingRight 20 and intrinsic width 48 give x > 232. Touches in that strip are
        // consumed, and the text is cleared only on ACTION_UP.
        if (currClearIcon?.isVisible == true && x > width - paddingRight - currClearIcon.intrinsicWidth) {
            if (event.action == MotionEvent.ACTION_UP) {
                setText("")
            }
            return true
        }
        return false
    }

    /**
     * Bounds form a square of the given size in dp, and the 8dp padding between text and drawable
     * is set on this edit text, not on the drawable.
     */
    fun loadClearIcon(resId: Int, size: Int) {
        clearIcon = ContextCompat.getDrawable(context, resId)?.apply {
            setBounds(0, 0, Dp.convertToPixels(context, size), Dp.convertToPixels(context, size))
            compoundDrawablePadding = Dp.convertToPixels(context, 8)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        //No Op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        //No Op
    }

    override fun afterTextChanged(s: Editable) {
        setClearIconVisible(s.isNotEmpty())
    }
}
