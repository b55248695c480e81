/*
 * Adds a tap-to-clear icon to an EditText, placed in the right compound drawable slot and shown
 * only while the text is non-empty. While attached, the view is its own TextWatcher and touch
 * listener. afterTextChanged toggles the icon, and onTouch consumes taps on the icon area and
 * clears the text on release. On detach the listeners and the icon are dropped; they are set up
 * again on the next attach.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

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
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.foundation.util.view.dpToPixels
import kotlin.jvm.JvmOverloads

/**
 * 쿠폰 적용 모듈에서 사용하는 EditText. clean button이 추가되어있음.
 */
class CouponClearableEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = android.R.attr.editTextStyle):
    AppCompatEditText(context, attrs, defStyleAttr), View.OnTouchListener, TextWatcher {

    private var clearIcon: Drawable? = null
    private var clearIconDisabled = false

    private fun initListeners() {
        this.addTextChangedListener(this)
        TouchHookDispatcher.setViewOnTouchListener(this, this)

        // Syncs the icon with any text that was set before the view was attached.
        setClearIconVisible(!TextUtils.isEmpty(this.getText()))
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Loads the default 16dp icon on demand, including after a detach has cleared it.
        if (clearIcon == null) {
            setClearIconDrawable(R.drawable.cart_ic_clear, 16)
        }

        // onTouch checks the drawable's own visible flag, so a hidden icon does not catch taps.
        clearIcon?.setVisible(visible, false)

        val compoundDrawables = this.compoundDrawables
        var shownIcon: Drawable? = null
        if (visible && !clearIconDisabled) {
            shownIcon = clearIcon
        }

        // compoundDrawables is ordered left, top, right, bottom. Only the right slot is replaced,
        // so any other drawables are kept.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], shownIcon, compoundDrawables[3])
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        setClearIconVisible(s.length > 0)
    }

    /**
     * clean button이 눌러졌는지 체크. 즉 clean button 이 눌러졌으면 clean이 실행됨.
     */
    override fun onTouch(v: View, event: MotionEvent) = run {
        val x = event.x.toInt()
        clearIcon?.let {
            // The hit area is everything to the right of width minus right padding minus the
            // icon's intrinsic width. For example, width 300, padding 16 and icon width 48 make
            // any x > 236 count. Every event there is consumed, but the text clears only on
            // ACTION_UP.
            if (it.isVisible && x > width - paddingRight - it.intrinsicWidth) {
                if (event.action == MotionEvent.ACTION_UP) {
                    setText("")
                }
                return@run true
            }
        }
        return@run false
    }

    /**
     * clean button icon을 세팅하기 위해 사용된다.
     * @param drawableResourceId - clean button icon 의 drawable 리소스
     * @param iconSizeDp - clean button icon의 사이즈.
     *
     * sizeDp 단위는 dp로 전해달라고 요청함(픽셀단위가 아님) (ex. 16, 32 ...)
     */
    fun setClearIconDrawable(drawableResourceId: Int, iconSizeDp: Int) {
        clearIcon = ContextCompat.getDrawable(context, drawableResourceId)
        clearIcon?.let { drawable ->
            val sizeDp = iconSizeDp.dpToPixels(context)
            // setCompoundDrawables uses these bounds as the drawn size, so both sides take the
            // converted dp value.
            drawable.setBounds(0, 0, sizeDp, sizeDp);
            this.compoundDrawablePadding = 8.dpToPixels(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initListeners()
    }

    override fun onDetachedFromWindow() {
        // setClearIconVisible re-creates the icon after the next attach, which also resets a
        // custom icon to the default one.
        clearIcon = null
        this.removeTextChangedListener(this)

        TouchHookDispatcher.setViewOnTouchListener(this, null)
        super.onDetachedFromWindow()
    }
}
