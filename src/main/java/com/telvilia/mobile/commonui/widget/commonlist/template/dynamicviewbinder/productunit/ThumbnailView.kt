/*
 * An image view that sizes its height from its width and a width:height ratio, and can tint itself
 * with a foreground overlay color. setWidthHeightRatio parses a string such as "3:4" into two
 * ratio fields and requests a layout only when a value changes. onMeasure then sets height to
 * width / widthRatio * heightRatio. With forceAspectRatio set, it does so after a normal measure.
 * Otherwise it passes a computed height spec into the normal measure. Under a logging feature
 * flag, the resulting size in dp is stored as a view tag.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.pxToDp
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

import kotlin.math.roundToInt

class ThumbnailView(context: Context): ThumbnailViewInterface(context) {

    /**
     * Both ratios default to 1, so with no ratio set the view measures square.
     */
    private var widthRatio: Float = 1f
    private var heightRatio: Float = 1f
    var forceAspectRatio: Boolean = false
        set(value) {
            field = value
        }

    /**
     * The change check skips a layout pass when a rebind keeps the same ratio.
     */
    private fun setHeightRatio(v: Float) {
        if (heightRatio != v) {
            heightRatio = v; requestLayout()
        }
    }

    private fun setWidthRatio(v: Float) {
        if (widthRatio != v) {
            widthRatio = v; requestLayout()
        }
    }

    fun applyDrawable(drawable: Drawable?) {
        if (drawable != null) {
            WidgetUtil.applyForeground(this, drawable)
        } else {
            WidgetUtil.applyForeground(this, null)
        }
    }

    /**
     * A null or unparsable color clears the foreground, so a reused view drops a previous item's
     * overlay.
     */
    fun setOverlayColor(colorCanBeParsed: String?) {
        colorCanBeParsed?.let { it.parseColorOrNull()?.let { color -> WidgetUtil.applyForeground(this, ColorDrawable(color)) } ?: WidgetUtil.applyForeground(this, null) } ?: WidgetUtil.applyForeground(this, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (forceAspectRatio) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            val width = measuredWidth
            var height = measuredHeight
            // Example: a measured width of 300 px with ratio 3:4 gives 300 / 3 * 4 = 400 px of
            // height.
            val measuredHeight = (width / widthRatio * heightRatio).roundToInt()

            if (height != measuredHeight) {
                height = measuredHeight
                this.setMeasuredDimension(width, height)
            }

            FeatureControl.createFeature(CommonFeatureControl.ADD_SRP_THUMBNAIL_IMAGE_SIZE_LOGGING.featureId) {
                // srp 썸네일 이미지 사이즈 기록
                setTag(
                    R.id.logging_extra_value,
                    mapOf(
                        "srpThumbnailImageContentSize" to "${
                            width.pxToDp(context
                            )
                        }x${height.pxToDp(context)}"
                    )
                )
            }
        } else {
            // Height is taken from the size in the width spec rather than from a measured width,
            // and the height spec reuses the width spec's mode.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
            val measuredHeight = (width / widthRatio * heightRatio).roundToInt()
            val heightSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, widthMode)

            super.onMeasure(widthMeasureSpec, heightSpec)
            FeatureControl.createFeature(CommonFeatureControl.ADD_SRP_THUMBNAIL_IMAGE_SIZE_LOGGING.featureId) {
                // srp 썸네일 이미지 사이즈 기록
                this.setTag(
                    R.id.logging_extra_value, mapOf(
                        "srpThumbnailImageContentSize" to "${View.MeasureSpec.getSize(widthMeasureSpec).pxToDp(context
                        )}x${View.MeasureSpec.getSize(heightSpec).pxToDp(context)}"
                    )
                )
            }
        }

    }

    override fun setWidthHeightRatio(ratio: String?) {
        // "3:4" yields 3 and 4. A null ratio or a missing part falls back to 1, and a part that is
        // not a number makes toFloat throw NumberFormatException.
        val sizeArray = ratio?.split(":") ?: emptyList()
        val widthRatio = sizeArray.getOrNull(0)?.toFloat() ?: 1f
        setWidthRatio(widthRatio)
        val heightRatio = sizeArray.getOrNull(1)?.toFloat() ?: 1f
        setHeightRatio(heightRatio)
    }

}
