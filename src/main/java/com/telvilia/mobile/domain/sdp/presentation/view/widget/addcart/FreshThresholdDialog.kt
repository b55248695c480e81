/*
 * Shows a transient, top-anchored panel with a progress bar, an icon and a title built from a
 * ProgressDTO. The panel fades in, animates the bar, swaps to the completion icon at full
 * progress, then fades out and dismisses itself. The constructor builds the views and both
 * animators and registers the dialog as its own show listener. onShow starts the fade-in and sends
 * exposure logs. The end of the fade-in runs updateProgress, which calls animateProgress, which
 * calls updateIconState and switchIcon, and it also schedules the fade-out. The binding and the
 * two animators are shared by these steps.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.addcart

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import android.view.WindowManager
import android.view.animation.CycleInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyPresenter
import com.telvilia.mobile.commonui.architecture.mvp.BasicDummyView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.SdpProgressItemBinding
import com.telvilia.mobile.foundation.mvp.MvpDialog
import com.telvilia.mobile.foundation.mvp.MvpView
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The dialog uses dummy MVP types, so all behaviour lives here and dto drives content, progress
 * and logging.
 */
class FreshThresholdDialog(
    context: Context,
    private val dto: ProgressDTO?,
    withBorder: Boolean
) : MvpDialog<BasicDummyView, BasicDummyPresenter>(context, 0, 0), MvpView, DialogInterface.OnShowListener {

    /**
     * Inflated once in init and read later by the animator callbacks, so it must stay the same
     * instance for the dialog's life.
     */
    private val binding: SdpProgressItemBinding
    /**
     * Runs 260 ms on the root view. Its end listener starts the progress step.
     */
    private val showAnimator: Animator
    /**
     * Runs 200 ms. Its end listener hides the root view and dismisses the dialog.
     */
    private val hideAnimator: Animator

    init {
        // Must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = SdpProgressItemBinding.inflate(LayoutInflater.from(context))
        val contentView = binding.root

        // The border background brings its own padding, with 31dp at the top and 26dp on the other
        // sides.
        if (withBorder) {
            contentView.setBackgroundResource(R.drawable.bg_popup_border_shadow_rect)
            contentView.setPadding(
                26.dpToPixels(context),
                31.dpToPixels(context),
                26.dpToPixels(context),
                26.dpToPixels(context)
            )
        }
        setContentView(contentView)

        window?.run {
            // A transparent window background lets the root's own background and shadow show
            // without a default frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.TOP
                width = ViewGroup.LayoutParams.MATCH_PARENT
                y = 41.dpToPixels(context)
                // Clearing FLAG_DIM_BEHIND keeps the screen behind the panel undimmed while it is
                // shown.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            }
        }

        (contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // This takes effect only when setContentView left MarginLayoutParams on the root;
            // otherwise the safe cast skips it.
            setMargins(
                10.dpToPixels(context),
                9.dpToPixels(context),
                10.dpToPixels(context),
                10.dpToPixels(context)
            )
        }

        // Both icons load the same image, so the complete state differs only by which view is
        // visible and by the pop animation.
        ImageLoader.newRequester().load(dto?.icon?.url).into(binding.sdpIcon)
        ImageLoader.newRequester().load(dto?.icon?.url).into(binding.sdpIconComplete)
        binding.headerTitle.text = SpannedUtil.buildSpannableList(context, dto?.text)

        // onShow is needed because the fade-in and the exposure log must wait until the window is
        // actually showing.
        setOnShowListener(this)

        showAnimator = createFadeInAnimation(binding.root, 260)
        hideAnimator = createFadeOutAnimation(binding.root, 200)
    }

    /**
     * Visibility is swapped at once, and any pop still running on the target is ended first. The
     * animator is kept as a view tag under the view's own id, so a later call can find it.
     */
    private fun switchIcon(fromImage: ImageView?, toImage: ImageView?, animate: Boolean) {
        if (fromImage == null || toImage == null) return

        fromImage.visibility = View.INVISIBLE
        toImage.visibility = View.VISIBLE

        // Cancel existing animator if it's running
        val tag = toImage.getTag(toImage.id)
        if (tag is ObjectAnimator && tag.isRunning) {
            tag.end()
        }

        if (animate) {
            // The enlarged icon would otherwise be cut off by its parent or grandparent bounds.
            disableClipChildrenUpTree(toImage)

            val scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(
                toImage,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
            )

            scaleUpAnimator.duration = 150
            // CycleInterpolator(0.5f) follows half a sine wave from 0 to 1 and back to 0. The
            // scale therefore peaks at 1.2 around 75 ms and returns to its start by 150 ms.
            scaleUpAnimator.interpolator = CycleInterpolator(0.5f)
            scaleUpAnimator.start()

            toImage.setTag(toImage.id, scaleUpAnimator)
        }
    }

    /**
     * At progress 1.0 or more the pop can animate. Below that, the switch back is always silent.
     */
    private fun updateIconState(
        progress: Float,
        iconComplete: ImageView?,
        icon: ImageView?,
        animate: Boolean
    ) {
        if (progress >= 1.0f) {
            switchIcon(iconComplete, icon, animate)
        } else {
            switchIcon(icon, iconComplete, false)
        }
    }

    /**
     * ofFloat is given an explicit start of 0, so the fade starts from transparent no matter what
     * alpha the view has when it starts.
     */
    private fun createFadeInAnimation(target: View, duration: Long): Animator {
        target.setVisible()
        target.alpha = 0f

        val animator = ObjectAnimator.ofFloat(target, View.ALPHA, 0f, 1f).apply {
            this.duration = duration
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                target.alpha = 1f
                // With a null dto, no progress is drawn and no fade-out is scheduled, so the
                // dialog stays until it is dismissed elsewhere.
                dto ?: return

                val progressBar = binding.sdpHeaderProgress
                val icon = binding.sdpIcon
                val iconComplete = binding.sdpIconComplete

                // The arguments arrive in swapped positions, so the parameter named iconComplete
                // holds sdpIcon. Net effect: sdpIcon is hidden and sdpIconComplete pops in at full
                // progress.
                updateProgress(progressBar, dto, icon, iconComplete)
                // The panel stays fully visible for 3150 ms after the fade-in ends, then fades
                // out.
                binding.root.postDelayed({ hideAnimator.start() }, 3150)
            }
        })
        return animator
    }

    private fun createFadeOutAnimation(target: View, duration: Long): Animator {
        target.setVisible()
        target.alpha = 1f

        val animator = ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f).apply {
            this.duration = duration
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The root view gets its alpha reset to 1 after being hidden, so the view is not
                // left transparent.
                target.visibility = View.GONE
                target.alpha = 1f
                dismiss()
            }
        })

        return animator
    }

    /**
     * Disables clipChildren on the view's parent and grandparent.
     */
    private fun disableClipChildrenUpTree(view: View) {
        fun disableClipChildren(parent: ViewParent?) {
            if (parent is ViewGroup) parent.clipChildren = false
        }

        val parent = view.parent
        disableClipChildren(parent)
        parent?.let {
            disableClipChildren(it.parent)
        }
    }

    /**
     * Only checks the shape of the string. For example, "#FFF" is rejected for being shorter than
     * 7 characters, while "#44DD44" passes.
     */
    private fun isValidColor(color: String?): Boolean {
        color ?: return false
        return !color.isEmpty() && color.startsWith("#") && color.length >= 7
    }

    private fun animateProgress(
        progressBar: ProgressBar,
        value: Float,
        iconComplete: ImageView?,
        icon: ImageView?
    ) {
        // The bar animates from its current progress to 100 × value. For example, 0.42 becomes 42
        // out of a max of 100.
        val valueAnimator = ObjectAnimator.ofInt(
            progressBar,
            "progress",
            progressBar.progress,
            (100 * value).toInt()
        )
        progressBar.max = 100
        valueAnimator.interpolator = FastOutSlowInInterpolator()
        valueAnimator.duration = 300
        valueAnimator.start()
        progressBar.tag = valueAnimator

        // At full progress, the 300 ms delay matches the bar animation, so the icon pops only
        // after the bar has filled.
        if (value >= 1.0f) {
            progressBar.postDelayed({ updateIconState(value, iconComplete, icon, true) }, 300)
        } else {
            updateIconState(value, iconComplete, icon, false)
        }
    }

    /**
     * Rebuilds the progress drawable on each call. Each colour that fails isValidColor falls back
     * to its default independently of the others.
     */
    private fun updateProgress(
        progressBar: ProgressBar,
        dto: ProgressDTO,
        iconComplete: ImageView?,
        icon: ImageView?
    ) {
        val progressDTO = dto.progress
        val startColor = if (isValidColor(progressDTO?.startColor)) {
            progressDTO?.startColor
        } else {
            "#44DD44"
        }
        val endColor = if (isValidColor(progressDTO?.endColor)) {
            progressDTO?.endColor
        } else {
            "#009900"
        }
        val bgColor = if (isValidColor(progressDTO?.bgColor)) {
            progressDTO?.bgColor
        } else {
            "#CCEFCC"
        }

        val r = WidgetUtil.pxToDp(8).toFloat()
        // Eight values give an x and y radius for each of the four corners of the background
        // shape.
        val radii = floatArrayOf(r, r, r, r, r, r, r, r)

        val progressGradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                WidgetUtil.parseColor(startColor),
                WidgetUtil.parseColor(endColor)
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = WidgetUtil.pxToDp(4).toFloat()
        }

        // The gradient is scaled horizontally by the progress level
        val progressScaleDrawable =
            ScaleDrawable(progressGradient, Gravity.LEFT, 1f, -1f)

        // 배경색을 위해서 도형을 만듬
        val backRoundRect = RoundRectShape(radii, null, null)
        val backDrawable = ShapeDrawable().apply {
            shape = backRoundRect
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(bgColor)
        }

        // 진행바와 배경색을 그리기 위해서 레이어 드로어블로 이용함.
        val progressDrawable =
            LayerDrawable(arrayOf<Drawable>(backDrawable, progressScaleDrawable)).apply {
                // ProgressBar sets the level of the android.R.id.progress layer by progress. The
                // ScaleDrawable then shrinks only the gradient horizontally, and the background
                // layer stays full width.
                setId(0, android.R.id.background)
                setId(1, android.R.id.progress)
            }

        progressBar.progressDrawable = progressDrawable

        progressDTO?.value?.let {
            // A negative value hides the bar but keeps its space. A null value skips the whole
            // block, leaving visibility unchanged.
            if (it < 0) {
                progressBar.visibility = View.INVISIBLE
                return
            }

            progressBar.visibility = View.VISIBLE

            // Cancel existing animator if it's running
            val tag = progressBar.tag
            // Ending the old animator jumps the bar to that animator's target, so the new
            // animation starts from a settled value.
            if (tag is ObjectAnimator && tag.isRunning) {
                tag.end()
            }

            animateProgress(progressBar, it, iconComplete, icon)
        }
    }

    companion object
    /**
     * Back presses and other cancels go straight to dismiss and skip the fade-out.
     */
    override fun cancel() {
        dismiss()
    }

    override fun createPresenter(index: Int): BasicDummyPresenter {
        return BasicDummyPresenter()
    }

    override fun onShow(dialog: DialogInterface) {
        showAnimator.start()
        // Before the exposure logs are sent, the mandatory map of the first exposure schema is
        // changed in place to carry "isPac" set to false.
        val mandatory = dto?.logging?.loggingBypass?.exposureSchemas?.getOrNull(0)?.mandatory
        mandatory?.put("isPac", false)
        ComponentLogFacade.sendExposureLogs(dto?.logging)
    }
}
