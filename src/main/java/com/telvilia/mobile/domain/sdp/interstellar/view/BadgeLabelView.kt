/*
 * A constraint layout that inflates a text label and a badge image and fills them from XML
 * attributes or setters. On each layout pass it shifts top margins so the badge's vertical center
 * matches the center of the label's first text line. Setters that assign text or an image also
 * make that child visible; the padding, size and typeface setters do not. The ButterKnife binding
 * in init must run before any attribute or setter touches label or badge.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.R2

class BadgeLabelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(
        context,
        attrs,
        defStyleAttr
) {

    @BindView(R2.id.label)
               lateinit var label: TextView
    @BindView(R2.id.badge)
    lateinit var badge: ImageView

    /**
     * Center is measured from this layout's top and includes the top margin; for example, height
     * 20 with margin 4 gives 14.
     */
    private fun getCenterY(view: View): Int = view.measuredHeight / 2 + getTopMargin(view)
    /**
     * The cast requires each child to carry ConstraintLayout.LayoutParams; any other params type
     * throws here.
     */
    private fun getTopMargin(view: View): Int = (view.layoutParams as LayoutParams).topMargin
    /**
     * Reassigning layoutParams after editing them requests a new layout, so the margin takes
     * effect.
     */
    private fun setRightMargin(view: View, RightMargin: Int) {
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.rightMargin = RightMargin
        view.layoutParams = layoutParams

    }
    private fun setTopMargin(view: View, topMargin: Int) {
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.topMargin = topMargin
        view.layoutParams = layoutParams
    }
    /**
     * Only the first line's height is used, so a multi-line label lines the badge up with line
     * one. The TextView's layout exists only after it has been laid out, which is why this runs
     * from onLayout after super.
     */
    private fun getTextCenterY(textView: TextView): Int {
        return (textView.layout.getLineBottom(0) - textView.layout.getLineTop(0)) / 2 + getTopMargin(textView) // 텍스트 중간 위치
    }

    init {
        ButterKnife.bind(this, View.inflate(context, R.layout.inc_badge_label, this))

        // Without XML attributes nothing is applied here, and both children keep whatever the
        // inflated layout defines.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeLabelView, defStyleAttr, 0)

            ta.apply {
                if (hasValue(R.styleable.BadgeLabelView_android_text)) {
                    label.text = getString(R.styleable.BadgeLabelView_android_text)
                    label.visibility = View.VISIBLE
                }

                if (hasValue(R.styleable.BadgeLabelView_android_textSize)) {
                    // The size is read as whole pixels and applied with COMPLEX_UNIT_PX, so it is
                    // not scaled a second time.
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimensionPixelOffset(R.styleable.BadgeLabelView_android_textSize, 0).toFloat())
                }

                if (hasValue(R.styleable.BadgeLabelView_android_textColor)) {
                    label.setTextColor(getColor(R.styleable.BadgeLabelView_android_textColor, Color.TRANSPARENT))
                }

                if (hasValue(R.styleable.BadgeLabelView_badgeLabel)) {
                    badge.setImageResource(getResourceId(R.styleable.BadgeLabelView_badgeLabel, 0))
                    badge.visibility = View.VISIBLE
                }

                if (hasValue(R.styleable.BadgeLabelView_badgeLabelPadding)) {
                    // The padding attribute becomes the badge's right margin, the same value
                    // setBadgePadding sets.
                    setRightMargin(badge, getDimensionPixelOffset(R.styleable.BadgeLabelView_badgeLabelPadding, 0))
                }

                // recycle releases the TypedArray, so no attribute may be read after this.
                recycle()
            }
        }
    }

    // 텍스트 첫 줄과 배지의 세로 중심을 맞춤
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val labelCenterY = getTextCenterY(label)
        val badgeCenterY = getCenterY(badge)
        // A zero center means a child has no measured height yet, so alignment is skipped for this
        // pass.
        if (labelCenterY == 0 || badgeCenterY == 0) return
        // The child whose center sits higher gets a top margin equal to the difference, and the
        // other is reset to 0. For example, a label center of 10 and a badge center of 16 give the
        // label a margin of 6 and the badge 0. Because centers include the margins, the next pass
        // finds them equal and changes nothing.
        if (labelCenterY != badgeCenterY) {
            setTopMargin(label, if(badgeCenterY > labelCenterY)badgeCenterY - labelCenterY else 0)
            setTopMargin(badge, if(labelCenterY > badgeCenterY)labelCenterY - badgeCenterY else 0)
        }
    }

    fun setBadgeDrawable(drawable: Drawable) {
        badge.setImageDrawable(drawable)
        badge.visibility = View.VISIBLE
    }

    fun setBadgePadding(size: Int) {
        // The size is a raw pixel value, not dp.
        setRightMargin(badge, size)
    }

    fun setBadgeResource(@DrawableRes id: Int) {
        badge.setImageResource(id)
        badge.visibility = View.VISIBLE
    }

    fun setFontFace(typeface: Typeface?) {
        label.typeface = typeface
    }

    fun setText(text: CharSequence?) {
        label.text = text
        label.visibility = View.VISIBLE
    }

    fun setText(@StringRes id: Int) {
        label.setText(id)
        label.visibility = View.VISIBLE
    }

    fun setTextSize(size: Int) {
        // The size is in raw pixels, not sp.
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

}
