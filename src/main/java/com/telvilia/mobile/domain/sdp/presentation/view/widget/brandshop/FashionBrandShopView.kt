/*
 * Shows a 48dp-tall, clickable brand shop row with logo, link icon, title and an optional
 * description. setData hides the row for null data; otherwise it binds the images and texts and
 * sends exposure logs. On click, onBrandShopClick routes the first non-null of the non-eligible
 * route, the eligible route and the shop's own action, then logs the click.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.brandshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFashionBrandShopBinding
import com.telvilia.mobile.domain.sdp.dto.FashionBrandShopInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class FashionBrandShopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated with this as parent, so the children attach to this layout directly.
     */
    private val binding = ProductDetailViewFashionBrandShopBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Fixed at 48dp high and wrap-content wide from construction.
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, dpToPixels(48, context))
        background = context.getDrawableSafely(R.drawable.ripple_list_item_bg)
    }

    fun setData(
        brandShopInfo: FashionBrandShopInfo?,
        goToEligibleRoute: ActionInfo?,
        goToNonEligibleRoute: ActionInfo?,
    ) {
        if (brandShopInfo == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Captures both routes and the info from this call. This row is passed as the view
            // whose context is used, and the clicked view is passed for logging.
            ClickHookDispatcher.setOnClickListener(this) { view ->
                onBrandShopClick(
                    goToNonEligibleRoute,
                    this,
                    goToEligibleRoute,
                    brandShopInfo,
                    view
                )
            }

            binding.imageBrandIcon.run {
                ProductDetailUtil.loadImage(this, brandShopInfo.brandLogo, null)
            }

            binding.imageLinkIcon.run {
                ProductDetailUtil.loadImage(this, brandShopInfo.linkIcon, null)
            }

            SdpTextUtil.setPlainText(binding.brandName, brandShopInfo.title)

            // A null or empty description leaves brandDescription untouched.
            if (!brandShopInfo.description.isNullOrEmpty()) {
                SdpTextUtil.setPlainText(binding.brandDescription, brandShopInfo.description)
            }
            // Bound after the plain description, so this text replaces it when both are present.
            brandShopInfo.brandValidationDescription?.let {
                binding.brandDescription.bindTextView(it)
            }

            ComponentLogFacade.sendExposureLogs(brandShopInfo.action?.logging)
        }
    }

    private fun onBrandShopClick(
        goToNonEligibleRoute: ActionInfo?,
        view: FashionBrandShopView,
        goToEligibleRoute: ActionInfo?,
        brandShopInfo: FashionBrandShopInfo,
        view1: View
    ) {
        // Precedence runs non-eligible, then eligible, then the shop action; when both routes are
        // set, the non-eligible one wins.
        when {
            goToNonEligibleRoute != null -> EventRouter.routeAction(view.context, goToNonEligibleRoute)
            goToEligibleRoute != null -> EventRouter.routeAction(view.context, goToEligibleRoute)
            else -> EventRouter.routeAction(view.context, brandShopInfo.action)
        }
        // Logs after routing, using the clicked view and this category.
        view1.logImplicitClick(logCategory = "FASHION_BRAND_SHOP")
    }
}
