/*
 * Builds a badge at bind time: a RelativeLayout holding centered text and, unless the font scale
 * check says otherwise, an image view behind it, then places that layout inside this
 * ConstraintLayout by the style's size, margins and alignment string. bindData drives everything:
 * it creates the child views, calls applyLayoutStyle and applyBackgroundStyle on the new
 * RelativeLayout, then loads the image and renders the rich text. When font scaling applies, no
 * ImageView is made and the downloaded bitmap becomes the text's background instead, with the
 * image size turned into the text's height and minimum width. Alignment lists the accepted
 * alignment strings.
 */
package com.telvilia.mobile.commonui.widget.badge

import com.telvilia.mobile.rds.extension.loadImage
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.ViewCompat

import com.telvilia.mobile.common.dto.widget.ImageBackgroundTextVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Holds no fields of its own; every child view is created inside bindData, so the layout has
 * nothing to show until bindData is called with a non-null value.
 */
class ImageBackgroundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A null value hides this view and returns before any child is created; otherwise the view is
     * made visible and the badge is built from scratch.
     */
    fun bindData(vo: ImageBackgroundTextVO?) {
        vo ?: run {
            this.setGone()
            return
        }
        this.setVisible()
        // This flag picks between two paths for the image: a separate ImageView when false, or a
        // bitmap background on the text when true.
        val isApplyFontScale = FontScaleInfoProvider.isFontScaleTarget(context)
        val imageView = when(isApplyFontScale) {
            true -> null
            false -> ImageView(context).also {
                with(it) {
                    id = ViewCompat.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                        vo.image?.run {
                            // The image size is applied only when both dimensions are positive;
                            // for example width 40 and height 0 keeps the image view at
                            // WRAP_CONTENT in both directions.
                            if (width > 0F && height > 0F) {
                                this@apply.width = Dp.viewToPixels(this@with, width)
                                this@apply.height = Dp.viewToPixels(this@with, height)
                            }
                        }
                    }
                    // FIT_XY stretches the picture to whatever size was set, so the given width
                    // and height need not match its aspect ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }
        }
        val textView: TextView = TextView(context).also {
            with(it) {
                id = ViewCompat.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                gravity = Gravity.CENTER
                // With font scaling on, the text is held to one line, which keeps it within the
                // image-sized background set later.
                if (isApplyFontScale) {
                    maxLines = 1
                }
            }
        }
        val relativeLayout: RelativeLayout = RelativeLayout(context).also {
            it.id = ViewCompat.generateViewId()
            it.layoutParams = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // The image is added before the text so the text draws on top of it; both are centered
            // in the same RelativeLayout.
            imageView?.run { it.addView(this) }
            it.addView(textView)
        }
        this@ImageBackgroundTextView.addView(relativeLayout)

        // Layout constraints and background are applied to the wrapping RelativeLayout, not to the
        // text or image, so the style sizes and places the whole badge.
        applyLayoutStyle(relativeLayout, vo.style)
        applyBackgroundStyle(relativeLayout, vo.style)
        relativeLayout.visibility = View.VISIBLE

        // loadImage runs when an ImageView exists; the run branch below executes only when
        // imageView is null, that is on the font scale path.
        imageView?.apply {
            loadImage(vo.image)
        }?: run {
            vo.image?.run {
                if (!url.isNullOrEmpty()) {
                    // The bitmap arrives through the into callback and is set as the text
                    // background; a null bitmap leaves the background untouched.
                    ImageLoader.newRequester().load(url).into {
                        setBackgroundBitmap(textView, this@ImageBackgroundTextView, it)
                    }
                    (textView.layoutParams ?: null)?.let {layoutParams ->
                        if (vo.image?.height!! > 0F) {
                            layoutParams.height = Dp.viewToPixels(this@ImageBackgroundTextView, height)
                        }
                        textView.layoutParams = layoutParams
                    }
                    // The image width becomes a minimum width, so longer text can still widen the
                    // badge past the image.
                    textView.minWidth = Dp.viewToPixels(this@ImageBackgroundTextView, width)
                }
            }
        }
        // Null entries in the text list are dropped before rendering.
        textView.renderRichTextWithFlag(vo.text?.filterNotNull())
        WidgetUtil.applyStyleSpacing(textView, vo.style)
    }

    /**
     * Wraps the bitmap with the badge's resources so the drawable uses the screen density;
     * badgeView is used only for those resources.
     */
    private fun setBackgroundBitmap(view: TextView, badgeView: ImageBackgroundTextView, bitmap: Bitmap?) {
        bitmap?.run {
            view.background= BitmapDrawable(badgeView.context.resources, bitmap)
        }
    }

    /**
     * A drawable built from the style wins over the plain background color; with neither, the view
     * keeps its current background. A null style changes nothing.
     */
    private fun applyBackgroundStyle(view:View, vo: StyleVO?) {
        vo ?: return
        val backgroundColorCode = vo.background
        val gradientDrawable = WidgetUtil.createBackgroundDrawable(vo, view.context)
        when {
            gradientDrawable != null -> WidgetUtil.applyBackground(view, gradientDrawable)
            !backgroundColorCode.isNullOrEmpty() -> view.setBackgroundColor(WidgetUtil.parseColor(backgroundColorCode))
            else -> null
        }
    }

    private fun applyLayoutStyle(view: View, vo: StyleVO?) {
        vo ?: return
        // All six style dimensions are converted to pixels first, even for alignments that use
        // none of the margins.
        val viewWidth = Dp.viewToPixels(this, vo.width)
        val viewHeight = Dp.viewToPixels(this, vo.height)
        val topMargin = Dp.viewToPixels(this, vo.topSpace)
        val bottomMargin = Dp.viewToPixels(this, vo.bottomSpace)
        val leftMargin = Dp.viewToPixels(this, vo.leftSpace)
        val rightMargin = Dp.viewToPixels(this, vo.rightSpace)

        val layoutViewId = view.id
        // A new ConstraintSet is filled only for the badge layout and then applied to this
        // ConstraintLayout.
        val layoutSet = ConstraintSet()
        when {
            // A non-positive size falls back to WRAP_CONTENT; for example width 0 gives a wrapped
            // width, while width 120 gives 120 dp converted to pixels.
            viewWidth > 0 -> layoutSet.constrainWidth(layoutViewId, viewWidth)
            else -> layoutSet.constrainWidth(layoutViewId, WRAP_CONTENT)
        }
        when {
            viewHeight > 0 -> layoutSet.constrainHeight(layoutViewId, viewHeight)
            else -> layoutSet.constrainHeight(layoutViewId, WRAP_CONTENT)
        }

        // Without an alignment only width and height are applied and no edge is connected to the
        // parent.
        vo.align ?: run {
            layoutSet.applyTo(this)
            return
        }

        // Each case connects the edges of the named position and passes a margin only for those
        // edges; an axis tied to both parent sides without margins is centered, so TOP centers
        // horizontally and uses only topSpace.
        when(vo.align) {
            Alignment.LEFT_TOP.toString() -> {
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP, topMargin)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START, leftMargin)
            }
            Alignment.TOP.toString() -> {
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP, topMargin)
                layoutSet.connect(layoutViewId, END, PARENT_ID, END)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START)
            }
            Alignment.RIGHT_TOP.toString() -> {
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP, topMargin)
                layoutSet.connect(layoutViewId, END, PARENT_ID, END, rightMargin)
            }
            Alignment.RIGHT.toString() -> {
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP)
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM)
                layoutSet.connect(layoutViewId, END, PARENT_ID, END, rightMargin)
            }
            Alignment.RIGHT_BOTTOM.toString() -> {
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM, bottomMargin)
                layoutSet.connect(layoutViewId, END, PARENT_ID, END, rightMargin)
            }
            Alignment.BOTTOM.toString() -> {
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM, bottomMargin)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START)
                layoutSet.connect(layoutViewId, END, PARENT_ID, END)
            }
            Alignment.LEFT_BOTTOM.toString() -> {
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM, bottomMargin)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START, leftMargin)
            }
            Alignment.LEFT.toString() -> {
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP)
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START, leftMargin)
            }
            // Any other alignment centers the view in the parent
            else -> {
                layoutSet.connect(layoutViewId, END, PARENT_ID, END)
                layoutSet.connect(layoutViewId, START, PARENT_ID, START)
                layoutSet.connect(layoutViewId, TOP, PARENT_ID, TOP)
                layoutSet.connect(layoutViewId, BOTTOM, PARENT_ID, BOTTOM)
            }
        }
        // The connections above take effect only when the set is applied here.
        layoutSet.applyTo(this)
    }

    /**
     * StringDef lets lint flag String values outside these eight constants where the annotation is
     * used; any unlisted string, for example CENTER, reaches the centering branch in
     * applyLayoutStyle.
     */
    @StringDef(Alignment.LEFT_TOP, Alignment.TOP, Alignment.RIGHT_TOP, Alignment.RIGHT,
        Alignment.RIGHT_BOTTOM, Alignment.BOTTOM, Alignment.LEFT_BOTTOM, Alignment.LEFT)
    annotation class Alignment {
        companion object {
            /**
             * 좌측 상단
             */
            const val LEFT_TOP = "LEFT_TOP"

            /**
             * 중앙 상단
             */
            const val TOP = "TOP"

            /**
             * 우측 상단
             */
            const val RIGHT_TOP = "RIGHT_TOP"

            /**
             * 우측 중앙
             */
            const val RIGHT = "RIGHT"

            /**
             * 우측 하단
             */
            const val RIGHT_BOTTOM = "RIGHT_BOTTOM"

            /**
             * 중앙 하단
             */
            const val BOTTOM = "BOTTOM"

            /**
             * 좌측 하단
             */
            const val LEFT_BOTTOM = "LEFT_BOTTOM"

            /**
             * 좌측 중앙
             */
            const val LEFT = "LEFT"
        }
    }
}
