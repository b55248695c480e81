/*
 * Second variant of the styled widget header, with a real more-link button and more layout control
 * from the header data. bindHeader lets the base class bind first, then applies in order: parent
 * height, title icon and its margins, styled more-button text, title line count, bottom-line
 * background, vertical centring and finally WidgetUtil.applyStyle. Every step except the icon load
 * reads HeaderVO.style, its image or its more link and does nothing when that value is absent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp

class StyledWidgetHeaderViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHorizontalHeaderView(context, attrs, defStyleAttr) {

    private val parentLayout: View
    override val titleTextView: TextView
    /**
     * Non-null here, unlike the other headers, because the layout supplies a more_link button.
     */
    override val moreLinkButton: Button
    private val titleIcon: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_styled_widget_header_v2, this, true)
        parentLayout = findViewById(R.id.parent_layout)
        titleTextView = findViewById(R.id.title_text)
        titleIcon = findViewById(R.id.title_icon)
        moreLinkButton = findViewById(R.id.more_link)
    }

    /**
     * Prefers the header's image; only when it is null is the icon binding used.
     */
    private fun loadIcon(header: HeaderVO, icon: ImageView) {
        if (header.image != null) {
            bindImage(header, icon)
        } else {
            bindIcon(header, icon)
        }
    }

    /**
     * Does nothing unless the root is a ConstraintLayout and the style names an align value; only
     * "CENTER_VERTICAL" has an effect.
     */
    private fun setAlign(style: StyleVO?) {
        if (parentLayout !is ConstraintLayout) {
            return
        }

        val align = style?.align ?: return

        // Centers title, icon and more button vertically within the parent
        if ("CENTER_VERTICAL" == align) {
            val constraintSet = ConstraintSet()
            // Cloning first keeps every existing constraint, so only the three views below are
            // changed.
            constraintSet.clone(parentLayout as ConstraintLayout)
            constraintSet.centerVertically(titleTextView.id, ConstraintSet.PARENT_ID)
            constraintSet.centerVertically(titleIcon.id, ConstraintSet.PARENT_ID)
            constraintSet.centerVertically(moreLinkButton.id, ConstraintSet.PARENT_ID)
            constraintSet.applyTo(parentLayout as ConstraintLayout)
        }
    }

    /**
     * With a style, parentLayout's background is replaced by the drawable WidgetUtil builds from
     * it; with none it is left as is.
     */
    private fun setBottomLine(style: StyleVO?) {
        if (style != null) {
            WidgetUtil.applyBackground(parentLayout, WidgetUtil.createTopInsetDrawable(style, context))
        }
    }

    /**
     * Only a positive height is used; it is taken as dp, so a height of 48 becomes Dp.viewToPixels
     * of 48 in pixels. Width is always MATCH_PARENT.
     */
    private fun setHeaderViewHeight(style: StyleVO?) {
        if (style != null && style.height > 0) {
            parentLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Dp.viewToPixels(this, style.height)
            )
        }
    }

    /**
     * Only the sides given in the margin are overwritten, each converted from dp; the others keep
     * their layout values. The cast needs titleIcon's layout params to be MarginLayoutParams.
     */
    private fun setImageMargin(imageVO: ImageVO?) {
        val margin = imageVO?.imageMargin ?: return
        val marginLayoutParams = titleIcon.layoutParams as ViewGroup.MarginLayoutParams
        if (margin.left != null) {
            marginLayoutParams.leftMargin = Dp.viewToPixels(this, margin.left!!)
        }

        if (margin.top != null) {
            marginLayoutParams.topMargin = Dp.viewToPixels(this, margin.top!!)
        }

        if (margin.right != null) {
            marginLayoutParams.rightMargin = Dp.viewToPixels(this, margin.right!!)
        }

        if (margin.bottom != null) {
            marginLayoutParams.bottomMargin = Dp.viewToPixels(this, margin.bottom!!)
        }
    }

    /**
     * Without a more link or a styled title, the button text is left unchanged.
     */
    private fun setMoreButtonTextWithStyledText(header: HeaderVO) {
        val linkUrlVO = header.moreLink ?: return
        if (linkUrlVO.styledTitle != null) {
            moreLinkButton.text =
                SpannedUtil.toSpannableFromAttribute(context, linkUrlVO.styledTitle)
        }
    }

    private fun setTitleLineCount(style: StyleVO?) {
        if (style != null) {
            val lineCount = style.rowCount
            // Unlike the first variant, a row count of 0 or less falls back to 1 line; rowCount 2
            // gives 2 lines.
            titleTextView.maxLines = if (lineCount > 0) lineCount else 1
        }
    }

    override fun bindHeader(header: HeaderVO, listener: View.OnClickListener?) {
        super.bindHeader(header, listener)
        setHeaderViewHeight(header.style)
        loadIcon(header, titleIcon)
        setImageMargin(header.image)
        setMoreButtonTextWithStyledText(header)
        setTitleLineCount(header.style)
        setBottomLine(header.style)
        setAlign(header.style)
        // Runs last, after the bottom-line background and constraint changes have been set on
        // parentLayout.
        WidgetUtil.applyStyle(parentLayout, header.style, true)
    }
}
