/*
 * A custom action bar that inflates a fixed layout and then configures it from XML attributes. The
 * layout holds left and right buttons, a title, a logo, right-side text, a divider and a dim
 * layer. The constructor inflates the binding first and only then applies attributes, which read
 * and set views through it. Public setters change visibility, icons, text, click actions and
 * margins afterwards, and a null click action is swapped for one that does nothing. Unless
 * disabled by attribute, the left button finishes the host activity.
 */
package com.telvilia.mobile.payment.internal.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.payment.R
import com.telvilia.mobile.payment.databinding.LibTopActionBarCustomerBinding
import com.telvilia.mobile.payment.internal.utils.UIUtil
import com.telvilia.mobile.payment.internal.utils.findActivity

class TopActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Shared do-nothing handler installed when a caller passes a null action, so the view
         * still gets a listener but clicks have no effect.
         */
        private val noOpAction: () -> Unit = { }
    }

    private var binding: LibTopActionBarCustomerBinding

    init {
        // Passing this as parent attaches the inflated views to this layout; binding must be set
        // here before applyAttributes uses it.
        binding = LibTopActionBarCustomerBinding.inflate(LayoutInflater.from(context), this)
        applyAttributes(context, attrs, defStyle)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        var leftActionBtnImgRes: Drawable? = null
        var rightActionBtnImgRes: Drawable? = null
        var logoImgRes: Drawable? = null
        val titleStyleResId: Int
        val showDivider: Boolean

        var actionbarMarginStart: Int
        var actionbarMarginEnd: Int
        var titleMarginStart: Int
        var titleGoneMarginStart: Int
        var disableLeftButtonAction: Boolean

        // defStyle is passed as the default style attribute, and no default style resource is
        // given.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TopActionBar, defStyle, 0)

        // drawable
        leftActionBtnImgRes = a.getDrawable(R.styleable.TopActionBar_leftButton)
        rightActionBtnImgRes = a.getDrawable(R.styleable.TopActionBar_rightButton)
        logoImgRes = a.getDrawable(R.styleable.TopActionBar_logoImage)

        // 스타일
        titleStyleResId = a.getResourceId(R.styleable.TopActionBar_titleStyle, R.style.LibActionBarTitle)

        // 부울
        showDivider = a.getBoolean(R.styleable.TopActionBar_displayDivider, false)

        // margins
        actionbarMarginStart = a.getDimensionPixelSize(R.styleable.TopActionBar_actionbarMarginStart, -1)
        actionbarMarginEnd = a.getDimensionPixelSize(R.styleable.TopActionBar_actionbarMarginEnd, -1)
        titleMarginStart = a.getDimensionPixelSize(R.styleable.TopActionBar_titleMarginStart, -1)
        titleGoneMarginStart = a.getDimensionPixelSize(R.styleable.TopActionBar_titleGoneMarginStart, -1)
        disableLeftButtonAction = a.getBoolean(R.styleable.TopActionBar_disableLeftButtonAction, false)

        // Every attribute is read before recycling, and the typed array is not touched after this.
        a.recycle()

        // apply
        leftActionBtnImgRes?.let { binding.buttonLeft.setImageDrawable(it) }
        rightActionBtnImgRes?.let {
            binding.buttonRight.setImageDrawable(it)
            // The right button is made visible only when a right drawable is given; otherwise its
            // visibility stays as the layout sets it.
            setRightButtonVisible(true)
        }
        logoImgRes?.let { binding.imageLogo.setImageDrawable(it) }
        // Falls back to LibActionBarTitle when the attribute is absent, so the zero check matters
        // only if the attribute resolves to 0.
        if (titleStyleResId != 0) binding.toolbarTitle.setTextAppearance(titleStyleResId)
        // The -1 defaults from the margin reads mark an unset attribute, and these >= 0 checks
        // then leave the layout's own margins alone.
        if (titleMarginStart >= 0) setTitleMarginStart(titleMarginStart)
        if (titleGoneMarginStart >= 0) setTitleGoneMarginStart(titleGoneMarginStart)
        if (actionbarMarginStart >= 0) setLeftButtonMarginStart(actionbarMarginStart)
        if (actionbarMarginEnd >= 0) setRightButtonMarginEnd(actionbarMarginEnd)

        // Divider visibility is always set here, hidden unless displayDivider is true.
        setDividerVisible(showDivider)

        // min height 56dp
        minimumHeight = UIUtil.dpToPx(context, 56)

        // In the layout editor preview, setup stops here, before the activity-finishing action is
        // installed.
        if (isInEditMode) return

        // Default back behavior: finish the activity found from context, or do nothing if none is
        // found; setLeftButtonAction can replace it later.
        if (!disableLeftButtonAction) setLeftButtonAction { context.findActivity()?.finish() }
    }

    /**
     * False for both INVISIBLE and GONE.
     */
    fun isLeftButtonVisible(): Boolean = binding.buttonLeft.visibility == View.VISIBLE

    fun isRightButtonVisible(): Boolean = binding.buttonRight.visibility == View.VISIBLE

    fun setDividerVisible(visible: Boolean) {
        // These visibility setters use GONE rather than INVISIBLE, so a hidden view gives up its
        // space in the constraint layout.
        binding.divider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setExtraViewVisible(visible: Boolean) {
        binding.dimmedForeground.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftButtonVisible(visible: Boolean) {
        binding.buttonLeft.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLogoVisible(visible: Boolean) {
        binding.imageLogo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightButtonVisible(visible: Boolean) {
        binding.buttonRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A null action installs noOpAction, so the button gets a listener that does nothing.
     */
    fun setLeftButtonAction(action: (() -> Unit)?) {
        action?.let { UIUtil.setClickListener(binding.buttonLeft, it) }
            ?: UIUtil.setClickListener(binding.buttonLeft, noOpAction)
    }

    fun setLeftButtonIcon(@DrawableRes resId: Int) {
        binding.buttonLeft.setImageResource(resId)
    }

    fun setLeftButtonMarginStart(marginStart: Int) {
        // Negative values are ignored, the value goes through UIUtil.dpToPx, and nothing happens
        // if the button's layout params are not margin params.
        if (marginStart >= 0) {
            (binding.buttonLeft.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(UIUtil.dpToPx(context, marginStart))
        }
    }

    fun setLogoImage(@DrawableRes resId: Int) {
        binding.imageLogo.setImageResource(resId)
    }

    /**
     * Sets the click handler on the title; null is handled as for the buttons.
     */
    fun setMiddleAction(action: (() -> Unit)?) {
        action?.let { UIUtil.setClickListener(binding.toolbarTitle, it) }
            ?: UIUtil.setClickListener(binding.toolbarTitle, noOpAction)
    }

    fun setRightButtonAction(action: (() -> Unit)?) {
        action?.let { UIUtil.setClickListener(binding.buttonRight, it) }
            ?: UIUtil.setClickListener(binding.buttonRight, noOpAction)
    }

    fun setRightButtonIcon(@DrawableRes resId: Int) {
        binding.buttonRight.setImageResource(resId)
    }

    fun setRightButtonMarginEnd(marginEnd: Int) {
        if (marginEnd >= 0) {
            (binding.buttonRight.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginEnd(UIUtil.dpToPx(context, marginEnd))
        }
    }

    fun setRightText(text: CharSequence?) {
        binding.textRight.text = text
    }

    fun setRightText(@StringRes id: Int) {
        binding.textRight.setText(id)
    }

    fun setRightTextAction(action: (() -> Unit)?) {
        action?.let { UIUtil.setClickListener(binding.textRight, it) }
            ?: UIUtil.setClickListener(binding.textRight, noOpAction)
    }

    fun setTitle(title: CharSequence?) {
        binding.toolbarTitle.text = title
    }

    fun setTitle(@StringRes id: Int) {
        binding.toolbarTitle.setText(id)
    }

    fun setTitleGoneMarginStart(marginStart: Int) {
        // goneStartMargin is the start margin ConstraintLayout uses when the view the title is
        // constrained to at its start is GONE.
        if (marginStart >= 0) {
            (binding.toolbarTitle.layoutParams as? LayoutParams)?.goneStartMargin = UIUtil.dpToPx(context, marginStart)
        }
    }

    fun setTitleMarginStart(marginStart: Int) {
        if (marginStart >= 0) {
            (binding.toolbarTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.setMarginStart(UIUtil.dpToPx(context, marginStart))
        }
    }

    fun setTitleStyle(@StyleRes id: Int) {
        // A zero id is ignored, leaving the current text appearance.
        if (id != 0) binding.toolbarTitle.setTextAppearance(id)
    }
}
