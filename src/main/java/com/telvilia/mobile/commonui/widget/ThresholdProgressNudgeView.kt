/*
 * Shows a nudge banner with a threshold progress bar that slides in from the top or bottom edge
 * chosen by the DTO, fills the bar once the slide ends, and later slides out. showNudge binds the
 * text, icons and border, then measures the view so the show and hide animators share one slide
 * distance in nudgeHeight. The show animator's end callback animates the progress and, while
 * autoDismissPending is set, posts dismissRunnable to start the hide animator. startAutoDismiss
 * and cancelAutoDismiss switch that flag and the posted runnable. With setUpdateInPlace(true), a
 * call made while the nudge is already fully shown rebinds the content without sliding again.
 */
package com.telvilia.mobile.commonui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.dto.sdp.progress.ThresholdNudgeLocation
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.ViewThresholdNudgeBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.dpToPxFloat
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

import dagger.hilt.android.EntryPointAccessors

class ThresholdProgressNudgeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val dismissRunnable = Runnable { startHideAnimation() }
    /**
     * Starts true, so a nudge hides on its own after the show animation unless cancelAutoDismiss
     * clears it first; startAutoDismiss sets it again.
     */
    private var autoDismissPending = true
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null
    /**
     * Read only when createHideAnimator builds a hide animator, so a value set by startAutoDismiss
     * applies to hide animators made on later showNudge calls.
     */
    private var animationDuration: Long = HIDE_DEFAULT_ANIMATION_DURATION
    /**
     * Written by createShowAnimator and then read by createHideAnimator, so both slides cover the
     * same distance.
     */
    private var nudgeHeight = 0
    private var updateInPlace = false

    private val binding = ViewThresholdNudgeBinding.inflate(LayoutInflater.from(context), this).apply {
        root.run {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundColor(context.getColorSafely(R.color.rds_white))
            elevation = context.dpToPxFloat(16)
            ClickHookDispatcher.setOnClickListener(this, null)
        }
    }

    fun setUpdateInPlace(value: Boolean) {
        updateInPlace = value
    }

    /**
     * Clears the flag so the show animator's end callback posts no dismiss, and drops any dismiss
     * already queued.
     */
    fun cancelAutoDismiss() {
        autoDismissPending = false
        binding.root.removeCallbacks(dismissRunnable)
        hideAnimator?.cancel()
    }

    fun showNudge(dto: ProgressDTO?, endButtonClickListener: View.OnClickListener) {
        if (dto == null) {
            gone()
            return
        }

        // The nudge counts as shown only when it is visible and not still sliding in. A call made
        // during the slide-in takes the full path below and restarts the animations.
        val isShowingNow = this.visibility == View.VISIBLE && showAnimator?.isRunning != true

        if (updateInPlace && isShowingNow) {
            bindWithoutAnimation(dto, endButtonClickListener)
            return
        }

        visible()

        cancelAnimations()
        bindBanner(dto, endButtonClickListener)
        setThresholdArea(dto)
        setBorderLine(dto)

        // Must run before createHideAnimator, because it measures the view and stores nudgeHeight
        // for the hide slide.
        showAnimator = createShowAnimator(dto)
        hideAnimator = createHideAnimator(dto)

        showAnimator?.start()
        // Exposure logs are sent on each full show only, not on in-place rebinds.
        ComponentLogFacade.sendExposureLogs(dto.logging)
    }

    fun startAutoDismiss(duration: Long) {
        autoDismissPending = true
        // A non-positive duration falls back to the defaults. For example, startAutoDismiss(0)
        // gives a 3150 ms delay and a 225 ms hide, while startAutoDismiss(500) gives 500 ms for
        // both.
        animationDuration = duration.takeIf { it > 0 } ?: HIDE_DEFAULT_ANIMATION_DURATION
        binding.root.postDelayed(dismissRunnable, if (duration > 0) duration else DISMISS_DEFAULT_DELAY)
    }

    private fun startHideAnimation() {
        hideAnimator?.start()
    }

    private fun cancelAnimations() {
        binding.root.removeCallbacks(dismissRunnable)
        showAnimator?.cancel()
        hideAnimator?.cancel()
    }

    private fun createShowAnimator(dto: ProgressDTO): ObjectAnimator {
        // Measure first so the slide-in distance matches the nudge height
        measure(View.MeasureSpec.AT_MOST, View.MeasureSpec.UNSPECIFIED)
        nudgeHeight = measuredHeight
        // The start offset is a full nudge height above the view for TOP and below it otherwise,
        // so the banner begins just off its edge and slides to 0.
        return ObjectAnimator.ofFloat(this, "translationY",
                if (dto.showingLocation == ThresholdNudgeLocation.TOP) -nudgeHeight.toFloat() else nudgeHeight.toFloat(),
                0f
        ).apply {
            duration = SHOW_DEFAULT_ANIMATION_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The progress is applied only after the slide ends, so the fill animation
                    // plays while the banner is in place.
                    applyProgressBar(binding.progressBar, dto, binding.thresholdIcon, binding.thresholdIconComplete)

                    if (autoDismissPending) {
                        binding.root.postDelayed(dismissRunnable, DISMISS_DEFAULT_DELAY)
                    }
                }
            })
        }
    }

    private fun createHideAnimator(dto: ProgressDTO) = ObjectAnimator.ofFloat(this, "translationY",
            0f,
            if (dto.showingLocation == ThresholdNudgeLocation.TOP) -nudgeHeight.toFloat() else nudgeHeight.toFloat()
    ).apply {
        duration = animationDuration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The slide-out ends with the view gone and translationY still at the off-screen
                // offset. The next show animator begins from that offset anyway.
                gone()
            }
        })
    }

    private fun bindBanner(dto: ProgressDTO, listener: View.OnClickListener) {
        // The badge loads only when present; without one, productIcon keeps whatever it showed
        // before.
        dto.bannerInfo?.badge?.let {
            ImageLoader.requesterFromContext(context)
                .load(it.url)
                .size(it.width, it.height)
                .into(binding.productIcon)
        }

        binding.description.text = SpannedUtil.buildSpannableList(context, dto.bannerInfo?.title)
        binding.endButton.text = SpannedUtil.buildSpannableList(context, dto.bannerInfo?.link)

        // The end button's click runs handleBannerClick, which also calls the caller's listener.
        ClickHookDispatcher.setOnClickListener(binding.endButton) {
            handleBannerClick(listener, dto, it)
        }
    }

    private fun handleBannerClick(listener: View.OnClickListener, dto: ProgressDTO, view: View?) {
        // The helpUrl of the first link entry goes to the scheme handler only when the context
        // resolves to an Activity. The caller's listener runs in every case and receives
        // binding.root, not the clicked button.
        if (ActivityUtil.findActivity(context) != null) {
            val commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)

            commonModuleEntryPoint.getSchemeHandler().handleUrl(context, dto.bannerInfo?.link?.get(0)?.helpUrl)
        }
        listener.onClick(binding.root)
    }

    private fun setThresholdArea(dto: ProgressDTO) {
        binding.thresholdState.text = SpannedUtil.buildSpannableList(context, dto.text)
        // Both icons load the same URL; updateThresholdIcon then decides which one is visible.
        ImageLoader.requesterFromContext(context)
                .load(dto.icon?.url)
                .into(binding.thresholdIcon)
        ImageLoader.requesterFromContext(context)
                .load(dto.icon?.url)
                .into(binding.thresholdIconComplete)
    }

    private fun setBorderLine(dto: ProgressDTO) {
        // For BOTTOM, this view's own background becomes a white shape with rounded top corners,
        // and the divider is hidden. Other locations only show the divider.
        if (dto.showingLocation == ThresholdNudgeLocation.BOTTOM) {
            val radiusPx = 16.dpToPixels(context).toFloat()
            // 위쪽(top-left, top-right) 모서리만 둥글게
            val drawable = GradientDrawable().apply {
                cornerRadii = floatArrayOf(radiusPx, radiusPx,
                    radiusPx, radiusPx,
                    0f, 0f,
                    0f, 0f)
                setColor(context.getColorSafely(R.color.rds_white))
            }
            background = drawable
            binding.bottomDivider.gone()
        } else {
            binding.bottomDivider.visible()
        }
    }

    private fun bindWithoutAnimation(dto: ProgressDTO, listener: View.OnClickListener) {
        bindBanner(dto, listener)
        setThresholdArea(dto)
        setBorderLine(dto)
        // Unlike the animated path, the progress is applied at once, since no slide-in end
        // callback will do it.
        applyProgressBar(binding.progressBar, dto, binding.thresholdIcon, binding.thresholdIconComplete)
    }

    private fun applyProgressBar(bar: ProgressBar, dto: ProgressDTO?, checkIcon: ImageView, checkIconComplete: ImageView) {
        if (dto == null) return

        // Server colors that fail isValidColor fall back to fixed green shades for the start, end
        // and track.
        val startColor = if (dto.progress?.startColor.isValidColor()) dto.progress?.startColor else "#44DD44"
        val endColor = if (dto.progress?.endColor.isValidColor()) dto.progress?.endColor else "#009900"
        val bgColor = if (dto.progress?.bgColor.isValidColor()) dto.progress?.bgColor else "#CCEFCC"

        // corner radius
        val radius = 8.dpToPixels(context).toFloat()
        // Holds eight values, an x and y radius for each of the four corners, so the track is
        // rounded 8dp all round.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // 프로그래스바
        val progress = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                WidgetUtil.parseColor(startColor),
                WidgetUtil.parseColor(endColor)
            )
        ).apply {
            gradientType = GradientDrawable.RECTANGLE
            cornerRadius = 4.dpToPixels(context).toFloat()
        }

        // With a horizontal scale of 1f, the fill's width follows the drawable level that
        // ProgressBar sets from progress/max, anchored to the left. For example, 50 of 100 draws
        // the left half. The -1f height scale leaves the height unscaled.
        val progressClip =
            ScaleDrawable(
                progress,
                Gravity.LEFT,
                1f,
                -1f
            )
        val shape = RoundRectShape(radii, null, null)

        val bg = ShapeDrawable(shape).apply {
            this.paint.style = Paint.Style.FILL
            this.paint.color = WidgetUtil.parseColor(bgColor)
        }
        val layers = arrayOf<Drawable>(bg, progressClip)
        val merged = LayerDrawable(layers).apply {
            // The ids let ProgressBar find the track layer and the progress layer it sets the
            // level on.
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
        bar.progressDrawable = merged

        dto.progress?.let {
            // A negative value hides the bar but keeps its space, because INVISIBLE still takes
            // part in layout.
            if (it.value < 0) {
                bar.visibility = View.INVISIBLE
            } else {
                bar.visibility = View.VISIBLE

                // 이전 애니메이션 종료
                val previousAnimator = bar.tag as? ObjectAnimator
                if (previousAnimator?.isRunning == true) {
                    previousAnimator.end()
                }

                dto.progress?.let { animateProgress(bar, it.value, checkIcon, checkIconComplete) }
            }
        }
    }

    private fun String?.isValidColor(): Boolean {
        // A color is valid when it is non-null, contains '#' and is at least 7 characters long.
        // For example, "#0A0" fails and uses the fallback, while "#00AA00" passes.
        return this != null && isNotEmpty() && this.contains("#") && !this.length.let { length -> length < 7 }
    }

    private fun animateProgress(bar: ProgressBar, progress: Float, thresholdIcon: ImageView, thresholdIconComplete: ImageView) {
        // The value is a fraction. For example, 0.42 becomes 42 of max 100, and 1.3 becomes 130,
        // which ProgressBar caps at max.
        val target = (progress * 100).toInt()
        val current = bar.progress
        bar.max = 100

        val anim = ObjectAnimator.ofInt(bar, "progress", current, target).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300L
        }
        anim.start()
        bar.tag = anim

        // At 1.0 or more, the icon swap waits 300 ms to match the fill duration and then pops.
        // Below that, the plain icon shows at once with no pop.
        if (progress >= 1f) {
            bar.postDelayed({ updateThresholdIcon(progress, thresholdIcon, thresholdIconComplete, true) }, 300)
        } else {
            updateThresholdIcon(progress, thresholdIcon, thresholdIconComplete, false)
        }
    }

    private fun updateThresholdIcon(progress: Float, thresholdIcon: ImageView, thresholdIconComplete: ImageView, showAnimation: Boolean) {
        if (progress >= 1f) {
            showIconAnimated(thresholdIcon, thresholdIconComplete, showAnimation)
        } else {
            showIconAnimated(thresholdIconComplete, thresholdIcon, false)
        }
    }

    private fun disableClipChildren(target: ViewParent?) {
        (target as? ViewGroup)?.clipChildren = false
    }

    /**
     * Turns off clipChildren on the parent and grandparent so the icon, scaled up to 1.2x, can
     * draw past its bounds.
     */
    private fun disableClipChildrenUpward(view: View) {
        val parent = view.parent
        disableClipChildren(parent)
        if (parent != null) {
            disableClipChildren(parent.parent)
        }
    }

    private fun showIconAnimated(hideIcon: ImageView?, showIcon: ImageView?, animate: Boolean) {
        if (hideIcon == null || showIcon == null) return
        hideIcon.visibility = View.INVISIBLE
        showIcon.visibility = View.VISIBLE

        // The previous pop is stored under the icon's own id as the tag key. Ending it returns the
        // scale to its start value before any new pop.
        val prevAnimator = showIcon.getTag(showIcon.id) as? ObjectAnimator
        if (prevAnimator?.isRunning == true) prevAnimator.end()

        if (animate) {
            disableClipChildrenUpward(showIcon)
            val scaleUpDown = ObjectAnimator.ofPropertyValuesHolder(showIcon,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f)).apply {
                duration = 150
                // A 0.5 cycle traces half a sine wave, so the scale rises to 1.2 at about 75 ms
                // and returns to its start value at 150 ms.
                interpolator = CycleInterpolator(0.5f)
            }
            scaleUpDown.start()
            showIcon.setTag(showIcon.id, scaleUpDown)
        }
    }

    companion object {
        private const val SHOW_DEFAULT_ANIMATION_DURATION = 225L
        private const val HIDE_DEFAULT_ANIMATION_DURATION = 225L
        private const val DISMISS_DEFAULT_DELAY = 3150L
    }
}
