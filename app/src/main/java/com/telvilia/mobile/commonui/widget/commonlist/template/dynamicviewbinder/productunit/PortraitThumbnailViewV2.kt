/*
 * Portrait thumbnail image view that hands its measurement to ImageDimensionMeasurer, using the
 * aspect-ratio bounds and height cap held in imageDimensionParams. Callers set these through
 * setRatios and setMaxExpandableHeight. Neither setter requests a layout, so new values are read
 * at the next measure pass. Each draw stores the view, scaled content and parent sizes in dp as a
 * map under the logging tag.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util.ImageContentScaledDimension
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util.ImageDimensionMeasurer
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util.ImageDimensionParams
import com.telvilia.mobile.foundation.util.view.Px

class PortraitThumbnailViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val imageDimensionParams = ImageDimensionParams()

    fun setRatios(minRatio: Double?, maxRatio: Double?) {
        // Either bound may be null and is stored exactly as given.
        imageDimensionParams.minAspectRatio = minRatio
        imageDimensionParams.maxAspectRatio = maxRatio
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val imageDimension = ImageDimensionMeasurer.measure(
            widthMeasureSpec = widthMeasureSpec,
            heightMeasureSpec = heightMeasureSpec,
            imageView = this,
            imageDimensionParams = imageDimensionParams
        )
        // The measurer's width and height become the final size directly. super.onMeasure is not
        // called, so the image view's own measuring never runs.
        setMeasuredDimension(imageDimension.width, imageDimension.height)
    }

    private fun putLoggingSizes(width: Int, height: Int) {
        val defaultAspectRatio = ImageContentScaledDimension.getScaledContentSize(this)
        val defaultWidthInDp = defaultAspectRatio?.width?.let { Px.toDpRounded(it, context) }
        val defaultHeightInDp = defaultAspectRatio?.height?.let { Px.toDpRounded(it, context) }

        val loggingSizes = mutableMapOf<String, String>().apply {
            // This is the view's own size in dp. The content entry appears only when a scaled
            // content size exists, and a parent that is not a View is written as "nullxnull".
            put("srpThumbnailImageSize", "${width}x${height}")
            defaultAspectRatio?.run {
                put("srpThumbnailImageContentSize", "${defaultWidthInDp}x${defaultHeightInDp}")
            }
            val parentView = parent as? View
            val parentWidthInDp = parentView?.let { Px.toDpRounded(it.width, context) }
            val parentHeightInDp = parentView?.let { Px.toDpRounded(it.height, context) }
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
            width = Px.toDpRounded(width, context),
            height = Px.toDpRounded(height, context)
        )
    }

    fun setMaxExpandableHeight(maxHeight: Int?) {
        // Unlike PortraitThumbnailView, a null here replaces the current cap rather than being
        // ignored.
        imageDimensionParams.maxHeightInPx = maxHeight
    }
}
