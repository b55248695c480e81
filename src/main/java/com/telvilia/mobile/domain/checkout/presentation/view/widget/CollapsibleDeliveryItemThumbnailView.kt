/*
 * Shows one delivery item thumbnail with an optional item-count badge over it. The parent creates
 * the view and may call setThumbnailSize to make the image square at a computed pixel size. It
 * then calls bind, which loads the remote image first and updates the badge second. Both steps
 * read only the passed thumbnail data and this view's own binding.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewCollapsibleDeliveryItemThumbnailBinding
import com.telvilia.mobile.domain.checkout.dto.DeliveryVendorItemThumbnailsVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CollapsibleDeliveryItemThumbnailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent, so the thumbnail, mask and count views become
     * its children.
     */
    private val binding = CheckoutViewCollapsibleDeliveryItemThumbnailBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Wraps content on both axes, so the view's size follows its children, mainly the
        // thumbnail sized by setThumbnailSize.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(data: DeliveryVendorItemThumbnailsVO) {
        loadThumbnail(data.thumbnail)
        updateItemCount(data.itemCount)
    }

    private fun updateItemCount(count: Int?) {
        // A null count hides the badge, while zero is still shown as "0".
        if (count == null) {
            binding.itemCount.setGone()
            return
        }

        // Apply font scale for Accessibility support
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            (binding.itemCount.layoutParams as? LayoutParams)?.apply {
                // With a large font scale, the badge is anchored to the parent's bottom edge and
                // spans start to end. The horizontal bias of 1.0 pushes it to the end side, and
                // the params are reassigned so the change takes effect.
                width = LayoutParams.WRAP_CONTENT
                height = LayoutParams.WRAP_CONTENT
                startToStart = LayoutParams.PARENT_ID
                endToEnd = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                horizontalBias = 1.0f
            }?.let { binding.itemCount.layoutParams = it }
            // The 21dp minimum on both axes, the 56dp width cap and the single line keep enlarged
            // digits within a bounded badge.
            binding.itemCount.minWidth = 21.dpToPixels(context)
            binding.itemCount.minHeight = 21.dpToPixels(context)
            binding.itemCount.maxWidth = 56.dpToPixels(context)
            binding.itemCount.maxLines = 1
        }

        binding.itemCount.setVisible()
        binding.itemCount.text = count.toString()
    }

    private fun loadThumbnail(vo: ImageVO?) {
        // A missing width or height falls back to 56, converted to pixels for this view. For
        // example, a null image requests 56x56dp with no URL.
        val imageOption = CoupangImageOptionBuilder()
            .setImageUrlAndCropFlag(vo?.url, true)
            .setSize(
                Dp.viewToPixels(this, vo?.width ?: 56),
                Dp.viewToPixels(this, vo?.height ?: 56)
            )
            .build()
        binding.thumbnail.applyImageStateOrDefault(
            image = CoupangRemoteImage(imageOption),
            defaultImage = R.drawable.checkout_thumbnail_placeholder
        )
        // The mask is shown only for a non-empty URL. A null image, a null URL and an empty URL
        // all hide it.
        binding.thumbnailMask.visibility = if (vo?.url?.isNullOrEmpty() != false) View.GONE else View.VISIBLE
    }

    /**
     * Sets both dimensions to the given pixel value so the thumbnail stays square. Nothing changes
     * if the params are not margin params.
     */
    fun setThumbnailSize(width: Int) {
        (binding.thumbnail.layoutParams as? MarginLayoutParams)?.apply {
            this.width = width
            this.height = width
        }?.let { binding.thumbnail.layoutParams = it }
    }

    companion object
}
