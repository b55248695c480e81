/*
 * Shows a brand logo and an authenticity badge stacked vertically at full width, or hides itself
 * entirely. bindImages is the entry point: it requires both image models with non-empty URLs and
 * then loads each one through loadImage. loadImage sizes the request from the model's dp
 * dimensions only when both of them are positive.
 */
package com.telvilia.mobile.commonui.widget.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ViewBrandAuthenticityDetailInfoBinding
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.parts.util.setGone

class BrandAuthenticityDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding: ViewBrandAuthenticityDetailInfoBinding = ViewBrandAuthenticityDetailInfoBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL

        // With SHOW_DIVIDER_MIDDLE the divider is drawn only between children, not above the first
        // or below the last.
        dividerDrawable = getDrawableSafely(context, R.drawable.common_divider_8dp)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun loadImage(imageView: ImageView, vo: ImageVO) {
        ImageLoader
            .requesterFromContext(imageView.context)
            .load(vo.url)
            .apply {
                // Both dimensions must be positive; for example, width 40 with height 0 leaves the
                // loader's default sizing.
                if (vo.width > 0 && vo.height > 0) {
                    size(
                        dpToPxRounded(imageView.context, vo.width),
                        dpToPxRounded(imageView.context, vo.height)
                    )
                }
            }.into(imageView)

        // The image view is made visible right after the request, whatever the outcome of the
        // load.
        imageView.setVisible(true)
    }

    fun bindImages(brandLogoVO: ImageVO?, brandAuthenticityVO: ImageVO?) {
        // All or nothing: if either model or either URL is missing or empty, the whole view is
        // gone, so the badge never appears without the logo.
        if (brandLogoVO == null || brandAuthenticityVO == null ||
            brandLogoVO.url.isNullOrEmpty() || brandAuthenticityVO.url.isNullOrEmpty()
        ) {
            setGone()
            return
        }

        // Restores visibility in case an earlier bind set the view to gone.
        setVisible()

        loadImage(binding.brandLogo, brandLogoVO)
        loadImage(binding.authenticityBadge, brandAuthenticityVO)
    }
}
