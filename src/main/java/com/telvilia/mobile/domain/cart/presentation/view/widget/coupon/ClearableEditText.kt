/*
 * An EditText that shows a clear icon in its right compound-drawable slot while it holds text, and
 * empties itself when that icon is tapped. Its text and touch listeners are registered in
 * onAttachedToWindow and removed in onDetachedFromWindow, which also drops the icon. The icon is
 * loaded lazily the first time its visibility is updated. afterTextChanged keeps the icon in step
 * with the text, and onTouch hit-tests the icon area.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.coupon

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
import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.foundation.util.view.Dp

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attributeSet, defStyleAttr), View.OnTouchListener, TextWatcher {
    private var clearIcon: Drawable? = null          // X모양 아이콘
    private var clearIconDisabled: Boolean = false   // X모양 아이콘 사용 비활성화 여부

    private fun init() {
        addTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this@ClearableEditText, this)

        // This syncs the icon with any text already present at attach time, since afterTextChanged
        // only fires on later edits.
        setClearIconVisible(!TextUtils.isEmpty(text))
    }

    private fun setClearIconVisible(visible: Boolean) {
        if (clearIcon == null) {
            // The default icon is 16dp. An icon set earlier through loadClearIcon is kept. After a
            // detach has cleared the icon, it is reloaded here.
            loadClearIcon(R.drawable.ic_clear, 16)
        }

        // This drawable flag is what onTouch checks, so a hidden icon does not swallow touches on
        // the right edge.
        clearIcon?.setVisible(visible, false)

        compoundDrawables.also {
            // compoundDrawables is ordered left, top, right, bottom. Only the right slot is
            // swapped and the others are passed back unchanged.
            setCompoundDrawables(it[0], it[1], if (visible && !clearIconDisabled) clearIcon else null, it[3])
        }
    }

    override fun afterTextChanged(s: Editable) {
        setClearIconVisible(s.isNotEmpty())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing to do
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // nothing to do
    }

    /**
     * width is in dp and is used for both sides, so 16 gives a square icon of 16dp converted to
     * pixels. setCompoundDrawables draws with the bounds set here.
     */
    fun loadClearIcon(drawableResId: Int, width: Int) {
        clearIcon = ContextCompat.getDrawable(context, drawableResId)

        clearIcon?.let {
            val clearIconWidth = Dp.convertToPixels(context, width)
            it.setBounds(0, 0, clearIconWidth, clearIconWidth)
            compoundDrawablePadding = Dp.convertToPixels(context, 8)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init runs on every attach. onDetachedFromWindow removes what it registers, so repeated
        // attach and detach cycles do not stack listeners.
        init()
    }

    override fun onDetachedFromWindow() {
        clearIcon = null
        removeTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this@ClearableEditText, null)
        super.onDetachedFromWindow()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val touchX = event.x.toInt()
        val icon = clearIcon
        // A touch on the clear icon area is consumed; releasing it clears the text
        if (icon != null && icon.isVisible && touchX > width - paddingRight - icon.intrinsicWidth) {
            // ACTION_DOWN is consumed too, which keeps the rest of the gesture, including the UP,
            // coming to this listener. For example, with width 300, paddingRight 20 and
            // intrinsicWidth 48, any touch with x above 232 lands here.
            if (event.action == MotionEvent.ACTION_UP) {
                // Emptying the text triggers afterTextChanged, which hides the icon again.
                setText("")
            }
            return true
        }
        return false
    }
}
