/*
 * Sizes a portrait product thumbnail so that its height follows a width:height ratio string, and
 * records its on-screen size for logging. setWidthHeightRatio parses the string twice. The first
 * result goes into widthRatio and heightRatio, which onMeasure uses to derive the height from the
 * given width. The second sets matching minimum and maximum aspect ratios on imageDimensionParams.
 * Each draw rebuilds a size map and stores it as a view tag, so the tag always holds the size from
 * the latest draw.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.graphics.Canvas
import android.view.View
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util.ImageContentScaledDimension
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util.ImageDimensionParams
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import kotlin.math.roundToInt

/**
 * 가로:세로 비율과 최대 높이에 맞춰 크기를 정하는 세로형 썸네일 View
 */

class PortraitThumbnailView(context: Context) : ThumbnailViewInterface(context) {
    @Deprecated("Use imageDimensionParams instead")
    private var maxExpandableHeight: Int? = null
    @Deprecated("Use imageDimensionParams instead")
    private var widthRatioNullable: Float? = null
    @Deprecated("Use imageDimensionParams instead")
    private var heightRatioNullable: Float? = null
    /**
     * The height cap starts at MAX_HEIGHT_DP in pixels. setMaxExpandableHeight replaces it, but a
     * null from that setter keeps the current cap.
     */
    private val imageDimensionParams = ImageDimensionParams().apply {
        minAspectRatio = 1.0
        maxHeightInPx = dpToPxRounded(context, MAX_HEIGHT_DP)
    }
    @Deprecated("Use imageDimensionParams instead")
    private var widthRatio: Float = 1F
    @Deprecated("Use imageDimensionParams instead")
    private var heightRatio: Float = 1F

    /**
     * Like setHeightRatio, this requests layout only when the value changes, so rebinding the same
     * ratio does not start another layout pass.
     */
    private fun setWidthRatio(widthRatio: Float) {
        if (this.widthRatio != widthRatio) {
            this.widthRatio = widthRatio
            requestLayout()
        }
    }

    private fun setHeightRatio(heightRatio: Float) {
        if (this.heightRatio != heightRatio) {
            this.heightRatio = heightRatio
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = widthMeasureSpec.let { MeasureSpec.getSize(it) }
        val mode = widthMeasureSpec.let { MeasureSpec.getMode(it) }
        // Example: a 300 px width spec with ratio 3:4 gives 300 / 3 * 4 = 400, rounded to an Int.
        // The width's mode, for example EXACTLY, is reused for the height spec passed to the
        // second super.onMeasure call.
        val height = width / widthRatio * heightRatio
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height.roundToInt(), mode))
    }

    override fun setMaxExpandableHeight(maxHeight: Int?) {
        this.maxExpandableHeight = maxHeight
        maxHeight?.let { imageDimensionParams.maxHeightInPx = maxHeight }
    }

    override fun setWidthHeightRatio(ratio: String?) {
        // "3:4" splits into width 3 and height 4. A missing part becomes 1, and a part that is not
        // a number makes toFloat throw NumberFormatException.
        val splitedRatio = ratio?.split(":")
        widthRatioNullable = splitedRatio?.getOrNull(0)?.toFloat()
        heightRatioNullable = splitedRatio?.getOrNull(1)?.toFloat()
        this.setWidthRatio(splitedRatio?.getOrNull(0)?.toFloat() ?: 1F)
        this.setHeightRatio(splitedRatio?.getOrNull(1)?.toFloat() ?: 1F)
        // The aspect bounds are set only when both parts exist and the height is positive and not
        // near zero. For example, 3:4 sets both bounds to 0.75, while "4" or "3:0" leaves them as
        // they were.
        val heightRatioDouble = heightRatioNullable?.toDouble()?.takeIf { it.isNearZero().not() && it > 0.0 }
        if (heightRatioDouble != null && widthRatioNullable != null) {
            (widthRatioNullable!!.toDouble() / heightRatioDouble).run {
                imageDimensionParams.minAspectRatio = this
                imageDimensionParams.maxAspectRatio = this
            }
        }
    }

    private fun putLoggingSizes(width: Int, height: Int) {
        // The content-size entry is added only when a scaled content size is found. A parent that
        // is not a View is written as "nullxnull", and all sizes are in dp.
        val defaultAspectRatio = ImageContentScaledDimension.getScaledContentSize(this)
        val defaultWidthInDp = defaultAspectRatio?.width?.let { Px.toDpRounded(it, context) }
        val defaultHeightInDp = defaultAspectRatio?.height?.let { Px.toDpRounded(it, context) }

        val loggingSizes = mutableMapOf<String, String>().apply {
            put("srpThumbnailImageSize", "${width}x${height}")
            defaultAspectRatio?.run {
                put("srpThumbnailImageContentSize", "${defaultWidthInDp}x${defaultHeightInDp}")
            }
            val parentView = this@PortraitThumbnailView.parent as? View
            val parentWidthInDp = parentView?.let { Px.toDpRounded(it.getWidth(), context) }
            val parentHeightInDp = parentView?.let { Px.toDpRounded(it.getHeight(), context) }
            put("srpThumbnailImageContainerSize", "${parentWidthInDp}x${parentHeightInDp}")
        }.toMap()
        setTag(R.id.logging_extra_value, loggingSizes)
    }

    /**
     * 측정이 끝난 뒤인 onDraw에서 로깅용 이미지 크기 정보를 태그로 저장한다.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        putLoggingSizes(
            width = Px.toDpRounded(getWidth(), context),
            height = Px.toDpRounded(getHeight(), context)
        )
    }

    companion object {
        private const val MAX_HEIGHT_DP = 225

        private fun Double.isNearZero(): Boolean = PortraitThumbnailViewKt.isNearZero(this)
    }
}
