/*
 * Shows a 48dp-tall, clickable row with a brand shop's title, description and link icon. setData
 * hides the row when given null. Otherwise it binds the texts and image, installs a click that
 * routes the shop's action and logs it, and sends exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewBlackBrandShopInfoBinding
import com.telvilia.mobile.domain.sdp.dto.BlackBrandShopInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class BlackBrandShopView : LinearLayout {

    /**
     * Passing this as the parent inflates the layout's children directly into this view.
     */
    private val binding = ProductDetailViewBlackBrandShopInfoBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    init {
        // Fixed at 48dp high and wrap-content wide from construction.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dpToPixels(48, context))
        background = context.getDrawableSafely(R.drawable.ripple_list_item_bg)
    }

    fun setData(brandShopInfo: BlackBrandShopInfo?) {
        if (brandShopInfo == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Re-registered on each setData call, so the click always uses the latest info.
            ClickHookDispatcher.setOnClickListener(this) { view -> onBrandShopClick(brandShopInfo, view) }

            // The name gets 190dp when there is no description and 130dp when one is present,
            // leaving room for the description.
            binding.brandName.maxWidth = dpToPixels(if (brandShopInfo.description == null) 190 else 130, context)

            binding.imageLinkIcon.run {
                ProductDetailUtil.loadImage(this, brandShopInfo.linkIcon, null)
            }

            SdpTextUtil.setPlainText(binding.brandName, brandShopInfo.title)
            SdpTextUtil.setPlainText(binding.brandDescription, brandShopInfo.description)

            // Sent on every non-null setData call; a missing action passes null.
            ComponentLogFacade.sendExposureLogs(brandShopInfo.action?.logging)
        }
    }

    private fun onBrandShopClick(
        brandInfo: BlackBrandShopInfo,
        view: View
    ) {
        EventRouter.routeAction(context, brandInfo.action)
        view.logImplicitClick(logCategory = "BLACK_BRAND_SHOP")
    }
}
