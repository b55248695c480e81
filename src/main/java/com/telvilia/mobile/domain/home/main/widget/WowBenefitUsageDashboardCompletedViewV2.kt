/*
 * Renders a benefit-usage dashboard card whose body can be collapsed and expanded. The layout is
 * inflated lazily into a private view, and each child lookup is lazy on top of it. That view only
 * joins this frame when attachView runs. bind fills the header and body from an entity and wires
 * two click callbacks, while the show and hide methods toggle the body, optionally animating the
 * frame height between its before and after measurements. reset detaches the inflated view and
 * disables the title touch area, so attachView is needed again before the card shows content.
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
import com.telvilia.mobile.common.dto.widget.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.home.R
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Type
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class WowBenefitUsageDashboardCompletedViewV2(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false, so the view takes layout params from this frame but is not
     * added to it; the first access of any child field below inflates it.
     */
    private val view by lazy { LayoutInflater.from(context).inflate(R.layout.item_wow_benefit_usage_dashboard_completed_v2, this, false) }
    private val titleTouchArea by lazy { view.findViewById<View>(R.id.touch_area_title) }
    private val headerTitleTextView by lazy { view.findViewById<WowBenefitUsageMultiTypeTextView>(R.id.text_header_title) }
    private val headerRightTextView by lazy { view.findViewById<TextView>(R.id.text_header_right) }
    private val headerArrowImageView by lazy { view.findViewById<ImageView>(R.id.image_header_arrow) }
    private val bodyContainer by lazy { view.findViewById<View>(R.id.container_body) }
    private val contentFirstLineTextView by lazy { view.findViewById<TextView>(R.id.text_body_content_first_line) }
    private val contentSecondLineTextView by lazy { view.findViewById<TextView>(R.id.text_body_content_second_line) }
    private val bodyContainerButton by lazy { view.findViewById<ContainerButton>(R.id.body_container_button) }

    init {
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans its parent's
        // width and its height follows the body.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        setBackgroundResource(R.color.primary_white_01)
        elevation = dpToPx(3, context).toFloat()
    }

    private fun createTagStyle(): RdsTagStyle {
        // The same bluegray 100 color fills the first two color slots of the style, and bluegray
        // 800 fills the third.
        val rdsBluegray100 = R.color.rds_bluegray_100
        return RdsTagStyle(Type.TINT, WidgetUtil.getColor(context.resources, rdsBluegray100), WidgetUtil.getColor(context.resources, rdsBluegray100), WidgetUtil.getColor(context.resources, R.color.rds_bluegray_800))
    }

    private fun bindBody(bodyVO: BenefitUsageBodyVO) {
        setTextAttributes(contentFirstLineTextView, bodyVO.content?.firstTextList)
        setTextAttributes(contentSecondLineTextView, bodyVO.content?.secondTextList)
        val containerButton = bodyContainerButton
        val button: ContainerButtonVO? = bodyVO.button
        // A missing button VO passes a null title to the button.
        containerButton.setText(button?.rdsTitle)
        // Drop the bottom padding of the button's label
        val textView = containerButton.findViewById<TextView>(R.id.textView)
        // The lookup returns null if the button's layout has no view with this id, so the padding
        // change is skipped in that case.
        if (textView != null) {
            textView.setPadding(textView.paddingStart, textView.paddingTop, textView.paddingEnd, 0)
        }
        containerButton.setEndIcon(WidgetUtil.getDrawable(containerButton.context.resources, R.drawable.ic_arrow_right_white_20x40, null))
    }

    private fun bindHeader(headerVO: BenefitUsageHeaderVO) {
        val titleTextView = headerTitleTextView
        titleTextView.setTagStyle(createTagStyle())
        titleTextView.setTagHorizontalPadding(dpToPx(6, titleTextView.context))
        titleTextView.setData(headerVO.titleList)
        setTextAttributes(headerRightTextView, headerVO.rightTextList)
    }

    fun attachView() {
        // A view can have only one parent, so this guard avoids adding it twice; after reset
        // removes it, calling this again re-adds it.
        if (view.parent == null) {
            addView(view)
        }
    }

    fun bind(entity: BenefitUsageEntity, onHeaderClick: () -> Unit, onButtonClick: () -> Unit) {
        val header = entity.header
        // A missing header or body leaves the previously bound values on screen, because nothing
        // is cleared here.
        if (header != null) {
            bindHeader(header)
        }
        val body = entity.body
        if (body != null) {
            bindBody(body)
        }
        // Listeners are replaced on every bind, so only the callbacks from the latest bind fire.
        titleTouchArea.setOnClickListener { onHeaderClick.invoke() }
        bodyContainerButton.setOnClickListener { onButtonClick.invoke() }
    }

    fun hideBody() {
        bodyContainer.gone()
    }

    fun hideBodyWithAnimation() {
        hideBody()
        if (VersionUtils.isAnimationSupportedVersion()) {
            // Read after gone() but before layout runs, so this still holds the expanded height,
            // and the pre-draw callback reads the collapsed one; for example, 400 before and 250
            // after animates from 400 to 250.
            val height = height
            runOnNextPreDraw(this) {
                val height2 = this.height
                // The body stays visible while the height shrinks and is hidden once the animation ends
                changeHeightWithAnimation(height, height2, onStart = {
                    bodyContainer.visible()
                }, onEnd = {
                    bodyContainer.gone()
                })
            }
        }
    }

    fun reset() {
        removeAllViews()
        val touchArea = titleTouchArea
        // setOnClickListener marks the view clickable even when given null, so clickability is
        // switched off afterwards.
        touchArea.setOnClickListener(null)
        touchArea.isClickable = false
    }

    fun setHeaderArrowImage(imageVO: ImageVO?) {
        headerArrowImageView.bindImage(imageVO)
    }

    fun showBody() {
        bodyContainer.visible()
    }

    fun showBodyWithAnimation() {
        // Captured before showBody. For a card growing from 250 to 400, the animation runs from
        // 250 to 400, or without animation the parent scrolls by 250 - 400 = -150.
        val height = height
        showBody()
        runOnNextPreDraw(this) {
            val height2 = this.height
            if (VersionUtils.isAnimationSupportedVersion()) {
                changeHeightWithAnimation(height, height2)
            } else {
                // Without animation, keep the content in place by scrolling the parent
                val viewGroup = parent as? ViewGroup
                viewGroup?.scrollBy(0, height - height2)
            }
        }
    }
}
