/*
 * Shows a repeatedly purchased products section as a title and a row of bordered remote product
 * images, optionally ending in a see-more text tile. bind hides the view when the section is null.
 * Otherwise it renders the title, clears and refills the image row, binds one click handler on the
 * row and sends exposure logs. Images are added with the row's default layout params, so no
 * spacing is computed here. A click passes the section's action to the caller when both are
 * present, and sends click logs regardless.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangImageOptionBuilder
import com.telvilia.mobile.commonui.rds.openplatform.image.CoupangRemoteImage
import com.telvilia.mobile.commonui.rds.openplatform.image.applyImageStateOrDefault
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewRepeatedlyPurchaseSmallBinding
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyleDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartRepeatedlyPurchaseSmallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached on inflation, so the layout's views sit directly inside this ConstraintLayout.
     */
    private val binding = CartViewRepeatedlyPurchaseSmallBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The callback fires only if the section carries an action and a callback exists. Click
     * logging happens whether or not it fires.
     */
    private fun onActionClicked(section: RepeatedlyPurchaseSection, onActionClick: ((ActionVO) -> Unit)?, it: Any) {
        section.action?.let { onActionClick?.invoke(it) }
        ComponentLogFacade.sendClickLogs(section.loggingVO)
    }

    /**
     * Sizes the image from the VO's dp dimensions converted to pixels, with cropping on. The with
     * block returns the configured ImageComponentView.
     */
    private fun createImageView(vo: ImageVO) =
        with(ImageComponentView(context)) {
            val imageOption = CoupangImageOptionBuilder()
                .setImageUrlAndCropFlag(vo.url, true)
                .setSize(vo.width.dpToPixels(context), vo.height.dpToPixels(context))
                .build()
            applyImageStateOrDefault(CoupangRemoteImage(imageOption))
            setStyleDefaults { applyImageStyle() }
            this
        }

    /**
     * Border style for each product image: 1dp bluegray 200 stroke and a 4dp corner radius.
     */
    private fun ImageStyleBuilder.applyImageStyle() {
        setBorderWidthDp(1f)
        setBorderColor(ContextCompat.getColor(context, R.color.rds_bluegray_200))
        setRadiusDp(4f)
    }

    fun bind(section: RepeatedlyPurchaseSection?, onActionClick: ((ActionVO) -> Unit)?) {
        if (section == null) {
            setGone()
            return
        }

        setVisible()
        binding.title.renderRichTextWithFlag(section.title)

        // The row is rebuilt on each bind, so earlier children are removed to keep images from a
        // previous section out of it.
        binding.imageList.removeAllViews()
        section.productImageList?.forEach { vo ->
            binding.imageList.addView(createImageView(vo))
        }
        section.seeMore?.let { action ->
            val textView = TextView(context).apply {
                // The see-more tile copies the first image's dimensions. If the list is null or
                // empty it is sized 0 by 0.
                setWidth((section.productImageList?.getOrNull(0)?.width ?: 0).dpToPixels(context))
                setHeight((section.productImageList?.getOrNull(0)?.height ?: 0).dpToPixels(context))
                background = context.getDrawableSafely(R.drawable.bg_rectangle_blue_600_stroke_corner_4)
                gravity = Gravity.CENTER
                renderRichTextWithFlag(action)
            }
            binding.imageList.addView(textView)
        }
        // A single handler is bound on the row container for this section and callback.
        CartUtil.bindClick(binding.imageList) { onActionClicked(section, onActionClick, it) }
        // Exposure logging runs on each bind with a non-null section.
        ComponentLogFacade.sendExposureLogs(section.loggingVO)
    }
}
