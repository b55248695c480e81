/*
 * Builds a vertical cart header that stacks a text area above a progress area, and binds a
 * remaining-amount subtitle and a gradient progress bar. updateRemainingPrice is the public entry
 * point. It binds the progress row, writes threshold minus total into the shared titleRow, binds
 * the text views, and then shows or hides the whole header. Progress binding restyles the bar,
 * ends any running fill animation, and animates to the new value. At 1.0 it swaps the in-progress
 * icon for the complete icon, with a scale pop after the fill finishes. Running animators are kept
 * in view tags so that a later call can end them first.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.formatWithCommas
import com.telvilia.mobile.domain.cart.dto.CartProgressRow
import com.telvilia.mobile.domain.cart.dto.CartTextButtonRow
import com.telvilia.mobile.domain.cart.dto.CartTitleInfo
import com.telvilia.mobile.domain.cart.util.CartUtil
import com.telvilia.mobile.foundation.util.CollectionUtil

class ProgressHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Length in ms of the fill animation. It is also the delay before the completion icon swap, so
     * the pop starts after the bar finishes.
     */
    private val progressDuration = 300L

    private val iconAnimationDuration = 150L
    /**
     * Peak scale of the completion icon pop; the CycleInterpolator brings the scale back to where
     * it started.
     */
    private val iconScaleRatio = 1.2f
    /**
     * Threshold used when the progress data has none.
     */
    private val defaultThreshold = 15000
    /**
     * Must stay declared above titleRow, whose initializer reads it through localTitleInfo. Fields
     * initialize in declaration order, so moving it below would leave it null during construction.
     */
    private val textColor = "#111111"
    /**
     * Built once at construction. updateRemainingPrice mutates this same instance, so the amount
     * written by one call stays until the next call.
     */
    val titleRow = localTitleInfo



    /**
     * Both views are inflated in init, and their add order sets the vertical order: text above
     * progress.
     */
    val textArea: View
    val progressArea: View

    init {
        orientation = VERTICAL
        textArea = inflateSubLayout(context, R.layout.cart_header_text_with_icon)
        progressArea = inflateSubLayout(context, R.layout.cart_heard_progress_item)
    }

    private fun inflateSubLayout(
        context: Context,
        layoutResId: Int
    ): View {
        // attachToRoot is false so the sub-layout gets LayoutParams for this LinearLayout without
        // being attached twice; addView then appends it after earlier children.
        val root = LayoutInflater.from(context).inflate(layoutResId, this, false)
        addView(root)
        return root
    }
    /**
     * Each read builds a new row: a bold 18sp title and a two-part 12sp subtitle. The subtitle's
     * first attribute holds a placeholder number that updateRemainingPrice replaces.
     */
    val localTitleInfo :CartTextButtonRow
        get() {
            val titleRow = CartTextButtonRow()

            val titleInfo = CartTitleInfo()
            val mainTitleAttributes = ArrayList<TextAttributeVO>()
            titleInfo.text = mainTitleAttributes

            mainTitleAttributes.add(TextAttributeVO().apply {
                text = "로켓프레시 상품"
                color = textColor
                isBold = true
                size = 18
                isStrikethrough = false
            })
            titleRow.titleInfo = titleInfo

            // 서브타이틀 (남은 금액 표시)
            val subtitleInfo = CartTitleInfo()
            val subTitleAttributes = ArrayList<TextAttributeVO>()
            subtitleInfo.text = subTitleAttributes

            subTitleAttributes.add(TextAttributeVO().apply {
                text = "0"
                color = textColor
                isBold = true
                size = 12
                isStrikethrough = false
            })
            subTitleAttributes.add(TextAttributeVO().apply {
                text = "원 추가 시 주문가능"
                color = textColor
                isBold = false
                size = 12
                isStrikethrough = false
            })
            titleRow.subTitleInfo = subtitleInfo

            return titleRow
        }

    /**
     * Shows the icon only when titleInfo has a postfix icon with a non-empty url; a null titleInfo
     * hides it.
     */
    private fun updatePostfixIcon(imageView: ImageView, titleInfo: CartTitleInfo?) {
        if (titleInfo?.textPostfixIcon != null && !TextUtils.isEmpty(titleInfo.textPostfixIcon.url)) {
            CartUtil.setImage(imageView, titleInfo.textPostfixIcon)
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Same rule as updatePostfixIcon, applied to the prefix icon.
     */
    private fun updatePrefixIcon(imageView: ImageView, titleInfo: CartTitleInfo?) {
        if (titleInfo?.textPrefixIcon != null && !TextUtils.isEmpty(titleInfo.textPrefixIcon.url)) {
            CartUtil.setImage(imageView, titleInfo.textPrefixIcon)
            imageView.visibility = VISIBLE
        } else {
            imageView.visibility = GONE
        }
    }

    /**
     * Binds the icons and the bar from the row; the progress area's own subtitle is always hidden
     * here.
     */
    private fun bindProgressRow(progressrow: CartProgressRow) {
        val progressbar : ProgressBar = progressArea.findViewById(R.id.cart_header_progress)
        val bottomview :ImageView = progressArea.findViewById(R.id.cart_icon)
        val completeicon :ImageView = progressArea.findViewById(R.id.cart_icon_complete)
        val subtitle : TextView = progressArea.findViewById(R.id.cart_header_subtitle)
        subtitle.visibility = GONE
        val progressicon : LinearLayout = progressArea.findViewById(R.id.cart_icon_container)

        // With a null icon, the bottom icon keeps its current visibility; only a present icon with
        // an empty url hides it. The complete icon is loaded undimmed, but its visibility is left
        // to updateIcons.
        if(progressrow.icon != null){
            if (!TextUtils.isEmpty(progressrow.icon.url)) {
                CartUtil.setImageWithDim(bottomview, progressrow.icon, true)
                CartUtil.setImageWithDim(completeicon, progressrow.icon, false)
                bottomview.visibility = VISIBLE
            } else {
                bottomview.visibility = GONE
            }
        }
        // The container stays visible if either the icon or the bottom text exists.
        if(progressrow.iconBottomText == null && progressrow.icon == null) progressicon.visibility = GONE
        else progressicon.visibility = VISIBLE

        // A missing progress value hides the bar and skips icon swapping.
        if (progressrow?.progress != null) {
            applyProgressStyle(progressbar,progressrow,bottomview,completeicon)
        } else {
            progressbar.visibility = GONE
        }
    }

    private fun bindSubtitle(subtitleView: TextView, subTitleInfo: CartTitleInfo?) {
        // The subtitle is hidden when the info is null or has no text attributes.
        if (subTitleInfo != null && CollectionUtil.isNotEmpty(subTitleInfo.text)) {
            CartUtil.setAttributeTextWithLineBreak(subtitleView, subTitleInfo.text, false, false, false)
            subtitleView.visibility = VISIBLE

        } else {
            subtitleView.visibility = GONE
            subtitleView.isClickable = false

        }
    }
    private fun bindTextButtonRow(textButtonRow: CartTextButtonRow) {
        // When both parts are null, the text area keeps whatever the last bind left.
        if (textButtonRow.titleInfo == null && textButtonRow.subTitleInfo == null) return

        val titlePreIcon: ImageView = textArea.findViewById(R.id.cart_header_title_preimage)
        val titlePostIcon: ImageView = textArea.findViewById(R.id.cart_header_title_postimage)
        val titleView: TextView = textArea.findViewById(R.id.cart_header_title)
        val subTitlePreIcon: ImageView = textArea.findViewById(R.id.cart_header_subtitle_prostimage)
        val subTitlePostIcon: ImageView = textArea.findViewById(R.id.cart_header_subtitle_pretimage)
        val subTitleView: TextView = textArea.findViewById(R.id.cart_header_subtitle)

        val titleInfo = textButtonRow.titleInfo
        bindTitle(titleView, titleInfo)
        updatePrefixIcon(titlePreIcon, titleInfo)
        updatePostfixIcon(titlePostIcon, titleInfo)

        val subTitleInfo = textButtonRow.subTitleInfo
        bindSubtitle(subTitleView, subTitleInfo)
        updatePrefixIcon(subTitlePreIcon, subTitleInfo)
        updatePostfixIcon(subTitlePostIcon, subTitleInfo)
    }


    private fun bindTitle(titleView: TextView, titleInfo: CartTitleInfo?) {
            if (titleInfo != null && CollectionUtil.isNotEmpty(titleInfo.text)) {
                CartUtil.setAttributeTextWithLineBreak(titleView, titleInfo.text, false, false, false)
                titleView.visibility = VISIBLE
                titleView.isClickable = true

            } else {
                titleView.visibility = GONE
                titleView.isClickable = false

            }
        }

    /**
     * Shows toVisible and hides toInvisible at once; the switch itself is instant, and only the
     * optional scale pop is animated.
     */
    private fun crossfadeViews(toInvisible: View?, toVisible: View?, withAnimation: Boolean) {
        if (toInvisible == null || toVisible == null) return

        toInvisible.visibility = INVISIBLE
        toVisible.visibility = VISIBLE

        // 실행 중인 기존 애니메이션이 있으면 종료
        val existingAnimator = toVisible.getTag(toVisible.id)
        if (existingAnimator is ObjectAnimator && existingAnimator.isRunning) {
            existingAnimator.end()
        }

        if (withAnimation) {
            // The parent and grandparent stop clipping so the enlarged icon can draw past their
            // bounds.
            disableClipOnAncestors(toVisible)
            val scaleX = ObjectAnimator.ofPropertyValuesHolder(
                toVisible,
                PropertyValuesHolder.ofFloat("scaleX", iconScaleRatio),
                PropertyValuesHolder.ofFloat("scaleY", iconScaleRatio)
            )
            scaleX.apply {
                duration = iconAnimationDuration
                // A half cycle maps fraction t to sin(pi*t). At 75 ms of 150 the scale peaks at
                // 1.2, and at 150 ms it is back at its start value.
                interpolator = CycleInterpolator(0.5f)
                start()
                toVisible.setTag(toVisible.id, this)
            }
        }
    }

    private fun updateIcons(
        progress: Float,
        iconInProgress: ImageView,
        iconComplete: ImageView,
        withAnimation: Boolean
    ) {
        // At completion the complete icon is shown, popping when asked; below 1.0 the in-progress
        // icon returns without animation.
        if (isComplete(progress)) {
            crossfadeViews(iconInProgress, iconComplete,withAnimation)
        } else {
            crossfadeViews(iconComplete, iconInProgress, false)
        }
    }

    private fun disableClipChildren(viewParent: ViewParent?) {
        if (viewParent is ViewGroup) {
            viewParent.clipChildren = false
        }
    }

    private fun disableClipOnAncestors(view: View) {
        val parent = view.parent
        disableClipChildren(parent)
        if (parent != null) {
            disableClipChildren(parent.parent)
        }
    }

    /**
     * Values above 1.0 also count as complete.
     */
    private fun isComplete(progress: Float) = progress >= 1.0f

    /**
     * Accepts strings that start with '#' and have at least 7 characters. "#1e9bea" and
     * "#4cbfebf5" pass, while "#fff" falls back to the default.
     */
    private fun isValidColor(color: String?): Boolean {
        return !TextUtils.isEmpty(color) && color!!.startsWith("#") && color.length >= 7
    }

    private fun animateProgress(
        progressBar: ProgressBar,
        progress: Float,
        iconInProgress: ImageView,
        iconComplete: ImageView
    ) {
        // Starts from the bar's current value, so repeated updates animate from the last shown
        // amount rather than from zero.
        val start = progressBar.progress
        // Converts the fraction to a percent: 0.42 gives 42. With max 100, the bar clamps larger
        // results, such as 130 from 1.3, to full.
        val end = (100 * progress).toInt()

        progressBar.max = 100

        val animator = ObjectAnimator.ofInt(progressBar, "progress", start, end)
        animator.interpolator = FastOutSlowInInterpolator()
        animator.duration = progressDuration
        animator.start()
        // Kept in the tag so applyProgressStyle can end it before the next animation.
        progressBar.tag = animator

        // Completion waits progressDuration so the icon swap and pop follow the end of the fill.
        if (isComplete(progress)) {
            progressBar.postDelayed({
                runDelayedIconSwap(this, progress, iconInProgress, iconComplete)
            }, progressDuration)
        } else {
            updateIcons(progress, iconInProgress, iconComplete,false)
        }
    }

    private fun applyProgressStyle(
        progressbar: ProgressBar,
        progressrow: CartProgressRow,
        iconInProgres: ImageView,
        iconComplete: ImageView
    ) {
        val DEFAULT_START_COLOR = "#5ecce5"
        val DEFAULT_END_COLOR = "#1e9bea"
        val DEFAULT_BACKGROUND_COLOR = "#4cbfebf5"

        // Each color falls back to its default when it is missing or fails isValidColor.
        val startColor = if (isValidColor(progressrow.progress?.startColor)) progressrow.progress?.startColor else DEFAULT_START_COLOR
        val endColor = if (isValidColor(progressrow.progress?.endColor)) progressrow.progress?.endColor else DEFAULT_END_COLOR
        val backgroundColor = if (isValidColor(progressrow.progress?.bgColor)) progressrow.progress?.bgColor else DEFAULT_BACKGROUND_COLOR

        val radius = WidgetUtil.dpToPx(8)
        val fillRadius = WidgetUtil.dpToPx(4)

        // The eight values give x and y radii for each of the track's four corners.
        val outerR = floatArrayOf(radius.toFloat(),radius.toFloat(),radius.toFloat(),radius.toFloat(),radius.toFloat(),radius.toFloat(),radius.toFloat(),radius.toFloat())

        // 그라디언트
        val progressGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(WidgetUtil.parseColor(startColor), WidgetUtil.parseColor(endColor))
        ).also {
            it.gradientType = GradientDrawable.LINEAR_GRADIENT
            it.cornerRadius = fillRadius.toFloat()
        }

        // Scales only the width, from the left edge; -1 means no vertical scaling. The ProgressBar
        // sets its level to reveal that share of the gradient.
        val progressScale = ScaleDrawable(progressGradient, Gravity.LEFT, 1.0f, -1f)

        val backgroundShape = RoundRectShape(outerR, null, null)

        val backgroundDrawable = ShapeDrawable().apply {
            shape = backgroundShape
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(backgroundColor)
        }

        // 최종 LayerDrawable
        val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, progressScale)).apply {
            // These ids let ProgressBar find the track and fill layers in the custom drawable.
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }

        progressbar.progressDrawable = layerDrawable

        // A negative value hides the bar after styling and leaves the icons unchanged.
        if (progressrow.progress != null && progressrow.progress.value < 0.0f) {
            progressbar.visibility = GONE
            return
        }

        progressbar.visibility = VISIBLE

        val existingAnimator = progressbar.tag
        if (existingAnimator is ObjectAnimator && existingAnimator.isRunning) {
            existingAnimator.end()
        }
        if (progressrow.progress != null)
        animateProgress(progressbar, progressrow.progress.value, iconInProgres, iconComplete)
    }



    /**
     * Returns true when the header is shown, and false when it is hidden or no row is given; a
     * null row leaves all views untouched.
     */
    fun updateRemainingPrice(
        progressRow: CartProgressRow?,
        totalPrice: Long
    ): Boolean {
        if (progressRow == null) return false
        // A missing progress value counts as complete, so the header hides.
        val ratio = (progressRow?.progress?.value ?: 1.0F)
        bindProgressRow(progressRow)
        val titleRow: CartTextButtonRow = this.titleRow
        val threshold = progressRow?.progress?.threshold ?: defaultThreshold
        val subTitleText = titleRow.subTitleInfo.text?.get(0)
        // Overwrites the placeholder first attribute with threshold minus total. With the default
        // 15000 and a total of 9800, "5200" is passed to formatWithCommas; totals above the
        // threshold give negative numbers.
        subTitleText?.setText(formatWithCommas(threshold.minus(totalPrice).toString()))
        bindTextButtonRow(titleRow)
        return if (ratio >= 1.0f) {
            visibility = GONE
            false
        } else {
            visibility = VISIBLE
            true
        }
    }


    companion object {
        /**
         * Runs from the delayed post with animation on, so the completion icon pops.
         */
        private fun runDelayedIconSwap(
            view: ProgressHeaderView,
            progress: Float,
            iconInProgress: ImageView,
            iconComplete: ImageView
        ) {
            view.updateIcons(progress, iconInProgress, iconComplete,true)
        }
    }
}
