/*
 * Shows an authenticity claim as a rounded, styled card holding an image and a text description.
 * The constructor fixes the card's margins (8dp top, 16dp sides) and its inner padding (14dp
 * horizontal, 12dp vertical). `bindView` passes a non-null entity to `setData`, which loads the
 * image and text and applies the style. Callers can replace the default padding with
 * `setPaddingDp`.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.authenticityclaim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewAuthenticityClaimBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.AuthenticityClaimEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.AuthenticityClaimItemDTO
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class AuthenticityClaimView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), IViewHolder<AuthenticityClaimEntity> {

    private val binding: ProductDetailViewAuthenticityClaimBinding =
        ProductDetailViewAuthenticityClaimBinding.inflate(LayoutInflater.from(context), this)

    init {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPx(8, context)
            leftMargin = dpToPx(16, context)
            rightMargin = dpToPx(16, context)
        }

        this.layoutParams = layoutParams
        orientation = VERTICAL
        setPadding(dpToPx(14, context), dpToPx(12, context), dpToPx(14, context), dpToPx(12, context))
    }

    override fun bindView(item: AuthenticityClaimEntity?, viewEventSender: ViewEventSender?) {
        // A null item or null entity leaves the previously bound content unchanged.
        item?.entity?.let {
            setData(it)
        }
    }

    fun setPaddingDp(top: Int, left: Int, bottom: Int, right: Int) {
        // The arguments arrive as top, left, bottom, right but are passed on in left, top, right,
        // bottom order, each converted from dp.
        WidgetUtil.setPadding(this, dpToPx(left, context), dpToPx(top, context), dpToPx(right, context), dpToPx(bottom, context))
    }

    fun setData(item: AuthenticityClaimItemDTO) {
        ProductDetailUtil.loadImage(binding.authenticityClaimImage, item.image, null)
        SdpTextUtil.setTextAttributes(binding.authenticityClaimDescription, item.description)

        // Without a style, the card gets no background and no impression is logged.
        item.style?.let {
            if (it.border == null) {
                // A default 4dp-radius border is written into the item's own style object, so
                // later binds of the same item already have it.
                it.border = BorderVO().apply {
                    radius = 4
                }
            }

            ComponentLogFacade.logImpression(item.logging)
            background = WidgetUtil.createBackground(it, context)
        }
    }

    override fun updateView(item: AuthenticityClaimEntity?) {
    }
}
