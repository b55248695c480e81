/*
 * Base holder for exposed filter rows, with helpers that subclasses call from bind to fill one
 * view each from optional content. Each helper hides its view when the content is null; otherwise
 * it sets text, color, image or size and makes the view visible again, so a reused row keeps no
 * stale part. Colors come from strings passed to WidgetUtil.parseColor together with a design
 * color as fallback, and disabled items are dimmed to 30% alpha.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.viewholder

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.image.RoundedImageView
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.AttributedTextContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.BadgeContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.ColorContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.FilterItem
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.ImageContent
import com.telvilia.mobile.domain.search.filter.exposedfilter.datastore.item.TextContent
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

abstract class FilterItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    // A word joiner keeps a digit and the following Hangul syllable from being split across lines
    private fun insertWordJoiner(text: String) = text.replace("([0-9])([\uac00-\ud7af])".toRegex(), "$1\u2060$2")

    /**
     * Renders the selected or default attribute list as one spanned string; all styling comes from
     * those attributes, so no text color or typeface is set here.
     */
    protected fun TextView.bindAttributedText(
        content: AttributedTextContent?,
        isSelected: Boolean
    ) {
        if (content == null) {
            setVisible(false)
        } else {
            text = SpannedUtil.buildSpanned(if (isSelected) content.selectedAttributes else content.defaultAttributes)
            setVisible(true)
        }
    }

    /**
     * Splits attributed content into a tag and a body: the first attribute styles tagView and the
     * rest form textView's text. For example, three attributes in both lists give a tag from the
     * first and a body from the other two.
     */
    protected fun bindTextWithTag(
        textView: TextView,
        tagView: TextView,
        content: AttributedTextContent?,
        isSelected: Boolean
    ) {
        // Null content leaves both views as they are.
        if (content == null) {
            return
        }
        // Only lists of equal length with more than one entry can be split; otherwise both views
        // are hidden, including a textView that another helper has just filled.
        if (content.defaultAttributes.size == content.selectedAttributes.size
            && content.defaultAttributes.size > 1) {
            // Resets the weight to normal, because bindText may have made this view bold for a
            // selected item.
            textView.setTypeface(null, Typeface.NORMAL)
            val attributes = if (isSelected) content.selectedAttributes else content.defaultAttributes
            textView.text = SpannedUtil.buildSpanned(attributes.drop(1))
            WidgetUtil.applyTextAttribute(tagView, attributes.firstOrNull())
            textView.setVisible(true)
            tagView.setVisible(true)
        } else {
            tagView.setVisible(false)
            textView.setVisible(false)
        }
    }

    protected fun TextView.bindBadge(badge: BadgeContent?) {
        if (badge == null) {
            setVisible(false)
        } else {
            text = badge.value
            // The fallback passed to parseColor is the red design color, and badge.size is read in
            // dp because of COMPLEX_UNIT_DIP.
            setTextColor(WidgetUtil.parseColor(badge.color, ContextCompat.getColor(context, R.color.rds_red_600)))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, badge.size)
            setVisible(true)
        }
    }

    protected fun RoundedImageView.bindColor(
        content: ColorContent?,
        isSelected: Boolean,
        isDisabled: Boolean,
    ) {
        if (content == null) {
            setVisible(false)
        } else {
            val color = WidgetUtil.parseColor(
                content.value,
                ContextCompat.getColor(context, android.R.color.transparent)
            )
            // A missing dimension defaults to 12dp; given sizes are used as pixels and must be
            // positive, since Bitmap.createBitmap rejects zero or negative sizes.
            val width = content.width ?: 12.dpToPx(context)
            val height = content.height ?: 12.dpToPx(context)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(color)
            setImageBitmap(bitmap)
            alpha = if (isDisabled) 0.3f else 1.0f
            setVisible(true)
        }
    }

    protected fun RoundedImageView.bindImage(content: ImageContent?, isSelected: Boolean, isDisabled: Boolean) {
        if (content == null) {
            setVisible(false)
        } else {
            ImageLoader.getInstance().load(content.value).into(this)
            val borderColor = if (isSelected) {
                WidgetUtil.parseColor(
                    content.borderColor?.selected,
                    ContextCompat.getColor(context, R.color.rds_blue_600)
                )
            } else {
                // Without a deselected border color, the fallback is dark blue-gray at 15%
                // opacity: 255 * 15 / 100f = 38.25, truncated to an alpha of 38.
                WidgetUtil.parseColor(
                    content.borderColor?.deselected,
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(context, R.color.rds_bluegray_900),
                        (255 * 15 / 100f).toInt()
                    )
                )
            }
            this.setBorderColor(borderColor)
            alpha = if (isDisabled) 0.3f else 1.0f
            setVisible(true)
        }
    }

    protected fun TextView.bindText(
        content: TextContent?,
        isSelected: Boolean,
        isDisabled: Boolean
    ) {
        if (content == null) {
            setVisible(false)
        } else {
            // For example, the value "2인" becomes "2", U+2060, "인", so the line cannot break
            // between them.
            text = insertWordJoiner(content.value)
            setTextColor(
                when {
                    isDisabled -> ContextCompat.getColor(context, R.color.rds_bluegray_400)

                    isSelected -> WidgetUtil.parseColor(
                        content.textColor?.selected,
                        ContextCompat.getColor(context, R.color.rds_blue_600)
                    )

                    else -> WidgetUtil.parseColor(
                        content.textColor?.deselected,
                        ContextCompat.getColor(context, R.color.rds_bluegray_800)
                    )
                }
            )
            // Deriving from the current typeface keeps its family and toggles only bold, so a
            // reused view returns to normal weight when deselected.
            typeface = Typeface.create(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            setVisible(true)
        }
    }

    /**
     * Implementations set or hide every part of their row, because the same holder is bound to
     * different items.
     */
    abstract fun bind(item: FilterItem)
}
