/*
 * Shows either a square icon or a single-line text inside a frame, never both at once, with an
 * optional count badge. Construction reads styled attributes into the fields, then applyContent
 * shows the icon if one was given, else the text, else hides the whole view. The icon and text
 * children are created on first use by getIconView and getTextView, which apply the stored
 * padding, margin, tint, color and size at that moment. Most setters go through these getters and
 * so create the child if it is missing, while setIconColor, hideBadge and showBadge only touch
 * children that already exist.
 */
package com.telvilia.mobile.rds.units.gnbbar.base.view.action

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.view.badge.CountBadge

class ActionView @JvmOverloads constructor(context: Context?,
                 attrs: AttributeSet? = null,
                 defStyleAttr: Int = 0) : FrameLayout(context!!, attrs, defStyleAttr) {

    private var text: String? = null
    private var textSize: Float = 0F
    @ColorInt
    private var textColor: Int = 0
    /**
     * Each four-slot array holds left, top, right and bottom in whole pixels, as filled by
     * readAttributes.
     */
    private val textPadding: IntArray = intArrayOf(0, 0, 0, 0)
    private val textMargin: IntArray = intArrayOf(0, 0, 0, 0)

    @DrawableRes
    private var iconId: Int = 0
    @ColorInt
    private var iconTint: Int = 0
    private val iconPadding: IntArray = intArrayOf(0, 0, 0, 0)
    private val iconMargin: IntArray = intArrayOf(0, 0, 0, 0)

    /**
     * Each child stays null until its getter first creates it; the show and hide methods skip a
     * null child.
     */
    private var iconView: ActionIconView? = null
    private var textView: ActionTextView? = null
    private var badge : CountBadge? = null

    /**
     * readAttributes must run first, because applyContent decides from iconId and text, and the
     * getters read the padding, margin, color and size fields.
     */
    init {
        readAttributes(attrs)
        applyContent()
    }

    /**
     * The zero width does not size the icon, since ActionIconView's onMeasure uses only the height
     * spec; the icon starts GONE and stays hidden until showIcon.
     */
    private fun createIconView(): ActionIconView {
        return ActionIconView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                leftMargin = iconMargin[0]
                topMargin = iconMargin[1]
                rightMargin = iconMargin[2]
                bottomMargin = iconMargin[3]
            }
            setPadding(iconPadding[0], iconPadding[1], iconPadding[2], iconPadding[3])
            visibility = View.GONE
        }
    }

    /**
     * Wraps its width and fills the frame's height; it starts GONE and stays hidden until
     * showText.
     */
    private fun createTextView(): ActionTextView {
        return ActionTextView(context).apply {
            gravity = Gravity.CENTER
            isSingleLine = true
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                leftMargin = textMargin[0]
                topMargin = textMargin[1]
                rightMargin = textMargin[2]
                bottomMargin = textMargin[3]
            }
            setPadding(textPadding[0], textPadding[1], textPadding[2], textPadding[3])
            visibility = View.GONE
        }
    }

    /**
     * Each padding or margin group first reads a shorthand attribute with DEF (-1) as fallback. A
     * negative result means the shorthand is absent, so each side takes its own default; otherwise
     * each side takes the shorthand. A per-side attribute overrides both, and toInt truncates
     * every value to whole pixels.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val defTextSize = context.resources.getDimension(R.dimen.gnb_bar_text_size_def)
        val defTextColor = ContextCompat.getColor(context, R.color.gnb_bar_text_color_def)
        val defTextPaddingLeft = context.resources.getDimension(R.dimen.gnb_bar_text_padding_left_def)
        val defTextPaddingRight = context.resources.getDimension(R.dimen.gnb_bar_text_padding_right_def)
        val defIconPadding = context.resources.getDimension(R.dimen.gnb_bar_icon_padding_def)

        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ActionView)
        text = typedArray.getString(R.styleable.ActionView_android_text)
        textSize = typedArray.getDimension(R.styleable.ActionView_android_textSize, defTextSize)
        textColor = typedArray.getColor(R.styleable.ActionView_android_textSize, defTextColor)
        // Example: rds_textPadding of 6px plus rds_textPaddingTop of 2px gives 6, 2, 6, 6. With no
        // padding attributes the sides are defTextPaddingLeft, 0, defTextPaddingRight, 0. A
        // shorthand of 0 counts as set, because the check is >= 0.
        val textPadding = typedArray.getDimension(R.styleable.ActionView_rds_textPadding, DEF).toInt()
        this.textPadding[0] = typedArray.getDimension(R.styleable.ActionView_rds_textPaddingLeft, textPadding.takeIf { it >= 0 }?.toFloat() ?: defTextPaddingLeft).toInt()
        this.textPadding[1] = typedArray.getDimension(R.styleable.ActionView_rds_textPaddingTop, textPadding.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.textPadding[2] = typedArray.getDimension(R.styleable.ActionView_rds_textPaddingRight, textPadding.takeIf { it >= 0 }?.toFloat() ?: defTextPaddingRight).toInt()
        this.textPadding[3] = typedArray.getDimension(R.styleable.ActionView_rds_textPaddingBottom, textPadding.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        val textMargin = typedArray.getDimension(R.styleable.ActionView_rds_textMargin, DEF).toInt()
        this.textMargin[0] = typedArray.getDimension(R.styleable.ActionView_rds_textMarginLeft, textMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.textMargin[1] = typedArray.getDimension(R.styleable.ActionView_rds_textMarginTop, textMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.textMargin[2] = typedArray.getDimension(R.styleable.ActionView_rds_textMarginRight, textMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.textMargin[3] = typedArray.getDimension(R.styleable.ActionView_rds_textMarginBottom, textMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()

        // A missing icon yields id 0, which applyContent treats as no icon.
        iconId = typedArray.getResourceId(R.styleable.ActionView_android_icon, 0)
        iconTint = typedArray.getColor(R.styleable.ActionView_android_iconTint, 0)
        val iconPadding = typedArray.getDimension(R.styleable.ActionView_rds_iconPadding, DEF).toInt()
        this.iconPadding[0] = typedArray.getDimension(R.styleable.ActionView_rds_iconPaddingLeft, iconPadding.takeIf { it >= 0 }?.toFloat() ?: defIconPadding).toInt()
        this.iconPadding[1] = typedArray.getDimension(R.styleable.ActionView_rds_iconPaddingTop, iconPadding.takeIf { it >= 0 }?.toFloat() ?: defIconPadding).toInt()
        this.iconPadding[2] = typedArray.getDimension(R.styleable.ActionView_rds_iconPaddingRight, iconPadding.takeIf { it >= 0 }?.toFloat() ?: defIconPadding).toInt()
        this.iconPadding[3] = typedArray.getDimension(R.styleable.ActionView_rds_iconPaddingBottom, iconPadding.takeIf { it >= 0 }?.toFloat() ?: defIconPadding).toInt()
        val iconMargin = typedArray.getDimension(R.styleable.ActionView_rds_iconMargin, DEF).toInt()
        this.iconMargin[0] = typedArray.getDimension(R.styleable.ActionView_rds_iconMarginLeft, iconMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.iconMargin[1] = typedArray.getDimension(R.styleable.ActionView_rds_iconMarginTop, iconMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.iconMargin[2] = typedArray.getDimension(R.styleable.ActionView_rds_iconMarginRight, iconMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        this.iconMargin[3] = typedArray.getDimension(R.styleable.ActionView_rds_iconMarginBottom, iconMargin.takeIf { it >= 0 }?.toFloat() ?: 0F).toInt()
        // Recycling must come after the last read, because the TypedArray can't be used once it is
        // recycled.
        typedArray.recycle()
    }

    /**
     * The icon takes priority: when XML gives both an icon and text, only the icon is shown and no
     * text view is created here.
     */
    private fun applyContent() {
        when {
            iconId > 0 -> setIcon(iconId)
            !TextUtils.isEmpty(text) -> setText(text!!)
            else -> hideAll()
        }
    }

    /**
     * The field must be set before applyIconTint runs, because applyIconTint calls getIconView
     * again and would otherwise create another child and recurse. addViewInLayout appends the
     * child without requesting a layout, and the run block returns the field that is now set.
     */
    private fun getIconView(): ActionIconView? {
        return iconView
                ?: createIconView().apply {
                    iconView = this
                    addViewInLayout(this, childCount, layoutParams)
                    applyIconTint()
                }.run { iconView }
    }

    /**
     * this@ActionView is needed because inside apply a bare textSize would read the TextView's own
     * size, not the size from the attributes.
     */
    private fun getTextView(): ActionTextView? {
        return textView
                ?: createTextView().apply {
                    textView = this
                    addViewInLayout(this, childCount, layoutParams)
                    setTextColor(textColor)
                    setTextSizePx(this@ActionView.textSize)
                }.run { textView }
    }

    private fun applyIconTint() {
        getIconView()?.setColorFilter(iconTint)
    }

    /**
     * Does nothing when no icon view exists, when it is GONE, or when no badge has been made.
     */
    fun hideBadge() {
        if (iconView != null && iconView?.visibility != GONE) {
            badge?.hide(false)
        }
    }

    /**
     * A missing icon view gives a null visibility, which is not GONE, so a badge is still made
     * before any icon exists. The badge is made once, bound to this frame, and reused for later
     * counts.
     */
    fun showBadge(num: Int) {
        if (iconView?.visibility == GONE) {
            return
        }

        if (badge == null) {
            badge = CountBadge(context).also {
                it.bindTarget(this).setMargin(2,0,0,2)
            }
            // Turning off both kinds of clipping lets children draw beyond their own bounds and
            // into this frame's padding.
            clipChildren = false
            clipToPadding = false
        }

        badge?.setBadgeNumber(num)
    }

    /**
     * Setting the frame itself to GONE means it takes no space in its parent.
     */
    fun hideAll() {
        textView?.visibility = View.GONE
        iconView?.visibility = View.GONE
        visibility = View.GONE
    }

    /**
     * Showing one child hides the other. If the icon view was never created, only the frame
     * becomes visible.
     */
    fun showIcon() {
        textView?.visibility = View.GONE
        iconView?.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    fun showText() {
        iconView?.visibility = View.GONE
        textView?.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    /**
     * Each setIcon overload creates the icon view if needed, then switches to icon mode and hides
     * any text.
     */
    fun setIcon(@DrawableRes iconId: Int) {
        getIconView()?.setImageResource(iconId)
        showIcon()
    }

    fun setIcon(icon: Bitmap?) {
        getIconView()?.setImageBitmap(icon)
        showIcon()
    }

    fun setIcon(icon: Drawable?) {
        getIconView()?.setImageDrawable(icon)
        showIcon()
    }

    /**
     * Works on the drawable, not on the ImageView, and never creates the icon view, so before an
     * icon is set it does nothing. Color 0 clears only the drawable's filter and leaves any filter
     * put on the view by the tint attribute or setIconColorRes.
     */
    fun setIconColor(@ColorInt color: Int) {
        if (color == 0) {
            iconView?.drawable?.colorFilter = null
        } else {
            iconView?.drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Sets the filter on the ImageView and creates the icon view if it is missing, but does not
     * show it.
     */
    fun setIconColorRes(@ColorRes colorRes: Int) {
        getIconView()?.setColorFilter(ContextCompat.getColor(context, colorRes))
    }

    fun setText(@StringRes textId: Int) {
        getTextView()?.setText(textId)
        showText()
    }

    fun setText(text: String?) {
        getTextView()?.text = text
        showText()
    }

    /**
     * If this call creates the text view, the view stays hidden, and this color replaces the
     * attribute color applied at creation.
     */
    fun setTextColor(@ColorInt colorInt: Int) {
        getTextView()?.setTextColor(colorInt)
    }

    fun setTextColorRes(@ColorRes colorRes: Int) {
        getTextView()?.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * The textSize property takes scaled pixels, while setTextSizePx takes raw pixels, the unit
     * getTextView uses for the attribute size.
     */
    fun setTextSize(sp: Float) {
        getTextView()?.textSize = sp
    }

    fun setTextSizePx(px: Float) {
        getTextView()?.setTextSize(TypedValue.COMPLEX_UNIT_PX, px)
    }

    companion object {
        /**
         * Fallback for absent shorthand attributes; any negative result selects the per-side
         * defaults in readAttributes.
         */
        private val DEF = -1f
    }
}
