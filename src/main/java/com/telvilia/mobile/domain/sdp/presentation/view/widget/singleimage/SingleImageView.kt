/*
 * Shows one image from a SingleImageEntity as a list item of view type
 * "PRODUCT_DETAIL_SINGLE_IMAGE", laid out vertically with 16dp horizontal padding. setData loads
 * the image and sends an exposure log. adjustStyle sets the image's top margin from the item's top
 * divider.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.singleimage

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailSingleImageViewBinding
import com.telvilia.mobile.domain.sdp.dto.SingleImageEntity
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.view.dpToPixels

@CommonViewTypeInList(type = "PRODUCT_DETAIL_SINGLE_IMAGE")
class SingleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), IViewHolder<SingleImageEntity>, ContextEventHelper {

    val binding = ProductDetailSingleImageViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.START
        val margin16 = dpToPixels(16, context)
        setPadding(margin16, 0, margin16, 0)
    }

    /**
     * SMALL maps to 8dp and MEDIUM to 14dp; any other divider, or none, gives 0. A null entity or
     * item returns early and leaves the margin as it was.
     */
    override fun adjustStyle(entity: SingleImageEntity?) {
        val item = entity?.entity ?: return

        val margin: Int = when (item.divider?.top) {
            DividerType.SMALL -> 8
            DividerType.MEDIUM -> 14
            else -> 0
        }

        // The margin is set only when the image's params are the LinearLayoutCompat kind;
        // otherwise it is skipped silently.
        val params = binding.image.layoutParams as? LayoutParams
        params?.setMargins(0, dpToPixels(margin, context), 0, 0)
    }

    /**
     * Every call with a non-null item sends an exposure log, so binding the same entity again logs
     * again. A null item leaves the previous image in place.
     */
    override fun setData(entity: SingleImageEntity?) {
        binding.apply {
            entity?.entity?.also { item ->
                ProductDetailUtil.loadImage(image, item.image, null)
                ComponentLogFacade.sendExposureLogs(item.logging)
            }
        }
    }

}
