/*
 * Shows one theme category as a circular image with a name under it, bold and selected when the
 * link is selected. Every image, downloaded or placeholder, goes through composeDrawable. It masks
 * the bitmap to a circle of imageSize inside a transparent margin of borderWidth, and for selected
 * items strokes a ring in that margin. Placeholders are gray circles built once per selection
 * state and reused on later binds.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 *   Theme Category Widget의 아이템 View(원형 이미지 Version)
 */
class ThemeWidgetCategoryRoundImageItemView(context: Context)
    : LinearLayout(context), ThemeWidgetCategoryItemHandler.IThemeWidgetItemView {

    private val imageView: ImageView
    private val nameView: TextView

    /** 이미지 및 border 기본크기 설정 */
    private val imageSize by lazy { resources.getDimension(R.dimen.theme_widget_category_round_image_size).toInt() }
    /**
     * Two dp in pixels; it is both the margin around the image and the width of the selection
     * ring.
     */
    private val borderWidth = Dp.toPx(2, context)
    /**
     * Built on first use and then reused by every bind of this view, so each placeholder state is
     * drawn at most once per view.
     */
    private val unselectedDrawable by lazy { createLoadingDrawable(isSelected = false) }
    private val selectedDrawable by lazy { createLoadingDrawable(isSelected = true) }

    init {
        /** 최상위 view inflate */
        inflate(context, R.layout.item_theme_widget_category_circle_image, this)
        imageView = findViewById(R.id.rounded_image_view)
        nameView = findViewById(R.id.category_name)
    }

    /**
     * A null bitmap makes composeDrawable draw the gray placeholder circle.
     */
    private fun createLoadingDrawable(isSelected: Boolean): Drawable {
        return composeDrawable(null, isSelected)
    }

    private fun buildRoundedBitmap(bitmap: Bitmap?): RoundedBitmapDrawable {
        val output = Bitmap.createBitmap(imageSize, imageSize, Bitmap.Config.ARGB_8888)
        var roundImage: Bitmap = bitmap ?: output
        val canvas: Canvas
        // With no bitmap, the square is filled gray, giving the placeholder circle.
        if (bitmap == null) {
            output.eraseColor(WidgetUtil.parseColor("#eeeeee"))
            canvas = Canvas(output)
            roundImage = output
        } else {
            canvas = Canvas(output)
        }
        // The whole source is scaled to fill the imageSize square, so a non-square image is
        // stretched rather than cropped before the circular mask.
        canvas.drawBitmap(roundImage, null, RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()), null)
        val roundBitmap: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(resources, output)
        roundBitmap.gravity = Gravity.CENTER
        roundBitmap.isCircular = true
        if (bitmap != null) {
            roundBitmap.setAntiAlias(true)
        }
        return roundBitmap
    }

    private fun composeDrawable(bitmap: Bitmap?, isSelected: Boolean): Drawable {
        val roundBitmap = buildRoundedBitmap(bitmap)
        // Example: imageSize 100 and borderWidth 6 give a 112-pixel square, with the image drawn
        // from 6 to 106 on each axis.
        val totalSize = imageSize + 2 * borderWidth
        val output = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888)
        val canvas: Canvas = Canvas(output)
        roundBitmap.setBounds(0, 0, imageSize, imageSize)
        canvas.save()
        canvas.translate(borderWidth.toFloat(), borderWidth.toFloat())
        roundBitmap.draw(canvas)
        canvas.restore()

        if (isSelected) {
            val paint = Paint().apply {
                style = Paint.Style.STROKE
                isAntiAlias = true
                strokeWidth = borderWidth.toFloat()
                color = resources.getColor(com.telvilia.mobile.commonui.R.color.color_green_009900)
            }
            val centerX = totalSize / 2
            val centerY = totalSize / 2
            // A stroke is centered on its path. With 112 and 6 the radius is 53, so the ring
            // covers 50 to 56 from the center, touching the image's edge at 50 and the bitmap's
            // edge at 56.
            val radius = (totalSize - borderWidth) / 2
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
        }

        return BitmapDrawable(resources, output)
    }

    private fun selectLoadingDrawable(vo: LinkVO): Drawable {
        return if (vo.isSelected) selectedDrawable else unselectedDrawable
    }

    /** 아이템의 binding 수행 */
    override fun bindItem(linkVo: LinkVO?, position: Int, viewEventSender: ViewEventSender?) {
        // The base call logs the impression when the link has logging data; a null link then
        // returns and leaves the previous text and image in place.
        super.bindItem(linkVo, position, viewEventSender)
        linkVo ?: return
        nameView.run {
            text = linkVo.name
            isSelected = linkVo.isSelected
            setTypeface(null, if (linkVo.isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        imageView.run {
            // Stays null only when there is no icon URL, in which case the placeholder is set
            // right away.
            var isDisplaying: Boolean? = null
            val iconUrl = linkVo.resource?.iconUrl

            iconUrl?.let {
                isDisplaying = true
                // Loading is asynchronous. A failure or a null bitmap shows the placeholder for
                // the item's selection state, and a loaded bitmap is composed with the ring when
                // the item is selected.
                ImageLoader.getInstance().load(it).asBitmap().setFailedListener {
                    this@run.setImageDrawable(selectLoadingDrawable(linkVo))
                    true
                }.downloadBitmap { bitmap ->
                    this@run.setImageDrawable(
                        if (bitmap != null) {
                            createImageDrawable(bitmap, linkVo.isSelected)
                        } else {
                            selectLoadingDrawable(linkVo)
                        }
                    )
                }
            }

            if (isDisplaying == null) {
                setImageDrawable(selectLoadingDrawable(linkVo))
            }
        }
    }

    private fun createImageDrawable(resource: Bitmap, isSelected: Boolean): Drawable {
        return composeDrawable(resource, isSelected)
    }

}
