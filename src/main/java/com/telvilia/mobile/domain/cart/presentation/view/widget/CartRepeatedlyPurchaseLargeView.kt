/*
 * Shows a section of repeatedly purchased products as a title above a horizontal row of bordered
 * remote images, with an optional see-more text tile at the end. bind is the entry point. It hides
 * the view for a null section. Otherwise it renders the title, rebuilds the row from scratch,
 * binds one click handler on the row and sends exposure logs. createImageView builds each image
 * and applies the border from applyImageStyle. A click forwards the section's action to the caller
 * when both exist, and sends click logs either way.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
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
import com.telvilia.mobile.domain.cart.databinding.CartViewRepeatedlyPurchaseLargeBinding
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.image.setStyleDefaults
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartRepeatedlyPurchaseLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the layout's children are added directly under this
     * ConstraintLayout.
     */
    private val binding = CartViewRepeatedlyPurchaseLargeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The caller's callback runs only when the section has an action and a callback was supplied,
     * but click logs are sent in every case.
     */
    private fun onActionClicked(section: RepeatedlyPurchaseSection, onActionClick: ((ActionVO) -> Unit)?, it: Any) {
        section.action?.let { onActionClick?.invoke(it) }
        ComponentLogFacade.sendClickLogs(section.loggingVO)
    }

    /**
     * Converts the VO's dp width and height to pixels and enables cropping. with(...) returns the
     * ImageComponentView itself through the final this.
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
     * Every product image gets this border: 1dp wide in bluegray 200, with 4dp rounded corners.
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

        // bind can run again on the same view, so the old children must be removed first.
        // Otherwise images from an earlier section would stay in the row.
        binding.imageList.removeAllViews()
        // Each image gets the same right margin: the screen width, minus the row's horizontal
        // padding, minus four image widths, divided into three gaps. Example: a 1080px screen with
        // 48px padding on each side and 72dp images at 3x density (864px for four) gives (1080 -
        // 96 - 864) / 3 = 40px. The value goes negative when four images are wider than the padded
        // screen.
        section.productImageList?.forEach { vo ->
            val layoutParamImage = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                // Spread four images evenly across the screen width
                rightMargin = (DeviceInfoUtil.getScreenWidth(context) - binding.imageList.paddingRight - binding.imageList.paddingLeft - (vo.width * 4).dpToPixels(context)) / 3
            }
            binding.imageList.addView(createImageView(vo), layoutParamImage)
        }
        section.seeMore?.let { action ->
            val textView = TextView(context).apply {
                // The see-more tile takes the first image's size so it matches the images. With no
                // images, width and height fall back to 0.
                setWidth((section.productImageList?.getOrNull(0)?.width ?: 0).dpToPixels(context))
                setHeight((section.productImageList?.getOrNull(0)?.height ?: 0).dpToPixels(context))
                background = context.getDrawableSafely(R.drawable.bg_rectangle_blue_600_stroke_corner_4)
                gravity = Gravity.CENTER
                renderRichTextWithFlag(action)
            }
            binding.imageList.addView(textView)
        }
        // The click is bound on the row container, not on each image, and routes through
        // onActionClicked with this section and callback.
        CartUtil.bindClick(binding.imageList) { onActionClicked(section, onActionClick, it) }
        // Exposure logs are sent on every bind that receives a non-null section.
        ComponentLogFacade.sendExposureLogs(section.loggingVO)
    }
}
