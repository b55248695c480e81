/*
 * A vertical, horizontally centered shortcut item that inflates its child layout into itself and
 * shows a link's image above its title. Binding sizes the image from the link's dp dimensions,
 * gives the title the same width, loads the image unless skipped, and always renders the title as
 * rich text.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class HorizontalCategoryShortcutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first use, which comes after init has inflated the child layout into this view.
     */
    private val imageView: ImageView by lazy { findImageView(this) }
    private val textView: TextView by lazy { findTextView(this) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // With attachToRoot set to true, the inflated views are added directly as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.item_category_shortcut_widget_child, this, true)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        foreground = ContextCompat.getDrawable(context,
            com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }

    companion object {
        private fun findImageView(view: HorizontalCategoryShortcutItemView) =
            view.findViewById<ImageView>(R.id.image_category)

        private fun findTextView(view: HorizontalCategoryShortcutItemView) =
            view.findViewById<TextView>(R.id.text_name)
    }

    fun bindLink(link: LinkVO, skipImage: Boolean = false) {
        when (val image = link.image) {
            // Only the drawable is cleared; widths and heights set by an earlier bind stay in
            // place.
            null -> imageView.setImageDrawable(null)
            else -> {
                // The existing params are changed and reassigned so the view asks for a new
                // layout; nothing is resized if the params are null.
                imageView.layoutParams?.let {
                    it.width = Dp.toPixels(image.width, context)
                    it.height = Dp.toPixels(image.height, context)
                    imageView.layoutParams = it
                }

                // The title takes the image's width, so it wraps under the image rather than
                // widening the item.
                textView.layoutParams?.let {
                    it.width = Dp.toPixels(image.width, context)
                    textView.layoutParams = it
                }

                // When skipImage is true, the sizes are still applied but the ImageView keeps
                // whatever drawable it already holds.
                when (skipImage) {
                    true -> { /* no-op */ }
                    else -> ImageLoader.requesterFromContext(context).load(image.url).into(imageView)
                }
            }
        }
        // This runs in both branches, so the title is rendered even when the link has no image.
        textView.renderRichTextWithFlag(richText = link.titleExpression)
    }
}
