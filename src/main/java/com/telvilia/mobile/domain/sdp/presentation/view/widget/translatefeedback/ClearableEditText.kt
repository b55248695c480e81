/*
 * A text field that shows a clear icon at its right edge while it holds text and empties itself
 * when that icon is tapped. When attached to a window it registers itself as its own text watcher
 * and, through TouchHookDispatcher, as its own touch listener. Each text change re-evaluates icon
 * visibility, and onTouch reads that visibility to decide whether a touch hit the icon. Detaching
 * unregisters both and drops the icon, so the next attach reloads it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.translatefeedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.foundation.util.view.Dp

class ClearableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr),
    TextWatcher,
    View.OnTouchListener {

    private var clearIcon: Drawable? = null
    private var clearIconDisabled: Boolean = false

    /**
     * Runs on every attach, so the icon state matches any text set while detached.
     */
    private fun initListeners() {
        addTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, this)
        setClearIconVisible(text.isNullOrEmpty().not())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initListeners()
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Lazily loads the default icon at 16 dp, which also covers re-attach after
        // onDetachedFromWindow nulled it.
        if (clearIcon == null) loadClearIcon(R.drawable.ic_edittext_clear, 16)
        // The drawable's own visible flag is what onTouch checks, so it is kept even when the icon
        // is not drawn.
        clearIcon?.setVisible(visible, false)

        val right = if(visible && !clearIconDisabled) clearIcon else null
        // Only the right (end) drawable is replaced; the left, top and bottom drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    // TextWatcher methods
    @Override
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        // ignore.
    }

    override fun afterTextChanged(s: Editable) {
        setClearIconVisible(s.isNotEmpty())
    }

    @Override
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // ignore.
    }

    fun loadClearIcon(@DrawableRes drawableId: Int, dpValue: Int) {
        // Bounds must be set explicitly because setCompoundDrawables uses them as given; inside
        // apply, compoundDrawablePadding refers to this EditText, not the drawable.
        clearIcon = ContextCompat.getDrawable(context, drawableId)?.apply {
            val size = Dp.convertToPixels(context, dpValue)
            setBounds(0, 0, size, size)
            compoundDrawablePadding = Dp.convertToPixels(context, 8)
        }
    }

    @Override
    protected override fun onDetachedFromWindow() {
        clearIcon = null
        removeTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, null)
        super.onDetachedFromWindow()
    }

    @Override
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x = event.getX().toInt()
        val icon = clearIcon
        // Example: width 300, paddingRight 20 and intrinsicWidth 48 make any x above 232 count as
        // a hit on the icon.
        if (icon?.isVisible == true && x > width - paddingRight - icon.intrinsicWidth) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setText("")
            }
            // The whole gesture inside the icon area is consumed so the field does not also move
            // the cursor; text is cleared only on ACTION_UP.
            return true
        }
        return false
    }

}
