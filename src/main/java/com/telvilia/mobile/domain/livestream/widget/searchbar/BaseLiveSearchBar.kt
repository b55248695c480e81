/*
 * Base for live search title bars that wrap an RDS SearchBar and expose its text, cursor, chip and
 * listeners to callers. Subclasses fill in backButton, buttonSearchAction, cartLayout and
 * rdsSearchBar, and methods skip their work when the view they need is null. updateInputBoxFlat
 * switches modes. SEARCH mode shrinks the bar by the back button's width over 500 ms, and once
 * that ends it hides the search button and fades in the cart. Other modes show the search button
 * and hide the cart at once.
 */
package com.telvilia.mobile.domain.livestream.widget.searchbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.units.search.SearchBar

abstract class BaseLiveSearchBar(context: Context, titleBarStyle: TitleBarStyle) :
    BaseTitleBar(context, titleBarStyle) {

    protected var backButton: View? = null
    protected var buttonSearchAction: View? = null
    protected var cartLayout: View? = null
    var categoryBoxClickListener: OnClickListener? = null

    protected var rdsSearchBar: SearchBar? = null

    /**
     * Animates the view's layout width from its current width down to newWidth with an
     * accelerate-decelerate curve, for example from 600 to 520 over 500 ms. When the view is not
     * wider than newWidth nothing runs, so the listener's onAnimationEnd never fires. A negative
     * duration keeps the animator's default length.
     */
    private fun animateWidth(target: View?, newWidth: Int, duration: Long, listener: Animator.AnimatorListener?) {
        if (target == null || target.layoutParams == null) return
        val curWidth = target.width

        if (curWidth != newWidth && curWidth > newWidth) {
            val animator = ValueAnimator.ofInt(curWidth, newWidth)
            animator.addUpdateListener { valueAnimator ->
                val layoutParams = target.layoutParams
                layoutParams.width = valueAnimator.animatedValue as Int
                target.layoutParams = layoutParams
            }
            if (duration >= 0) {
                animator.duration = duration
            }
            listener?.let {
                animator.addListener(it)
            }
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.start()
        }
    }

    /**
     * Hides the search button. Only when the cart is not yet visible does it show the cart and
     * fade its alpha from 0 to 1 over 300 ms, so repeated calls do not restart the fade.
     */
    private fun showCartLayout() {
        buttonSearchAction?.let {
            it.visibility = View.GONE
        }

        // already shown
        if (cartLayout?.visibility == View.VISIBLE) {
            return
        }

        cartLayout?.let {
            it.visibility = View.VISIBLE
        }

        val animator = ObjectAnimator.ofFloat(cartLayout, View.ALPHA, 0.0f, 1.0f)
        animator.duration = 300
        val animator2 = AnimatorSet()
        animator2.playTogether(animator)
        animator2.start()
    }

    private fun collapseSearchBar() {
        // The target is the bar's current width minus the back button's, for example 600 − 80 =
        // 520. A missing back button counts as width 0, which leaves the width unchanged, so no
        // animation runs and the cart never appears.
        val newWidth = rdsSearchBar?.let { it.width - (backButton?.width ?: 0) } ?: 0
        animateWidth(rdsSearchBar,
            newWidth, 500,
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Android also calls onAnimationEnd after a cancel, so a cancelled shrink still
                // shows the cart.
                override fun onAnimationEnd(animation: Animator) {
                    showCartLayout()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
    }

    fun addTextWatcher(textWatcher: TextWatcher?) {
        rdsSearchBar?.addTextWatcher(textWatcher)
    }

    fun showChip(content: String?) {
        // A null label hides the chip but still restyles it, while a non-blank label shows it. The
        // style, red text color and colors are reapplied on every call that gets past the blank
        // check.
        rdsSearchBar?.chipView?.let {
            // a blank label hides the chip and leaves the hint untouched
            if (content != null && content.isBlank()) {
                it.visibility = View.GONE
                return
            }
            if (content != null) {
                it.visibility = View.VISIBLE
                it.text = content
            } else {
                it.visibility = View.GONE
            }
            it.setStyle(Chip.Style.OUTLINE_BLUEGRAY_SMALL)
            val chipColor = WidgetUtil.getColorCompat(it.resources, R.color.rds_red_600)
            ClickHookDispatcher.setOnClickListener(it) { }
            it.setTextSingleColor(chipColor)
            it.setColors(-1, chipColor)
        }

        // Reached for null and non-blank labels, and resets the hint to the keyword input string.
        rdsSearchBar?.hintText = resources.getString(R.string.keyword_input)
    }

    fun setTextAndMoveCursorToEnd(content: String?, skipNotify: Boolean) {
        // Passes skipNotify through to the bar and then places the cursor after the last
        // character. A null text leaves the cursor where it was.
        rdsSearchBar?.let { searchBar ->
            searchBar.setTextWithNotify(content, skipNotify)
            searchBar.text?.let {
                searchBar.setSelection(it.length)
            }
        }
    }

    fun getEditText(): EditText? {
        return rdsSearchBar?.editText
    }

    fun getText(): String {
        // Returns an empty string when the search bar is missing or has no text.
        return rdsSearchBar?.text ?: ""
    }

    fun setEditTextTouchListener(touchListener: View.OnTouchListener) {
        rdsSearchBar?.editText?.let { editText ->
            TouchHookDispatcher.setViewOnTouchListener(editText, touchListener)
        }
    }

    fun setOnBarClickListener(listener: OnClickListener?) {
        rdsSearchBar?.let {
            ClickHookDispatcher.setOnClickListener(it, listener)
        }
    }

    fun setOnCancelClickListener(listener: OnClickListener?) {
        rdsSearchBar?.setOnCancelClickListener(listener)
    }

    fun setOnEditorActionListener(editorActionListener: TextView.OnEditorActionListener) {
        rdsSearchBar?.setOnEditorActionListener(editorActionListener)
    }

    fun setOnSearchActionListener(listener: OnClickListener?) {
        buttonSearchAction?.let {
            ClickHookDispatcher.setOnClickListener(it, listener)
        }
    }

    override fun onPreInit() {
        // Selects the white SRP title bar layout as this bar's layout resource.
        layoutResId = R.layout.common_view_titlebar_srp_white
    }

    fun updateInputBoxFlat(mode: SearchViewMode?) {
        // SEARCH mode deselects and unfocuses the bar and starts the collapse, whose end shows the
        // cart. Every other mode, including null, selects the bar, shows the search button and
        // hides the cart at once, and it leaves the bar's width as it is.
        if (mode == SearchViewMode.SEARCH) {
            rdsSearchBar?.editText?.let {

            }
            isSelected = false
            clearFocus()
            collapseSearchBar()
        } else {
            rdsSearchBar?.editText?.let {

            }
            isSelected = true
            buttonSearchAction?.visibility = View.VISIBLE
            cartLayout?.visibility = View.GONE
        }
    }
}
