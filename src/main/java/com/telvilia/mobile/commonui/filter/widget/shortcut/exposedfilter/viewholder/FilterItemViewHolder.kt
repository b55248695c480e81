/*
 * Binds filter item content to the views of one RecyclerView row. Each concrete holder implements
 * bind and calls the protected helpers here, and most of them show their view when the content is
 * non-null and hide it when it is null. The image helpers add the requested url to a list kept in
 * a view tag, then start a load through ImageLoader; for styled images a CommonABTest switch picks
 * the state style. The text helpers insert a word joiner between a digit and a following Hangul
 * syllable. Selected and disabled state set colors, alpha, border and typeface, with fixed
 * resource colors used when the payload gives no value.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.viewholder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.search.filter.filteritem.AttributedTextContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.BadgeContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.ColorContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.FilterItem
import com.telvilia.mobile.common.dto.search.filter.filteritem.ImageContent
import com.telvilia.mobile.common.dto.search.filter.filteritem.TextContent
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * Base class to handle filter item UI views
 */
abstract class FilterItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    companion object {
        // Keeps a digit and the following Hangul character on the same line
        private val NUMBER_JAMO_REGEX = Regex("([0-9])([\uac00-\ud7af])")
        /**
         * Rewrites every digit-then-syllable pair, so "5분" becomes "5", U+2060, "분". Matches do
         * not overlap, so in "12분" only the "2분" pair gets the joiner.
         */
        private fun insertWordJoiner(s: String) =
            s.replace(NUMBER_JAMO_REGEX, "$1\u2060$2")
    }

    /**
     * Each call must set or hide every view it uses, because RecyclerView reuses holders for
     * different items.
     */
    abstract fun bind(item: FilterItem)

    /**
     * State styling used when the exposed image filter payload test is off
     */
    private fun applyLegacyStateStyle(
        view: RoundedImageView,
        content: ImageContent,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        // When selected, uses the payload's selected border color or blue_600. Otherwise it uses
        // the deselected color, or bluegray_900 at alpha 38 of 255, which is about 15%.
        val borderColor = if (isSelected)
            WidgetUtil.parseColorOrDefault(
                content.borderColor?.selected,
                ContextCompat.getColor(view.context, R.color.rds_blue_600)
            )
        else
            WidgetUtil.parseColorOrDefault(
                content.borderColor?.deselected,
                ColorUtils.setAlphaComponent(ContextCompat.getColor(view.context, R.color.rds_bluegray_900), 38)
            )
        // A disabled image is dimmed to 30% whether or not it is selected.
        val opacity = if (isDisabled) 0.3f else 1f
        view.apply {
            setBorderColor(borderColor)
            alpha = opacity
            // Removes any tint that an earlier bind of this reused view may have applied.
            clearColorFilter()
        }
    }

    /**
     * Alpha, border and tint are each chosen by state, and disabled wins over selected. A disabled
     * item that is also selected therefore uses the disabled specs for all three.
     */
    private fun applyStateStyle(
        view: RoundedImageView,
        content: ImageContent,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        val alpha = if (isDisabled) content.imageAlpha?.disabled
        else if (isSelected) content.imageAlpha?.selected
        else content.imageAlpha?.deselected
        val border = if (isDisabled) content.imageBorder?.disabled
        else if (isSelected) content.imageBorder?.selected
        else content.imageBorder?.deselected
        val tintColor = if (isDisabled) content.imageTintColor?.disabled
        else if (isSelected) content.imageTintColor?.selected
        else content.imageTintColor?.deselected

        // Defaults to 100% alpha when missing alpha specs
        val opacity = alpha ?: 1f
        // A missing border color falls back to 0, which is fully transparent.
        val borderColor = WidgetUtil.parseColorOrDefault(border?.color, 0)
        // A missing radius gives square corners; a given radius is treated as dp and converted by
        // Dp.toFloatPixels.
        val borderRadius = border?.radius?.let { Dp.toFloatPixels(it, view.context) } ?: 0f
        // Defaults to 1dp when missing border specs
        val borderWidth = Dp.toFloatPixels(border?.width ?: 1, view.context)
        // Update image
        view.alpha = opacity
        // Color, radius and width are all set on every bind, so a reused view never keeps a border
        // from a previous item.
        view.setBorderColor(borderColor)
        view.setCornerRadius(borderRadius)
        view.setBorderWidth(borderWidth)

        // Reset color filter when missing filter color specs
        if (tintColor.isNullOrEmpty()) {
            view.clearColorFilter()
        } else {
            // The tint string is parsed with WidgetUtil.parseColor, and this path passes no
            // default color.
            view.setColorFilter(WidgetUtil.parseColor(tintColor))
        }
    }

    /**
     * The spans come from selectedTexts or defaultTexts depending on state, and null content hides
     * the view.
     */
    protected fun TextView.bindAttributedText(
        content: AttributedTextContent?,
        isSelected: Boolean
    ) {
        if (content != null) {
            text = SpannedUtil.buildSpannableList(
                context, if (isSelected) content.selectedTexts else content.defaultTexts
            )
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    /**
     * The first text part styles tagView and the remaining parts fill textView. Null content
     * returns without touching either view, so both keep the visibility they already had.
     */
    protected fun bindTextWithTag(
        textView: TextView,
        tagView: TextView,
        content: AttributedTextContent?,
        isSelected: Boolean
    ) {
        content ?: return
        // Both lists must be the same size, with at least one tag part and one text part. For
        // example, sizes 3 and 3 pass, while sizes 1 and 1, or 2 and 3, hide both views.
        if (content.defaultTexts.size != content.selectedTexts.size || content.defaultTexts.size <= 1) {
            tagView.setVisible(false)
            textView.setVisible(false)
            return
        }

        // Forces normal weight before the spans are applied.
        textView.setTypeface(null, Typeface.NORMAL)
        val texts = if (isSelected) content.selectedTexts else content.defaultTexts
        // drop(1) leaves every part after the first; texts.first() goes to tagView below.
        textView.text = SpannedUtil.buildSpannableList(
            textView.context,
            texts.drop(1)
        )
        WidgetUtil.setTextAttributes(tagView, texts.first())
        textView.setVisible(true)
        tagView.setVisible(true)
    }

    /**
     * Size is applied in dip, and the color defaults to red_600 when the payload color cannot be
     * used.
     */
    protected fun TextView.bindBadge(content: BadgeContent?) {
        if (content != null) {
            text = content.value
            setTextColor(
                WidgetUtil.parseColorOrDefault(
                    content.color,
                    ContextCompat.getColor(context, R.color.rds_red_600)
                )
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, content.size)
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    /**
     * Payload width and height go straight to createBitmap as pixels, while the fallback is 12
     * converted through Dp.toPixels.
     */
    protected fun RoundedImageView.bindColorSwatch(
        content: ColorContent?,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        if (content != null) {
            val color = WidgetUtil.parseColorOrDefault(content.value, android.R.color.transparent)
            val width = content.width ?: Dp.toPixels(12, context)
            val height = content.height ?: Dp.toPixels(12, context)
            // Allocates a new ARGB_8888 bitmap filled with the color on every bind.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .also { Canvas(it).drawColor(color) }
            setImageBitmap(bitmap)
            // Only the disabled state changes the swatch; being selected has no visual effect on
            // it.
            alpha = if (isDisabled) 0.3f else 1f
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    /**
     * Loads with the loader's default scaling and with latency tracking on.
     */
    protected fun ImageView.bindImage(content: ImageContent?) {
        if (content != null) {
            // Tag key holding the requested image urls
            (getTag(33554432) as? List<*>)?.let { images ->
                setTag(33554432, images + content.value)
            } ?: run {
                // The first url bound to this view starts a new list, and later binds append to
                // the existing one.
                setTag(33554432, listOf(content.value))
            }
            // into(this) starts the load into this view.
            val options = ImageLoader.newRequester().load(content.value)
            options.isTrackingLatency(true)
            options.into(this)
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    protected fun RoundedImageView.bindStyledImage(
        content: ImageContent?,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        if (content != null) {
            (getTag(33554432) as? List<*>)?.let { images ->
                setTag(33554432, images + content.value)
            } ?: run {
                setTag(33554432, listOf(content.value))
            }
            val options = ImageLoader.newRequester().load(content.value)
            // Only "centerCrop" and "fitCenter" change the request; any other value keeps the
            // loader's default scaling.
            when(content.scaleType) {
                "centerCrop" -> {
                    options.centerCrop()
                }
                "fitCenter" -> {
                    options.fitCenter()
                }
            }
            options.isTrackingLatency(true)
            options.into(this)
            // Payload sizes are treated as dp. The view is resized only when both are positive, so
            // a width of 48 with no height keeps the layout's own size.
            val width = content.width?.let { Dp.toPixels(it, context) } ?: 0
            val height = content.height?.let { Dp.toPixels(it, context) } ?: 0
            if(width > 0 && height > 0) {
                layoutParams.width = width
                layoutParams.height = height
            }
            // With the switch on, the per-state alpha, border and tint specs from the payload are
            // used; with it off, only the border colors and disabled dimming apply.
            if(CommonABTest.isImageFilterExposedPayloadFilterEnabled()) {
                applyStateStyle(this, content, isSelected, isDisabled)
            } else {
                applyLegacyStateStyle(this, content, isSelected, isDisabled)
            }
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    /**
     * Unlike bindStyledImage, any scale type other than "centerCrop" falls back to fitCenter, and
     * no state styling is applied.
     */
    protected fun ImageView.bindCroppedImage(content: ImageContent?) {
        if (content != null) {
            (getTag(33554432) as? List<*>)?.let { images ->
                setTag(33554432, images + content.value)
            } ?: run {
                setTag(33554432, listOf(content.value))
            }
            val options = ImageLoader.newRequester().load(content.value)
            when (content.scaleType) {
                "centerCrop" -> options.centerCrop()
                else -> options.fitCenter()
            }
            options.isTrackingLatency(true)
            options.into(this)
            val width = content.width?.let { Dp.toPixels(it, context) } ?: 0
            val height = content.height?.let { Dp.toPixels(it, context) } ?: 0
            if (width > 0 && height > 0) {
                layoutParams.width = width
                layoutParams.height = height
            }
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    /**
     * Sets plain text only, leaving color and typeface as they already are.
     */
    protected fun TextView.bindText(content: TextContent?) {
        if (content != null) {
            text = insertWordJoiner(content.value)
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

    protected fun TextView.bindStyledText(
        content: TextContent?,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        // A disabled item always uses bluegray_400 and ignores the payload colors. A selected item
        // falls back to blue_600, and a deselected item to bluegray_800.
        if (content != null) {
            text = insertWordJoiner(content.value)
            // Fallback colors when the state color is missing
            setTextColor(
                when {
                    isDisabled -> ContextCompat.getColor(context, R.color.rds_bluegray_400)
                    isSelected -> {
                        WidgetUtil.parseColorOrDefault(
                            content.textColor?.selected,
                            ContextCompat.getColor(context, R.color.rds_blue_600)
                        )
                    }
                    else -> {
                        WidgetUtil.parseColorOrDefault(
                            content.textColor?.deselected,
                            ContextCompat.getColor(context, R.color.rds_bluegray_800)
                        )
                    }
                }
            )
            // Builds on the current typeface so its family is kept. Text is bold whenever the item
            // is selected, even if it is also disabled.
            setTypeface(Typeface.create(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL))
            setVisible(true)
        } else {
            setVisible(false)
        }
    }

}
