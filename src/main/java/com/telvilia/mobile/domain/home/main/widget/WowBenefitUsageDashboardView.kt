/*
 * Shows a card for benefit usage: a header with a tag-styled title, right-hand text and an arrow
 * image, above a body with an icon, two content lines, a box title and a description. The layout
 * is inflated lazily and only becomes a child of this card when attachInflatedView runs; reset
 * removes it and clears the header click. bind fills the header and body and wires the header
 * touch area to the caller's callback. The body is hidden or shown either at once or with a height
 * animation built from the card's height read before and after the visibility change.
 */
package com.telvilia.mobile.domain.home.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.BenefitUsageBodyVO
import com.telvilia.mobile.common.dto.widget.BenefitUsageEntity
import com.telvilia.mobile.common.dto.widget.BenefitUsageHeaderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.Type
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout

class WowBenefitUsageDashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so it is not a child until attachInflatedView adds it; the
     * lazy lookups below search this view and not the card, so they resolve even while it is
     * detached.
     */
    private val view: View by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.item_wow_benefit_usage_dashboard, this, false)
    }

    private val titleTouchArea: View by lazy {
        view.findViewById(R.id.touch_area_title)
    }
    private val headerTextContainer: FlexboxLayout by lazy {
        view.findViewById(R.id.container_header_text)
    }
    private val headerTitleTextView: WowBenefitUsageMultiTypeTextView by lazy {
        view.findViewById(R.id.text_header_title)
    }
    private val headerRightTextView: TextView by lazy {
        view.findViewById(R.id.text_header_right)
    }
    private val headerArrowImageView: ImageView by lazy {
        view.findViewById(R.id.image_header_arrow)
    }
    private val bodyContainer: View by lazy {
        view.findViewById(R.id.container_body)
    }
    private val contentFirstLineImageView: ImageView by lazy {
        view.findViewById(R.id.image_body_content_first_line)
    }
    private val contentFirstLineTextView: TextView by lazy {
        view.findViewById(R.id.text_body_content_first_line)
    }
    private val contentSecondLineTextView: TextView by lazy {
        view.findViewById(R.id.text_body_content_second_line)
    }
    private val boxTitleTextView: TextView by lazy {
        view.findViewById(R.id.text_body_box_title)
    }
    private val descriptionTextView: TextView by lazy {
        view.findViewById(R.id.text_body_description)
    }

    init {
        // The card sizes itself to full width and wraps its content height, with a white
        // background and a 3dp elevation.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.primary_white_01)
        elevation = dpToPx(3, context).toFloat()
    }

    fun hideBody() {
        bodyContainer.gone()
    }

    fun hideBodyWithAnimation() {
        hideBody()

        if (VersionUtils.isSupportedSdkVersion()) {
            // The body has just been set to gone, but no layout pass has run yet, so this is still
            // the expanded height.
            val gapForHideBody = height
            // Example: the card is 300px expanded and 120px collapsed, so the height animates from
            // 300 to 120. On versions that fail the check, the body is simply gone with no
            // animation.
            runOnPreDraw(this) {
                val gapForShowBody = height

                // The body stays visible while the height animates and is hidden when it ends.
                changeHeightWithAnimation(
                    targetView = this,
                    oldHeight = gapForHideBody,
                    newHeight = gapForShowBody,
                    onAnimationStart = { bodyContainer.visible() },
                    onAnimationEnd = { bodyContainer.gone() }
                )
            }
        }
    }

    fun showBody() {
        bodyContainer.visible()
    }

    fun showBodyWithAnimation() {
        // Read before showBody, so this is the collapsed height, for example 120px, and the height
        // read in the block is the expanded one, for example 300px.
        val gapForHideBody = height
        showBody()

        runOnPreDraw(this) {
            val gapForShowBody = height

            if (VersionUtils.isSupportedSdkVersion()) {
                changeHeightWithAnimation(
                    targetView = this,
                    oldHeight = gapForHideBody,
                    newHeight = gapForShowBody
                )
            } else {
                // Without the animation, the parent is scrolled by old minus new height, for
                // example 120 - 300 = -180; nothing scrolls if the parent is not a ViewGroup.
                val scrollView = parent as? ViewGroup
                scrollView?.scrollBy(0, (gapForHideBody - gapForShowBody))
            }
        }
    }

    /**
     * A null header or body skips that section, so views from an earlier bind keep their content.
     * Each call replaces the previous click listener.
     */
    fun bind(entity: BenefitUsageEntity, onHeaderClick: () -> Unit) {
        entity.header?.let { header ->
            bindHeader(header)
        }

        entity.body?.let { body ->
            bindBody(body)
        }

        titleTouchArea.setOnClickListener {
            onHeaderClick.invoke()
        }
    }

    fun setHeaderArrowImage(imageVO: ImageVO?) {
        bindImage(headerArrowImageView, imageVO)
    }

    fun attachInflatedView() {
        // addView throws if the child already has a parent, so repeated calls add the layout only
        // once.
        if (view.parent == null) {
            this.addView(view)
        }
    }

    fun reset() {
        // The lazy fields still point to the same detached views, so a later attachInflatedView
        // re-adds them along with whatever was bound.
        this.removeAllViews()

        titleTouchArea.setOnClickListener(null)
        // Setting a listener makes a view clickable, and clearing the listener does not undo that,
        // so clickability is reset explicitly.
        titleTouchArea.isClickable = false
    }

    private fun bindHeader(headerVO: BenefitUsageHeaderVO) {
        // The title gets the header tag style and a 4dp horizontal tag padding, then its list of
        // text parts.
        headerTitleTextView.setTagStyle(createHeaderTagStyle())
        headerTitleTextView.setTagHorizontalPadding(dpToPx(4, headerTitleTextView.context))
        headerTitleTextView.setData(headerVO.titleList)

        setTextAttributes(
            textView = headerRightTextView,
            textList = headerVO.rightTextList
        )

        adjustHeaderTextPaddingIfMultiLine()
    }

    private fun adjustHeaderTextPaddingIfMultiLine() {
        val container = headerTextContainer
        // FlexboxLayout fills flexLines only after it is measured, so the line count is checked in
        // the deferred block. A title that wraps onto more than one flex line gets 12dp of top and
        // bottom padding.
        runOnPreDraw(container) {
            if (container.flexLines.size > 1) {
                val padding = dpToPx(12, container.context)
                container.setPaddingRelative(
                    container.paddingStart,
                    padding,
                    container.paddingEnd,
                    padding
                )
            } else {
                // A single line resets the vertical padding to zero, so padding from an earlier
                // multi-line bind does not stay.
                container.setPaddingRelative(
                    container.paddingStart,
                    0,
                    container.paddingEnd,
                    0
                )
            }
        }
    }

    private fun createHeaderTagStyle(): RdsTagStyle {
        // The style uses the fill type, the same green for the first two colors and white for the
        // third.
        return RdsTagStyle(
            Type.FILL,
            WidgetUtil.getColor(context.resources, R.color.rds_green_700),
            WidgetUtil.getColor(context.resources, R.color.rds_green_700),
            WidgetUtil.getColor(context.resources, R.color.white_ff_ffffff)
        )
    }

    private fun bindBody(bodyVO: BenefitUsageBodyVO) {
        // When content is null, the icon and both content lines are given null.
        bindImage(contentFirstLineImageView, bodyVO.content?.firstTextIcon)

        setTextAttributes(
            textView = contentFirstLineTextView,
            textList = bodyVO.content?.firstTextList
        )

        setTextAttributes(
            textView = contentSecondLineTextView,
            textList = bodyVO.content?.secondTextList
        )

        setTextAttributes(
            textView = boxTitleTextView,
            textList = bodyVO.boxTitleList
        )

        setTextAttributes(
            textView = descriptionTextView,
            textList = bodyVO.descriptionList
        )
    }
}
