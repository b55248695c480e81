/*
 * Renders an authenticity claim as a list item registered under the type
 * "PRODUCT_DETAIL_AUTHENTICITY_CLAIM", with an image above or beside a description. init fixes the
 * item's own layout params, a vertical orientation and default padding. The IViewHolder setData
 * unwraps the entity and delegates to setData(model). That method loads the content, applies the
 * optional style as a background, a possible horizontal orientation and padding, and then sends
 * exposure logs. Nothing resets orientation, background or padding, so they stay as the last
 * styled model left them.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.authenticityclaim

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAuthenticityClaimBinding
import com.telvilia.mobile.domain.sdp.dto.AuthenticityClaimEntity
import com.telvilia.mobile.domain.sdp.dto.AuthenticityClaimItemDTO
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CommonViewTypeInList(type = "PRODUCT_DETAIL_AUTHENTICITY_CLAIM")
class AuthenticityClaimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<AuthenticityClaimEntity> {

    /**
     * The two-argument inflate attaches the layout's views directly to this LinearLayout.
     */
    private val binding =
        ProductDetailViewAuthenticityClaimBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The item starts as full width with an 8dp top margin and 16dp side margins. A parent
        // that assigns its own params replaces these.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dpToPixels(8, context)
            leftMargin = dpToPixels(16, context)
            rightMargin = dpToPixels(16, context)
        }
        orientation = VERTICAL
        // The default padding is 14dp horizontally and 12dp vertically. A style margin set later
        // overwrites it.
        setPadding(
            dpToPixels(14, context),
            dpToPixels(12, context),
            dpToPixels(14, context),
            dpToPixels(12, context)
        )
    }

    /**
     * Styling comes from the model in setData, not from this hook.
     */
    override fun adjustStyle(entity: AuthenticityClaimEntity) {
        // Do nothing
    }

    override fun setData(obj: AuthenticityClaimEntity?) {
        // A null object or a null inner entity changes nothing and sends no logs.
        obj?.entity?.let {
            setData(it)
        }
    }

    fun setData(model: AuthenticityClaimItemDTO) {
        ProductDetailUtil.loadImage(binding.authenticityClaimImage, model.image, null)

        SdpTextUtil.setPlainText(binding.authenticityClaimDescription, model.description)

        // Without a style, no background, orientation or padding change is made.
        model.style?.let { style ->
            if (style.border == null) {
                // This writes into the model's own StyleVO, so the 4-radius border stays on that
                // object for later binds.
                style.border = BorderVO(radius = 4)
            }
            // The drawable is built from the whole style, including the border that may have been
            // defaulted just above.
            background = WidgetUtil.createBackgroundDrawable(style, context)

            // set orientation
            if (style.getOrientationType() == StyleVO.OrientationType.HORIZONTAL) {
                // Only HORIZONTAL is handled. Any other orientation type keeps the current
                // orientation.
                orientation = HORIZONTAL
                // In a row, the image wraps its size, sits vertically centered and keeps a 6dp gap
                // before the description.
                binding.authenticityClaimImage.layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = dpToPixels(0, context)
                    bottomMargin = dpToPixels(0, context)
                    rightMargin = dpToPixels(6, context)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }

            // set padding
            style.margin?.let {
                // Margin values become padding in raw pixels, truncated by toInt with no dp
                // conversion. For example, a left of 12.7 gives 12px.
                setPadding(
                    it.left.toInt(),
                    it.top.toInt(),
                    it.right.toInt(),
                    it.bottom.toInt()
                )
            }
        }

        // Logs are sent on every bind of a non-null model, including a rebind of the same model.
        ComponentLogFacade.sendExposureLogs(model.logging)
    }
}
