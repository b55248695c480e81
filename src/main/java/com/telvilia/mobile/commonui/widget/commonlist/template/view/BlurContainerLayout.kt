/*
 * A FrameLayout that lays a blur view over its content and blurs the child subtree holding a
 * LegoRdsImageView. setBlurParams stores the blur settings, and updateBlur then decides whether
 * blur is on. tryApplyBlur binds the blur view once a target with non-zero size exists. Until that
 * succeeds, updateBlur is retried after attach and from onLayout. A scale change clears
 * blurApplied so the algorithm is rebuilt.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.mobile.commonui.widget.blurview.BlurAlgorithm
import com.telvilia.mobile.commonui.widget.blurview.BlurView
import com.telvilia.mobile.commonui.widget.blurview.RenderEffectBlur
import com.telvilia.mobile.commonui.widget.blurview.RenderScriptBlur
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LegoRdsImageView
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class BlurContainerLayout(
    context: Context,
) : FrameLayout(context) {

    enum class BlurDirection {
        TOP, BOTTOM;

        companion object {
            /**
             * Anything other than TOP after uppercasing falls back to BOTTOM, e.g. "top" gives TOP
             * and "left" gives BOTTOM.
             */
            fun parse(value: String): BlurDirection =
                if (value.uppercase() == "TOP") TOP else BOTTOM
        }
    }

    private val blurView = BlurView(context)
    private var blurRadius = 0f
    private var blurHeightDp = 0
    private var scaleFactor = 0f

    private var blurDirection: BlurDirection = BlurDirection.BOTTOM
    private var backgroundVo: BackgroundVO? = null
    /**
     * Set once the blur view has been bound to a target; it stops tryApplyBlur from binding again.
     */
    private var blurApplied = false

    init {
        setWillNotDraw(true)
        blurView.d(false)
    }

    private fun addBlurView() {
        // super.addView goes around the overridden addView; index -1 appends the blur view after
        // existing children, so FrameLayout draws it above them.
        super.addView(blurView, -1, buildLayoutParams())
    }

    private fun applyBackground(vo: BackgroundVO?) {
        when {

            vo == null -> {
                blurView.background = null
            }

            vo is LinearGradientBackgroundVO -> {
                blurView.background = buildLinearGradientDrawable(vo)
            }

            else -> {
                val color = vo.backgroundColor?.parseColorOrNull()
                if (color != null) {
                    blurView.setBackgroundColor(color)
                } else {
                    blurView.background = null
                }
            }
        }
    }


    private fun buildLinearGradientDrawable(vo: LinearGradientBackgroundVO): Drawable? {
        val rawColors = vo.colors
        // A gradient needs at least two colors; with fewer, no drawable is returned and the blur
        // view gets no background.
        if (rawColors.isNullOrEmpty() || rawColors.size <= 1) {
            return null
        }
        val parsedColors = IntArray(rawColors.size) { i ->
            rawColors[i]?.parseColorOrNull() ?: Color.TRANSPARENT
        }
        val rawOffsets = vo.offsets
        // Offsets are used only when there is exactly one per color; otherwise positions is null
        // and LinearGradient spaces the colors evenly.
        val positions = if (
            !rawOffsets.isNullOrEmpty() &&
            rawOffsets.size == parsedColors.size
        ) rawOffsets.toFloatArray()
        else {
            null
        }
        val orientation = vo.orientation
        return PaintDrawable().apply {
            this.shape = RectShape()
            shaderFactory = object : ShapeDrawable.ShaderFactory() {
                // Called with the drawable's size, so the endpoints follow the current bounds,
                // e.g. LEFT_RIGHT on 200x50 runs from (0,0) to (200,0).
                override fun resize(width: Int, height: Int): Shader {
                    val w = width.toFloat()
                    val h = height.toFloat()
                    // Gradient start and end points (x0, y0, x1, y1) for each orientation.
                    val (x0, y0, x1, y1) = when (orientation) {
                        "TOP_BOTTOM" -> floatArrayOf(0f, 0f, 0f, h)
                        "BOTTOM_TOP" -> floatArrayOf(0f, h, 0f, 0f)
                        "LEFT_RIGHT" -> floatArrayOf(0f, 0f, w, 0f)
                        "RIGHT_LEFT" -> floatArrayOf(w, 0f, 0f, 0f)
                        "TOP_LEFT_BOTTOM_RIGHT" -> floatArrayOf(0f, 0f, w, h)
                        "BOTTOM_RIGHT_TOP_LEFT" -> floatArrayOf(w, h, 0f, 0f)
                        "TOP_RIGHT_BOTTOM_LEFT" -> floatArrayOf(w, 0f, 0f, h)
                        "BOTTOM_LEFT_TOP_RIGHT" -> floatArrayOf(0f, h, w, 0f)
                        else -> floatArrayOf(0f, 0f, 0f, h)
                    }
                    return LinearGradient(x0, y0, x1, y1, parsedColors, positions, Shader.TileMode.CLAMP)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun createBlurAlgorithm(): BlurAlgorithm {
        // API level S and above use RenderEffectBlur; older versions use RenderScriptBlur.
        val delegate: BlurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur(context)
        } else {
            RenderScriptBlur(context)
        }
        // Every call goes to the delegate except scaleFactor, which reads this layout's field each
        // time it is called.
        return object : BlurAlgorithm by delegate {
            override fun scaleFactor() = scaleFactor
        }
    }

    private fun buildLayoutParams(): LayoutParams {
        val heightPx = context.dpToPxRounded(blurHeightDp)
        // A positive height gives a full-width strip of that height, pinned to the top or bottom
        // by the direction.
        if (heightPx > 0) {
            return when (blurDirection) {
                BlurDirection.BOTTOM -> LayoutParams(LayoutParams.MATCH_PARENT, heightPx)
                    .apply { gravity = Gravity.BOTTOM }

                BlurDirection.TOP -> LayoutParams(LayoutParams.MATCH_PARENT, heightPx)
                    .apply { gravity = Gravity.TOP }
            }
        }
        // With no positive height, the blur view fills the container, or takes the target's size
        // once both its width and height are non-zero.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
        )
        val target = findBlurTarget()
        if (target != null && target.width != 0 && target.height != 0) {
            params.width = target.width
            params.height = target.height
        }
        return params
    }

    private fun updateLayoutParams() {
        blurView.layoutParams = buildLayoutParams()
    }

    private fun containsLegoImage(view: View): Boolean = when (view) {
        is LegoRdsImageView -> true
        is ViewGroup -> (0 until view.childCount).any {
            containsLegoImage(view.getChildAt(it))
        }

        else -> false
    }

    private fun findBlurTarget(): ViewGroup? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === blurView) continue
            when {
                // A direct image child makes this container the target; a group holding one
                // anywhere below becomes the target itself; the first match in child order wins.
                child is LegoRdsImageView -> return this
                child is ViewGroup && containsLegoImage(child) -> return child
            }
        }
        return null
    }

    private fun tryApplyBlur() {
        if (blurApplied || blurRadius <= 0f) {
            return
        }
        val blurTarget = findBlurTarget() ?: return
        // A target that is not laid out has zero size; returning here leaves blurApplied false, so
        // the post after attach or onLayout can retry.
        if (blurTarget.width == 0 || blurTarget.height == 0) {
            return
        }
        if (blurView.parent == null) {
            addBlurView()
        }
        blurView.g(blurTarget, createBlurAlgorithm())
        blurApplied = true
    }

    fun isBlurVisible(): Boolean = blurView.visibility == View.VISIBLE

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) {
            return
        }
        super.addView(child, index, params)
    }

    fun setBlurParams(
        newRadius: Float,
        newScale: Float,
        newHeightDp: Int,
        direction: String,
        backgroundVO: BackgroundVO?,
    ) {
        val scaleChanged = scaleFactor != newScale
        scaleFactor = newScale
        blurRadius = newRadius
        blurHeightDp = newHeightDp
        blurDirection = BlurDirection.parse(direction)
        backgroundVo = backgroundVO

        // Clearing blurApplied makes tryApplyBlur bind again with a new algorithm for the new
        // scale.
        if (scaleChanged && blurApplied) {
            blurApplied = false
        }

        updateBlur()
    }

    private fun updateBlur() {
        // A radius or scale of zero or less counts as disabled, and updateBlur stops here.
        if (blurRadius <= 0f || scaleFactor <= 0f) {
            blurView.e(0f)
            blurView.d(false)
            return
        }

        tryApplyBlur()

        if (!blurApplied) {
            blurView.d(false)
            return
        }

        // The radius is capped at 25, e.g. 40f becomes 25f while 10f is kept.
        val capped = blurRadius.coerceAtMost(25f)
        blurView.e(capped)
        applyBackground(backgroundVo)
        updateLayoutParams()

        blurView.d(true)
        blurView.a()

        blurView.c(true)
        blurView.postInvalidateOnAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so it runs after the current traversal, when children may already have a size.
        post {
            updateBlur()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Retries only when size or position changed while blur is still pending, so layouts after
        // binding do not rebind.
        if (changed && !blurApplied && blurRadius > 0f) {
            updateBlur()
        }
    }
}
