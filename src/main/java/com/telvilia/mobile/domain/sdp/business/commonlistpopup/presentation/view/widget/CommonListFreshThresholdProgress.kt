/*
 * Binds a ProgressDTO into a header made of a title, flexbox contents, two copies of one icon and
 * a horizontal progress bar. bindData fills the texts and images, then passes the bar to
 * bindProgress. bindProgress builds a rounded background with a gradient fill and calls
 * animateProgress. animateProgress animates the bar to the target percent and uses updateIcons to
 * pick the visible icon. When the target is full, the completed icon replaces the plain one after
 * the fill ends, with a short scale pulse. Running animators are kept in view tags so a rebind can
 * end them before starting new ones.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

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
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.databinding.CommonListProgressBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxContents

class CommonListFreshThresholdProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CommonListProgressBinding

    init {
        // Fills the parent's width and wraps its height by default; a parent that passes its own
        // params when adding this view overrides these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(context)
        binding = CommonListProgressBinding.inflate(inflater, this, true)
    }

    fun bindData(item: ProgressDTO?) {
        binding.headerTitle.text = SpannedUtil.buildSpannableList(context, item?.text)
        // Cleared first so a rebind does not append to the contents of a previous item.
        binding.titleFlexbox.removeAllViews()
        binding.titleFlexbox.bindFlexBoxContents(item?.flexBoxContents)
        // Both icon views load the same URL; updateIcons later decides which one is visible.
        ImageLoader.newRequester()
                .load(item?.icon?.url)
                .into(binding.icon)
        ImageLoader.newRequester()
                .load(item?.icon?.url)
                .into(binding.iconComplete)
        bindProgress(binding.headerProgress, item, binding.icon, binding.iconComplete)
        // Padding changes only when space is present, so a null space keeps whatever padding was
        // set before.
        item?.space?.let {
            binding.couponContainer.setPadding(
                dpToPixels(it.left, context),
                dpToPixels(it.top, context),
                dpToPixels(it.right, context),
                dpToPixels(it.bottom, context)
            )
        }
        // Mark the first exposure schema as a PAC log
        item?.logging?.loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory?.put("isPac", true)
        // Sent after the flag above is put, so the exposure log carries it; a null item passes
        // null logging.
        ComponentLogFacade.sendExposureLogs(item?.logging)
    }

    private fun bindProgress(pb: ProgressBar, item: ProgressDTO?, icon: ImageView?, iconComplete: ImageView?) {
        // A null item returns before the drawable is touched, leaving the bar as it was.
        item ?: return
        val progress = item.progress
        // Each color falls back to a fixed default when it is missing or when isValidColor rejects
        // it.
        val startColor = if (isValidColor(progress?.startColor)) progress?.startColor else "#44DD44"
        val endColor = if (isValidColor(progress?.endColor)) progress?.endColor else "#009900"
        val bgColor = if (isValidColor(progress?.bgColor)) progress?.bgColor else "#CCEFCC"

        val radius = WidgetUtil.pxToDp(8)
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(WidgetUtil.parseColor(startColor), WidgetUtil.parseColor(endColor))).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = WidgetUtil.pxToDp(4)
        }
        // The fill scales horizontally from the left, and not vertically, with the level that
        // ProgressBar sets on the android.R.id.progress layer; e.g. progress 40 of max 100 gives
        // level 4000 and a fill 40% wide.
        val progressDrawable = ScaleDrawable(gradient, Gravity.LEFT, 1f, -1f)
        val backgroundDrawable = ShapeDrawable().apply {
            shape = RoundRectShape(radii, null, null)
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(bgColor)
        }
        // The ids let ProgressBar find the background and progress layers, and the array order
        // draws the fill over the background.
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, progressDrawable)).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
        pb.progressDrawable = layerDrawable

        val value = item.progress
        // With no progress object the new drawable is still set, but visibility and animation are
        // left unchanged.
        if (value != null) {
            // A negative value hides the bar but keeps its layout space.
            if (value.value < 0f) {
                pb.visibility = View.INVISIBLE
                return
            }
            pb.visibility = View.VISIBLE
            (pb.tag as? ObjectAnimator)?.let { if (it.isRunning) it.end() }
            // A running animation was ended first, so the bar sits at its previous target;
            // animateProgress reads pb.progress as its start and animates from there.
            item.progress?.let { animateProgress(pb, it.value, icon, iconComplete) }
        }
    }

    private fun animateProgress(pb: ProgressBar, target: Float, icon: ImageView?, iconComplete: ImageView?) {
        val startValue = pb.progress
        // The target is a fraction: 0.75 becomes 75 of max 100, while 1.2 becomes 120, beyond max,
        // which ProgressBar clamps to 100.
        val endValue = (target * 100).toInt()
        pb.max = 100
        ObjectAnimator.ofInt(pb, "progress", startValue, endValue).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = progressDuration
            start()
            // Stored so the next bindProgress can end this animator.
            pb.tag = this
        }
        // Swap the icons once the bar has finished filling up
        if (target >= 1f) pb.postDelayed({ updateIcons(target, icon, iconComplete, true) }, progressDuration)
        else updateIcons(target, icon, iconComplete, false)
    }

    private fun updateIcons(target: Float, icon: ImageView?, iconComplete: ImageView?, withPulse: Boolean) {
        // withPulse is true only from the delayed call for a full target; below 1 the plain icon
        // shows and the completed one hides, with no pulse.
        if (target >= 1f) showWithPulse(icon, iconComplete, withPulse)
        else showWithPulse(iconComplete, icon, false)
    }

    private fun showWithPulse(hide: View?, show: View?, pulse: Boolean) {
        if (hide == null || show == null) return
        hide.visibility = View.INVISIBLE
        show.visibility = View.VISIBLE

        // A pulse still running on this view is stored under the view's own id as key; ending it
        // snaps the scale back before the next pulse starts.
        val tag = show.getTag(show.id)
        if (tag is ObjectAnimator && tag.isRunning) tag.end()

        if (pulse) {
            disableClipAncestors(show)
            val holderX = PropertyValuesHolder.ofFloat("scaleX", pulseScale)
            val holderY = PropertyValuesHolder.ofFloat("scaleY", pulseScale)
            ObjectAnimator.ofPropertyValuesHolder(show, holderX, holderY).apply {
                duration = pulseDuration
                // Half a sine cycle rises to pulseScale and returns to the starting scale over
                // pulseDuration, e.g. 1.0 to 1.2 and back in 150 ms.
                interpolator = CycleInterpolator(0.5f)
                start()
                show.setTag(show.id, this)
            }
        }
    }

    private fun disableClipChildren(v: ViewParent?) {
        (v as? ViewGroup)?.clipChildren = false
    }

    // Lets the scaled icon draw outside its parent and grandparent bounds
    private fun disableClipAncestors(v: View) {
        val parent = v.parent
        disableClipChildren(parent)
        parent?.parent?.let { disableClipChildren(it) }
    }

    private fun isValidColor(c: String?): Boolean {
        c ?: return false
        // A color needs a leading # and at least seven characters, so a six-digit hex passes and a
        // short form like #FFF falls back to the default.
        return !TextUtils.isEmpty(c) && c.startsWith("#") && c.length >= 7
    }

    /**
     * This is the peak icon scale for the completion pulse; progressDuration also times the icon
     * swap so it lands when the fill ends.
     */
    private val pulseScale = 1.2f
    private val progressDuration = 300L
    private val pulseDuration = 150L
}
