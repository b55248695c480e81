/*
 * Builds a cart threshold snack bar whose custom content shows a description, an image and an
 * optional gradient progress bar. The private constructor inflates the content binding, and init
 * runs bind, which fills the text, image and progress views and then attaches the content to the
 * snack bar's layout. The snack bar is created lazily from rootView the first time
 * bindSnackBarLayout touches it, so it already exists when show reads it. Callers use show, which
 * returns the prepared SnackBar instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.cart.databinding.ThresholdSnackBarBinding
import com.telvilia.mobile.domain.cart.dto.CartProgressBarItem
import com.telvilia.mobile.domain.cart.dto.vo.CartThresholdSnackBarVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.snackbar.Snackbar

class ThresholdSnackBar private constructor(
    private val context: Context,
    private val rootView: ViewGroup,
    private val snackBarVO: CartThresholdSnackBarVO
) {

    /**
     * Created on first access, which happens inside bindSnackBarLayout during init, so the
     * SnackBar is built from rootView before the content is added to it.
     */
    private val snackBar by lazy { createSnackBar() }
    private val binding = ThresholdSnackBarBinding.inflate(LayoutInflater.from(context))

    /**
     * Property initializers and init blocks run in declaration order, so binding must stay
     * declared above this block or bind would read an uninitialized binding.
     */
    init {
        bind()
    }

    /**
     * Layout binding runs last so the content views are fully filled before binding.root is placed
     * into the snack bar.
     */
    fun bind() {
        bindText()
        bindImage()
        bindProgress()
        bindSnackBarLayout()
    }

    private fun bindText() {
        CartUtil.setTextAttributes(binding.description, snackBarVO.descriptions)
    }

    private fun bindImage() {
        CartUtil.bindImage(binding.image, snackBarVO.image)
    }

    /**
     * A null progressVO hides the bar entirely, so no drawable or animation is set up in that
     * case.
     */
    private fun bindProgress() {
        val snackBarProgressVO = snackBarVO.progressVO
        if (snackBarProgressVO != null) {
            binding.progress.setVisible()
            applyProgressStyle(context, binding.progress, snackBarProgressVO)
        } else {
            binding.progress.setGone()
        }
    }

    /**
     * The content is attached only when the snack bar view is a Snackbar.SnackbarLayout; any other
     * view type gets neither padding nor content.
     */
    private fun bindSnackBarLayout() {
        (snackBar.view as? Snackbar.SnackbarLayout)?.let { layout ->
            val horizontalMargin = PADDING.dpToPixels(context)
            layout.setPadding(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin)
            layout.addView(binding.root)
        }
    }

    private fun createSnackBar() = SnackBar.make(rootView)

    private fun applyProgressStyle(context: Context, progressBar: ProgressBar, snackBarProgressVO: CartProgressBarItem) {
        val radius = 8.dpToPixels(context).toFloat()
        // RoundRectShape takes x and y radii for each of the four corners, hence eight equal
        // values of 8dp for the track.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        // The fill is a left-to-right gradient from startColor to endColor with 4dp corners,
        // smaller than the 8dp track.
        val progressDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                WidgetUtil.parseColor(snackBarProgressVO.startColor),
                WidgetUtil.parseColor(snackBarProgressVO.endColor)
            )
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            cornerRadius = 4.dpToPixels(context).toFloat()
        }

        // ProgressBar drives the progress layer's level, and ScaleDrawable clips it horizontally
        // from the left in proportion to that level; -1f leaves the height unscaled.
        val maskDrawable = ScaleDrawable(progressDrawable, Gravity.LEFT, 1f, -1f)

        val backgroundDrawable = ShapeDrawable().apply {
            shape = RoundRectShape(radii, null, null)
            paint.style = Paint.Style.FILL
            paint.color = WidgetUtil.parseColor(snackBarProgressVO.bgColor)
        }

        // The ids tell ProgressBar which layer is the track and which one to scale with progress.
        val layerDrawable = LayerDrawable(arrayOf(backgroundDrawable, maskDrawable)).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }

        progressBar.progressDrawable = layerDrawable
        animateProgress(progressBar, snackBarProgressVO.value)
    }

    /**
     * progressValue is treated as a fraction of 1, e.g. 0.456 becomes (45.6).toInt() = 45 out of
     * 100; the animation starts from the bar's current progress.
     */
    private fun animateProgress(progressBar: ProgressBar, progressValue: Float) {
        val from = progressBar.progress
        val to = (progressValue * 100).toInt()
        // max is set before the animator runs so the 0..100 target maps onto the whole bar.
        progressBar.max = 100
        ObjectAnimator.ofInt(progressBar, "progress", from, to).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = PROGRESS_BAR_ANIMATION_DURATION
            start()
        }
    }

    companion object {
        /**
         * Used in dp for all four padding sides of the snack bar layout.
         */
        private const val PADDING = 8

        private const val PROGRESS_BAR_ANIMATION_DURATION = 300L

        fun show(
            context: Context,
            rootView: ViewGroup,
            snackBarVO: CartThresholdSnackBarVO
        ): SnackBar {
            return ThresholdSnackBar(context, rootView, snackBarVO).snackBar
        }
    }
}
